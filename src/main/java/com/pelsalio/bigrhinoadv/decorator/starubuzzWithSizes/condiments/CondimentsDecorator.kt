package com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.condiments

import com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages.Beverage

// Condiments are beverages themselves and each one must supply its own description.
abstract class CondimentsDecorator : Beverage() {
    /**
     * Redeclared abstract, so no decorator can inherit Beverage's version unchanged.
     */
    abstract override fun getDescription(): String
}
