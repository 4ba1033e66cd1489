/*
 * A Pizza fixed at construction with a name, dough, marinara sauce and one topping.
 */
package com.pelsalio.bigrhinoadv.factory.pizza

class CheesePizza : Pizza() {
    init {
        name = "Cheese Pizza"
        dough = "Regular crust dough"
        sauce = "Marinara sauce"
        toppings.addAll(listOf("Grated mozzarella"))
    }
}
