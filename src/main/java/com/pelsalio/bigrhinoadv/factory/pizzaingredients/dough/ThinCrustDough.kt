package com.pelsalio.bigrhinoadv.factory.pizzaingredients.dough

/**
 * A Dough whose only behaviour is its display name below.
 */
class ThinCrustDough : Dough {
    override fun toString(): String {
        return "Thin crust dough"
    }
}
