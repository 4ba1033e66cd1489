/*
 * Decorator that adds 0.10 to the wrapped beverage's cost and appends ", Whip" to its description.
 */
package com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.condiments

import com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages.Beverage

class Whip(beverage: Beverage) : CondimentsDecorator() {
    /**
     * Both methods use this with !!, so it must stay non-null.
     */
    var beverage: Beverage? = beverage

    override fun cost() = beverage!!.cost() + .10

    override fun getDescription() = "${beverage!!.getDescription()}, Whip"
}
