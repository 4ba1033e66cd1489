/*
 * Veggies type whose only declared member is its text form, toString.
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies

interface Veggies {
    override fun toString(): String
}
