/*
 * A Pizza whose dough, sauce and single pepperoni topping come from a new NYIngredientsFactory per
 * instance, kept only as toString() text.
 */
package com.pelsalio.bigrhinoadv.factory.pizzast.ny

import com.pelsalio.bigrhinoadv.factory.pizza.Pizza
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.NYIngredientsFactory

class NYStylePepperoniPizza : Pizza() {
    init {
        val ingredients = NYIngredientsFactory()
        name = "NY Style Pepperoni Pizza"
        dough = ingredients.createDough().toString()
        sauce = ingredients.createSauce().toString()
        toppings.add(ingredients.createPepperoni().toString())
    }
}
