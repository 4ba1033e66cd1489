/*
 * Base beverage that costs 1.99 and that condiment decorators wrap.
 */
package com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages

class Expresso : Beverage() {
    override var beverageDescription = "Expresso"

    override fun cost() = 1.99
}
