/*
 * Runs one round on a height-by-width grid whose cells are numbered row by row, with row 0 at the
 * top. showOnStart builds a random path from a bottom-row start to a top-row end and puts
 * obstacles on other cells. startGame then resets those cells and unlocks the grid. Each tapped
 * cell goes to stepOnIndex, which grows or trims the player's way, reveals obstacles, or wins at
 * the end cell.
 */
package com.pelsalio.bigrhinoadv.game.model

import com.pelsalio.bigrhinoadv.R
import com.pelsalio.bigrhinoadv.game.data.ImageProvider
import com.pelsalio.bigrhinoadv.game.model.entities.Obstacle
import com.pelsalio.bigrhinoadv.game.model.entities.WayNode
import com.pelsalio.bigrhinoadv.game.model.entities.WayQueue
import com.pelsalio.bigrhinoadv.game.presentation.GamePresenter

import java.util.Random

open class GameInteract(
    private val gamePresenter: GamePresenter,
    height: Int,
    val width: Int
) {
    private val imageProvider = ImageProvider()
    private val obstaclesList = mutableListOf<Obstacle>()
    private val tableLength = height * width
    private val random = Random()
    // the way starts somewhere in the bottom row
    private val startPoint = ((height - 1) * width until height * width).random()
    /**
     * This is a column of row 0, which is also its cell index.
     */
    private val endPoint = random.nextInt(width)
    private val way = WayQueue(headNode = WayNode(null, startPoint))
    /**
     * Fraction of the non-path cells that receive obstacles.
     */
    open val obstaclesCoefficient = 0.35
    /**
     * Chance per move that the path steps sideways rather than up a row.
     */
    open val sideStepCoefficient = 0.6

    open fun showOnStart() {
        createObstacles(makeBasicWay())
        gamePresenter.showObstacles(obstaclesList)
    }

    private fun createObstacles(wayIndexes: Set<Int>) {
        val basicIndexesSet = mutableSetOf<Int>()
        basicIndexesSet.addAll(0 until tableLength)
        val freeIndexes = basicIndexesSet - wayIndexes
        val freeList: MutableSet<Int> = freeIndexes.toMutableSet()
        // With 40 free cells and 0.35 this is 14, and the repeat below runs 15 times, since 0..14
        // has 15 values.
        val maxRandomStepAmount = (freeList.size * obstaclesCoefficient).toInt()
        if (maxRandomStepAmount >= 0) {
            repeat((0..maxRandomStepAmount).count()) {
                val type = ObstacleType.getRandom()
                val index = freeList.random()
                // Removing the picked cell keeps every obstacle on its own cell.
                freeList.remove(index)
                obstaclesList.add(Obstacle(index, type, imageProvider.getObstacleImage(type)))
            }
        }
    }

    /**
     * Climbs from startPoint to row 0, sometimes stepping sideways within a row. It then adds
     * every row-0 cell between its arrival column and endPoint.
     */
    private fun makeBasicWay(): Set<Int> {
        val wayIndexes = HashSet<Int>()
        var route = startPoint
        mainMigrationCycle@ while (true) {
            // This is reset for each new row, so the path never doubles back within a row.
            var angle: Boolean? = null
            while (route / width != 0) {
                wayIndexes.add(route)
                if (random.nextDouble() <= sideStepCoefficient) {
                    if (angle == null) {
                        angle = random.nextBoolean()
                    }
                    val sideStep = route + if (angle) 1 else -1
                    // a side step stays in the current row, otherwise the way goes one row up
                    if (route / width == sideStep / width) {
                        route = sideStep
                        continue
                    }
                }
                route -= width
                continue@mainMigrationCycle
            }
            // Covers the row-0 span on whichever side endPoint lies.
            if (route > endPoint) {
                wayIndexes.addAll((endPoint..route))
            } else {
                wayIndexes.addAll((route..endPoint))
            }
            break@mainMigrationCycle
        }
        return wayIndexes
    }

    open fun endGame(result: Boolean) {
        gamePresenter.endGame(result)
    }

    fun startGame() {
        // Obstacle cells are set back to the plain image.
        gamePresenter.setForAll(obstaclesList.map { it.index }, R.drawable.base_element)
        gamePresenter.setImage(startPoint, R.drawable.way_point)
        gamePresenter.setImage(endPoint, R.drawable.end_point)
        gamePresenter.unlockGrid()
    }

    fun stepOnIndex(index: Int) {
        // Tapping a cell already on the way trims the way back to it, and the cells cropToIndex
        // returns are reset.
        if (way.hasIndex(index)) {
            gamePresenter.setForAll(way.cropToIndex(index), R.drawable.base_element)
        } else if (isNearToHead(index)) {
            when {
                index == endPoint -> endGame(true)
                obstaclesList.any { it.index == index } -> {
                    val obstacle = obstaclesList.find { it.index == index }
                    gamePresenter.setImage(index, imageProvider.getObstacleImage(obstacle!!.type))
                    gamePresenter.blink(index)
                    // STOP only reveals itself and leaves the way as it is; BACK also calls
                    // goBack(3) and resets the cells that call returns.
                    when (obstacle.type) {
                        ObstacleType.BACK -> {
                            gamePresenter.setForAll(way.goBack(3), R.drawable.base_element)
                        }
                        else -> {}
                    }
                }
                else -> {
                    way.addNode(index)
                    gamePresenter.setImage(index, R.drawable.way_point)
                }
            }
        }
    }

    /**
     * Left and right neighbours must share the head's row: with width 5, cell 4 is not beside head
     * 5.
     */
    private fun isNearToHead(index: Int): Boolean {
        val headIndex = way.getHeadIndex()
        return (index == (headIndex - 1) || index == (headIndex + 1)) && index / width == headIndex / width ||
                index == (headIndex + width) || index == (headIndex - width)
    }

    /**
     * This hook does nothing here; the career variant stops its timer in it.
     */
    open fun endBeforeRestart() {

    }
}
