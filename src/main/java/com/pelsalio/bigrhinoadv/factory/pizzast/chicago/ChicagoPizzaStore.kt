/*
 * Chicago store's factory method: it lowercases the order type, maps it to one of four
 * Chicago-style pizzas, and returns null for any other type.
 */
package com.pelsalio.bigrhinoadv.factory.pizzast.chicago

import com.pelsalio.bigrhinoadv.factory.pizza.Pizza
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.PizzaStore

class ChicagoPizzaStore : PizzaStore() {
    override fun createPizza(type: String): Pizza? = when (type.toLowerCase()) {
        "cheese" -> ChicagoStyleCheesePizza()
        "pepperoni" -> ChicagoStylePepperoniPizza()
        "veggie" -> ChicagoStyleVeggiePizza()
        "clam" -> ChicagoStyleClamPizza()
        else -> null
    }
}
