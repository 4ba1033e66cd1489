/*
 * A Pizza fixed at construction with a name, dough, marinara sauce and two appended toppings.
 */
package com.pelsalio.bigrhinoadv.factory.pizza

class PepperoniPizza : Pizza() {
    init {
        name = "Pepperoni Pizza"
        dough = "Regular crust dough"
        sauce = "Marinara sauce"
        toppings.addAll(listOf("Grated mozzarella", "Sliced pepperoni"))
    }
}
