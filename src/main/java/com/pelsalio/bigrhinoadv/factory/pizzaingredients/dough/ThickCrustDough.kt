package com.pelsalio.bigrhinoadv.factory.pizzaingredients.dough

/**
 * A Dough whose only behaviour is its display name below.
 */
class ThickCrustDough : Dough {
    override fun toString(): String {
        return "Thick crust dough"
    }
}
