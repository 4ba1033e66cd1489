/*
 * Contract for a regional ingredient family. An implementation supplies dough, sauce, cheese,
 * vegetables and clams, and can rely on the shared pepperoni default.
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients

import com.pelsalio.bigrhinoadv.factory.pizzaingredients.cheese.Cheese
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.clams.Clams
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.dough.Dough
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.pepperoni.Pepperoni
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.pepperoni.SlicedPepperoni
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.sauce.Sauce
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies.Veggies

interface IngredientsFactory {
    fun createDough(): Dough
    fun createSauce(): Sauce
    fun createCheese(): Cheese
    fun createVeggies(): List<Veggies>
    /**
     * Default shared by every family that does not override it. Both factories shown here inherit
     * it.
     */
    fun createPepperoni(): Pepperoni {
        return SlicedPepperoni()
    }

    fun createClam(): Clams
}
