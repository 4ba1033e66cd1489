/*
 * Decorator whose surcharge depends on the size of the beverage it wraps.
 */
package com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.condiments

import com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages.Beverage

class Soy(beverage: Beverage) : CondimentsDecorator() {
    var beverage: Beverage? = beverage

    override fun cost(): Double {
        // The when is an expression, so it must cover every Size value. For example, a GRANDE
        // DarkRoast costs 0.15 + 0.99 = 1.14.
        return when (beverage!!.size) {
            Beverage.Size.TALL -> {
                .10
            }
            Beverage.Size.GRANDE -> {
                .15
            }
            Beverage.Size.VENTI -> {
                .20
            }
        } + beverage!!.cost()
    }

    /**
     * Appends ", Soy" to the wrapped description, so chains read in the order they were wrapped.
     */
    override fun getDescription() = "${beverage!!.getDescription()}, Soy"
}
