/*
 * Fixed ordering workflow: a subclass picks the pizza, then it is prepared, baked, cut and boxed.
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients

import com.pelsalio.bigrhinoadv.factory.pizza.Pizza

abstract class PizzaStore {

    fun orderPizza(type: String): Pizza {
        val pizza = createPizza(type)
        // If createPizza returns null, the !! throws here before any step runs.
        println("Making ${pizza!!.name}")
        pizza.prepare()
        pizza.bake()
        pizza.cut()
        pizza.box()
        return pizza
    }

    abstract fun createPizza(type: String): Pizza?
}
