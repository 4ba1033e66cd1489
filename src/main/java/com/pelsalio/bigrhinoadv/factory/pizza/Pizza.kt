/*
 * Base pizza with nullable text fields and a topping list. The four steps only print the name, and
 * toString lists the fields one per line.
 */
package com.pelsalio.bigrhinoadv.factory.pizza

abstract class Pizza {
    var name: String? = null    // name of the pizza
    var dough: String? = null   // type of the bread dough
    var sauce: String? = null   // sauce type
    var toppings = arrayListOf<String>()

    fun prepare() {
        println("Preparing = $name")
    }

    fun bake() {
        println("Baking = $name")
    }

    fun cut() {
        println("Cutting = $name")
    }

    fun box() {
        println("Boxing = $name")
    }

    /**
     * Null fields print as the text "null". Each topping gets its own line after the sauce.
     */
    override fun toString(): String = buildString {
        append("-------$name-------\n")
        append("$dough \n")
        append("$sauce \n")
        toppings.forEach { toppings ->
            append("$toppings \n")
        }
    }
}
