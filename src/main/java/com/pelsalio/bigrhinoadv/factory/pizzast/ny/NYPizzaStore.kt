/*
 * NY store's factory method: it lowercases the order type, maps it to one of four NY-style pizzas,
 * and returns null for anything else.
 */
package com.pelsalio.bigrhinoadv.factory.pizzast.ny

import com.pelsalio.bigrhinoadv.factory.pizza.Pizza
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.PizzaStore

class NYPizzaStore: PizzaStore() {
    override fun createPizza(type: String): Pizza? = when(type.toLowerCase()) {
        "cheese" -> NYStyleCheesePizza()
        "pepperoni" -> NYStylePepperoniPizza()
        "veggie" -> NYStyleVeggiePizza()
        "clam" -> NYStyleClamPizza()
        else -> null
    }
}
