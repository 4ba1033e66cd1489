/*
 * Ingredient family that pairs thick crust, plum tomato sauce, mozzarella, frozen clams and three
 * vegetables. It does not override the default pepperoni, so it gets SlicedPepperoni from the
 * interface.
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients

import com.pelsalio.bigrhinoadv.factory.pizzaingredients.cheese.Cheese
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.cheese.MozzarellaCheese
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.clams.Clams
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.clams.FrozenClams
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.dough.Dough
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.dough.ThickCrustDough
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.sauce.PlumTomatoSauce
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.sauce.Sauce
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies.BlackOlives
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies.Eggplant
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies.Spinach
import com.pelsalio.bigrhinoadv.factory.pizzaingredients.veggies.Veggies

/**
 * Each create call builds a new ingredient object, so pizzas never share ingredient instances.
 */
class ChicagoIngredientsFactory : IngredientsFactory {
    override fun createDough(): Dough {
        return ThickCrustDough()
    }

    override fun createSauce(): Sauce {
        return PlumTomatoSauce()
    }

    override fun createCheese(): Cheese {
        return MozzarellaCheese()
    }

    /**
     * Returns a read-only list of exactly three new vegetables, in the order black olives,
     * spinach, eggplant, on every call.
     */
    override fun createVeggies(): List<Veggies> {
        return arrayOf<Veggies>(BlackOlives(), Spinach(), Eggplant()).toList()
    }

    override fun createClam(): Clams {
        return FrozenClams()
    }
}
