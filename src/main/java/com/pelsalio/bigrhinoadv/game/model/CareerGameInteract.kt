/*
 * Career variant of the round: the level saved at construction sets the difficulty, a 90-second
 * timer runs from the start, and a win advances the stored level.
 */
package com.pelsalio.bigrhinoadv.game.model

import com.pelsalio.bigrhinoadv.game.data.PreferenceManager
import com.pelsalio.bigrhinoadv.game.presentation.GamePresenter

class CareerGameInteract(
    gamePresenter: GamePresenter,
    val preferenceManager: PreferenceManager,
    height: Int,
    width: Int
) : GameInteract(gamePresenter, height, width) {
    /**
     * When this timer runs out, it calls endGame(false) on this object.
     */
    private val timer = MyTimer(gamePresenter, this)
    private val gameTime = 90000L
    private val level = preferenceManager.getLevel()
    /**
     * Level 1 gives 0.125 of the free cells as obstacles, and level 20 gives 0.6.
     */
    override val obstaclesCoefficient = level * 2.5 / 100 + 0.1

    /**
     * Level 1 gives a 0.42 side-step chance, and level 20 gives 0.8.
     */
    override val sideStepCoefficient = level * 2.0 / 100 + 0.4

    override fun showOnStart() {
        timer.startTimer(gameTime)
        super.showOnStart()
    }

    override fun endGame(result: Boolean) {
        timer.stopTimer()
        if(result) {
            // After level 20 the stored level wraps back to 1; the current round keeps its own
            // level.
            preferenceManager.setLevel(if(level != 20) level + 1 else 1)
        }
        super.endGame(result)
    }

    override fun endBeforeRestart() {
        timer.stopTimer()
    }
}
