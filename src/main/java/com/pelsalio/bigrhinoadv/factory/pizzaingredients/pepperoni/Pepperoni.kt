/*
 * Pepperoni ingredient type; pizzas keep only its toString() text.
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients.pepperoni

interface Pepperoni {
    override fun toString(): String
}
