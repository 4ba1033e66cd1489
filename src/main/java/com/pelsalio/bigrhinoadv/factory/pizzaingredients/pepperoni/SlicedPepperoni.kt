package com.pelsalio.bigrhinoadv.factory.pizzaingredients.pepperoni

/**
 * A Pepperoni whose only behaviour is its display name below.
 */
class SlicedPepperoni : Pepperoni {
    override fun toString(): String {
        return "Sliced pepperoni"
    }
}
