package com.pelsalio.bigrhinoadv.factory.pizzaingredients.cheese

/**
 * A Cheese whose only behaviour is its display name below.
 */
class MozzarellaCheese : Cheese {
    override fun toString(): String {
        return "Shredded mozzarella cheese"
    }
}
