/*
 * Base beverage that costs 1.05 and that condiment decorators wrap.
 */
package com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages

class Decaf : Beverage() {
    override var beverageDescription = "Decaf"

    override fun cost() = 1.05
}
