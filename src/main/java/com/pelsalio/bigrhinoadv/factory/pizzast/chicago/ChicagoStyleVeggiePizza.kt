/*
 * A Pizza whose dough and sauce come from a new ChicagoIngredientsFactory, plus one topping per
 * item createVeggies() returns, all kept as toString() text.
 */
package com.pelsalio.bigrhinoadv.factory.pizzast.chicago

import com.pelsalio.bigrhinoadv.factory.pizza.Pizza
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.ChicagoIngredientsFactory

class ChicagoStyleVeggiePizza : Pizza() {
    init {
        val ingredients = ChicagoIngredientsFactory()
        name = "Chicago Style Veggie Pizza"
        dough = ingredients.createDough().toString()
        sauce = ingredients.createSauce().toString()
        ingredients.createVeggies().forEach { toppings.add(it.toString()) }
    }
}
