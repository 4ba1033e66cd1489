/*
 * Base beverage that costs 0.99 and that condiment decorators wrap.
 */
package com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages

class DarkRoast : Beverage() {
    override var beverageDescription = "DarkRoast"

    override fun cost() = .99
}
