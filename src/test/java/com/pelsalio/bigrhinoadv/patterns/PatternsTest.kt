/*
 * Checks three pattern examples by their visible results: the descriptions and summed costs of
 * decorated beverages, the class the simple pizza factory picks, and the steps and ingredients of
 * the regional stores. printedBy captures what the pizza code prints by redirecting System.out for
 * the length of a block.
 */
package com.pelsalio.bigrhinoadv.patterns

import com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages.Beverage
import com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages.DarkRoast
import com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.bevarages.Decaf
import com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.condiments.Mocha
import com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.condiments.Soy
import com.pelsalio.bigrhinoadv.decorator.starubuzzWithSizes.condiments.Whip
import com.pelsalio.bigrhinoadv.factory.pizza.CheesePizza
import com.pelsalio.bigrhinoadv.factory.pizza.SimplePizzaFactory
import com.pelsalio.bigrhinoadv.factory.pizza.VeggiePizza
import com.pelsalio.bigrhinoadv.factory.pizzast.chicago.ChicagoPizzaStore
import com.pelsalio.bigrhinoadv.factory.pizzast.ny.NYPizzaStore

import java.io.ByteArrayOutputStream
import java.io.PrintStream

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class PatternsTest {

    @Test
    fun condimentsAddTheirPriceAndNameAndSoyFollowsTheSize() {
        // Each condiment wraps the beverage inside it and appends its own name after a comma, so
        // the innermost beverage comes first. The cost is the sum of all layers, 1.35 here.
        val mochaWhip = Whip(Mocha(Decaf()))
        assertEquals("Decaf, Mocha, Whip", mochaWhip.getDescription())
        assertEquals(1.35, mochaWhip.cost(), 1e-9)
        // Sets the DarkRoast's size before Soy wraps it, then returns the wrapped cost. The three
        // sizes step by 0.05, from 1.09 to 1.19.
        val soy = { size: Beverage.Size -> Soy(DarkRoast().apply { this.size = size }).cost() }
        assertEquals(1.09, soy(Beverage.Size.TALL), 1e-9)
        assertEquals(1.14, soy(Beverage.Size.GRANDE), 1e-9)
        assertEquals(1.19, soy(Beverage.Size.VENTI), 1e-9)
    }

    @Test
    fun simpleFactoryGivesThePizzaByTypeAndVeggieForAnUnknownOne() {
        assertTrue(SimplePizzaFactory().createPizza("CHEESE") is CheesePizza)
        // An empty type falls through to VeggiePizza and prints one line, which is compared after
        // trimming its line break.
        val printed = printedBy { assertTrue(SimplePizzaFactory().createPizza("") is VeggiePizza) }
        assertEquals("Oops Not Found", printed.trim())
    }

    @Test
    fun storesOrderAPizzaByTypeThroughEachStepAndThrowForAnUnknownType() {
        val printed = printedBy { assertEquals("NY Style Cheese Pizza", NYPizzaStore().orderPizza("cheese").name) }
        // Keeps only the first word of each non-empty printed line, so the check covers the order
        // of the steps and not their full text.
        val steps = printed.lines().filter { it.isNotEmpty() }.map { it.substringBefore(" ") }
        assertEquals(listOf("Making", "Preparing", "Baking", "Cutting", "Boxing"), steps)
        // Ordering a type the Chicago store doesn't make ends in a NullPointerException.
        assertThrows(NullPointerException::class.java) { ChicagoPizzaStore().orderPizza("pineapple") }
    }

    @Test
    fun regionalPizzasTakeTheirRegionsIngredients() {
        val ny = NYPizzaStore().orderPizza("cheese").toString()
        assertTrue(listOf("Thin crust dough", "Marinara sauce", "Reggiano cheese").all { it in ny })
        val chicago = ChicagoPizzaStore().orderPizza("Clam").toString()
        assertTrue(listOf("Thick crust dough", "plum tomatoes", "Frozen clams").all { it in chicago })
        val veggie = ChicagoPizzaStore().orderPizza("veggie").toString()
        assertTrue(listOf("BlackOlives", "Spinach", "Eggplant").all { it in veggie })
        assertTrue("Sliced pepperoni" in NYPizzaStore().orderPizza("pepperoni").toString())
    }

    private fun printedBy(block: () -> Unit): String {
        val out = System.out
        val buffer = ByteArrayOutputStream()
        // Autoflush sends each println to the buffer at once. The finally block restores the old
        // stream even when the block's assertion fails.
        System.setOut(PrintStream(buffer, true))
        try {
            block()
        } finally {
            System.setOut(out)
        }
        return buffer.toString()
    }
}
