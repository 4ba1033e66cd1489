/*
 * Decorator that adds 0.20 to the wrapped beverage's cost and appends ", Mocha" to its
 * description.
 */
package com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.condiments

import com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages.Beverage

class Mocha(beverage: Beverage) : CondimentsDecorator() {
    /**
     * Both methods use this with !!, so it must stay non-null.
     */
    var beverage: Beverage? = beverage

    override fun cost() = beverage!!.cost() + .20

    override fun getDescription() = "${beverage!!.getDescription()}, Mocha"
}
