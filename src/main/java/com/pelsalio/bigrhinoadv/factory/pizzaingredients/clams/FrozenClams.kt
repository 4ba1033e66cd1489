package com.pelsalio.bigrhinoadv.factory.pizzaingredients.clams

/**
 * A Clams whose only behaviour is its display name below.
 */
class FrozenClams : Clams {
    override fun toString(): String {
        return "Frozen clams"
    }
}
