/*
 * Cheese ingredient type; pizzas keep only its toString() text.
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients.cheese

interface Cheese {
    override fun toString(): String
}
