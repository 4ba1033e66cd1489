/*
 * A Pizza fixed at construction with a name, dough, white garlic sauce and two toppings.
 */
package com.pelsalio.bigrhinoadv.factory.pizza

class ClamPizza : Pizza() {
    init {
        name = "Clam Pizza"
        dough = "Regular crust dough"
        sauce = "White garlic sauce"
        toppings.addAll(listOf("Clams", "Grated parmesan"))
    }
}
