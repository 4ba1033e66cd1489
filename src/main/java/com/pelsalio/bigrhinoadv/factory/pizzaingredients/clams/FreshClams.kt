package com.pelsalio.bigrhinoadv.factory.pizzaingredients.clams

/**
 * A Clams whose only behaviour is its display name below.
 */
class FreshClams : Clams {
    override fun toString(): String {
        return "Fresh clams"
    }
}
