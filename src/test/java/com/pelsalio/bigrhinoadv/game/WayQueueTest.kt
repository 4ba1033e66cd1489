/*
 * Tests how a WayQueue, built by way() from a root index plus appended indexes, gives cells back:
 * goBack returns the popped indexes newest first and keeps the root, and cropToIndex removes every
 * cell after the one it is given.
 */
package com.pelsalio.bigrhinoadv.game

import com.pelsalio.bigrhinoadv.game.model.entities.WayNode
import com.pelsalio.bigrhinoadv.game.model.entities.WayQueue

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class WayQueueTest {
    private fun way(vararg indexes: Int) = WayQueue(WayNode(null, indexes[0])).apply { indexes.drop(1).forEach { addNode(it) } }

    @Test
    fun goingBackPopsAtMostFourNodesAndNeverTheRoot() {
        val long = way(80, 73, 66, 59, 52, 45)
        assertEquals(listOf(45, 52, 59, 66), long.goBack(3))
        assertEquals(73, long.getHeadIndex())
        val short = way(80, 73)
        // With only the root behind it, goBack(3) pops just 73.
        assertEquals(listOf(73), short.goBack(3))
        assertEquals(80, short.getHeadIndex())
    }

    @Test
    fun croppingToACellOfTheWayDropsWhatCameAfterIt() {
        val way = way(80, 73, 74, 67)
        assertEquals(listOf(67, 74), way.cropToIndex(73))
        assertEquals(73, way.getHeadIndex())
        assertFalse(way.hasIndex(74))
    }
}
