/*
 * Base for priced beverages: subclasses must supply cost() and may override the description, and
 * every instance starts at size TALL.
 */
package com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages

abstract class Beverage {
    open var beverageDescription = "Unknown Beverage"

    /**
     * A new beverage is TALL.
     */
    var size = Size.TALL

    open fun getDescription(): String = beverageDescription

    abstract fun cost(): Double

    enum class Size { TALL, GRANDE, VENTI }
}
