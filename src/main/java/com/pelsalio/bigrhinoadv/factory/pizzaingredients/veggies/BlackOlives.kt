/*
 * A Veggies item whose text form is the plain word "BlackOlives".
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies

class BlackOlives : Veggies {
    override fun toString(): String {
        return "BlackOlives"
    }
}
