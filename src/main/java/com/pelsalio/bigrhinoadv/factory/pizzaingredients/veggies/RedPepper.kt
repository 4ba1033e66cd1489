/*
 * A Veggies item whose text form is the plain word "RedPepper".
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies

class RedPepper : Veggies {
    override fun toString(): String {
        return "RedPepper"
    }
}
