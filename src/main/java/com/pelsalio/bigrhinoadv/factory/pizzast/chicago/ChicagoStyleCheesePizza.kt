/*
 * A Pizza whose dough, sauce and single cheese topping come from a new ChicagoIngredientsFactory
 * and are kept only as toString() text.
 */
package com.pelsalio.bigrhinoadv.factory.pizzast.chicago

import com.pelsalio.bigrhinoadv.factory.pizza.Pizza
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.ChicagoIngredientsFactory

class ChicagoStyleCheesePizza : Pizza() {
    init {
        val ingredients = ChicagoIngredientsFactory()
        name = "Chicago Style Cheese Pizza"
        dough = ingredients.createDough().toString()
        sauce = ingredients.createSauce().toString()
        toppings.add(ingredients.createCheese().toString())
    }
}
