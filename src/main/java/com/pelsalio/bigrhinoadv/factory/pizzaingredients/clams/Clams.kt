/*
 * Clam ingredient type; pizzas keep only its toString() text.
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients.clams

interface Clams {
    override fun toString(): String
}
