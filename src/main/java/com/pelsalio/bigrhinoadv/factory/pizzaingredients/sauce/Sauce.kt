/*
 * Sauce type whose only declared member is its text form, toString.
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients.sauce

interface Sauce {
    override fun toString(): String
}
