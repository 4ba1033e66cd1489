/*
 * A Pizza whose dough and sauce come from a new NYIngredientsFactory, plus one topping per item
 * createVeggies() returns, all kept as toString() text.
 */
package com.pelsalio.bigrhinoadv.factory.pizzast.ny

import com.pelsalio.bigrhinoadv.factory.pizza.Pizza
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.NYIngredientsFactory

class NYStyleVeggiePizza : Pizza() {
    init {
        val ingredients = NYIngredientsFactory()
        name = "NY Style Veggie Pizza"
        dough = ingredients.createDough().toString()
        sauce = ingredients.createSauce().toString()
        ingredients.createVeggies().forEach { toppings.add(it.toString()) }
    }
}
