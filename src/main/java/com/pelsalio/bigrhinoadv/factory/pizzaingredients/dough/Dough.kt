/*
 * Dough ingredient type; pizzas keep only its toString() text.
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients.dough

interface Dough {
    override fun toString(): String
}
