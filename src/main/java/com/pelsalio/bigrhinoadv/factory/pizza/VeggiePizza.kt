/*
 * A Pizza fixed at construction with a name, dough, marinara sauce and three vegetable toppings.
 */
package com.pelsalio.bigrhinoadv.factory.pizza

class VeggiePizza : Pizza() {
    init {
        name = "Veggie Pizza"
        dough = "Regular crust dough"
        sauce = "Marinara sauce"
        toppings.addAll(listOf("Onions", "Mushroom", "Red pepper"))
    }
}
