/*
 * Base beverage that costs 0.89 and that condiment decorators wrap.
 */
package com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages

class HouseBlend : Beverage() {
    override var beverageDescription = "HouseBlend"

    override fun cost() = .89
}
