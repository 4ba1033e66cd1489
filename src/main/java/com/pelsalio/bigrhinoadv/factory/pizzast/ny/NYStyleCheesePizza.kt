/*
 * A Pizza whose dough, sauce and single cheese topping come from a new NYIngredientsFactory and
 * are kept only as toString() text.
 */
package com.pelsalio.bigrhinoadv.factory.pizzast.ny

import com.pelsalio.bigrhinoadv.factory.pizza.Pizza
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.NYIngredientsFactory

class NYStyleCheesePizza : Pizza() {
    init {
        val ingredients = NYIngredientsFactory()
        name = "NY Style Cheese Pizza"
        dough = ingredients.createDough().toString()
        sauce = ingredients.createSauce().toString()
        toppings.add(ingredients.createCheese().toString())
    }
}
