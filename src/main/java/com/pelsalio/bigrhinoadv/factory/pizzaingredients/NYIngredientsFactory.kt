/*
 * Ingredient family that pairs thin crust, marinara, Reggiano, fresh clams and four vegetables.
 * Pepperoni comes from the interface default, as in the Chicago family.
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients

import com.pelsalio.bigrhinoadv.factory.pizzaingredients.cheese.Cheese
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.cheese.ReggianoCheese
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.clams.Clams
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.clams.FreshClams
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.dough.Dough
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.dough.ThinCrustDough
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.sauce.MarinaraSauce
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.sauce.Sauce
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies.Garlic
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies.Mushroom
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies.Onions
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies.RedPepper
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies.Veggies

/**
 * Each method returns a new object, so repeated calls never hand out the same ingredient instance.
 */
class NYIngredientsFactory : IngredientsFactory {
    override fun createDough(): Dough {
        return ThinCrustDough()
    }

    override fun createSauce(): Sauce {
        return MarinaraSauce()
    }

    override fun createCheese(): Cheese {
        return ReggianoCheese()
    }

    /**
     * Returns a read-only list of four new vegetables, in the order garlic, onions, mushroom, red
     * pepper, on every call.
     */
    override fun createVeggies(): List<Veggies> {
        return arrayOf<Veggies>(Garlic(), Onions(), Mushroom(), RedPepper()).toList()
    }

    /**
     * Fresh clams here, where the Chicago family uses frozen ones.
     */
    override fun createClam(): Clams {
       return FreshClams()
    }
}
