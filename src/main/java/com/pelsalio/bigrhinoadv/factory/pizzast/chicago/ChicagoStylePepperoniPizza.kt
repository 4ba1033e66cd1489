/*
 * A Pizza whose dough, sauce and single pepperoni topping come from a new
 * ChicagoIngredientsFactory per instance, kept only as toString() text.
 */
package com.pelsalio.bigrhinoadv.factory.pizzast.chicago

import com.pelsalio.bigrhinoadv.factory.pizza.Pizza
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.ChicagoIngredientsFactory

class ChicagoStylePepperoniPizza : Pizza() {
    init {
        val ingredients = ChicagoIngredientsFactory()
        name = "Chicago Style Pepperoni Pizza"
        dough = ingredients.createDough().toString()
        sauce = ingredients.createSauce().toString()
        toppings.add(ingredients.createPepperoni().toString())
    }
}
