/*
 * Relays between GameFragment and the game logic. Taps and dialog or layout events go to the
 * GameInteract given by setGameInteract, which must be called before any method that reaches it.
 * The logic calls back to change cell images through CardsAdapter, set the timer, lock or unlock
 * the grid and end the game.
 */
package com.pelsalio.bigrhinoadv.game.presentation

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.pelsalio.bigrhinoadv.game.model.GameInteract
import com.pelsalio.bigrhinoadv.game.model.entities.Obstacle

class GamePresenter(val view: GameFragment, val gridAdapter: CardsAdapter) {

    private lateinit var interact: GameInteract
    fun setGameInteract(gameInteract: GameInteract) {
        interact = gameInteract
    }

    fun startGame() {
        interact.showOnStart()
    }

    fun endGame(result: Boolean) {
        // This matches only the exact STARTED state, so a RESUMED fragment takes the observer path
        // too. A newly added observer is brought up to the current state, so for a resumed
        // fragment onStart fires at once, and otherwise it waits for the next start.
        if (view.lifecycle.currentState == Lifecycle.State.STARTED) {
            view.showEndGameFragment(result)
        } else {
            // Defer until the fragment becomes visible again
            view.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    view.showEndGameFragment(result)
                    // Removed after its first call so the end screen is shown only once.
                    owner.lifecycle.removeObserver(this)
                }
            })
        }
    }

    fun setTimerText(time: String) {
        view.setTimer(time)
    }

    fun showObstacles(obstaclesList: List<Obstacle>) {
        for (obstacle in obstaclesList) {
            gridAdapter.setImageResource(obstacle.index, obstacle.imageResource)
        }
    }

    fun clickOnElement(index: Int) {
        interact.stepOnIndex(index)
    }

    fun setForAll(indexes: List<Int>, imageResource: Int) {
        for (index in indexes) {
            gridAdapter.setImageResource(index, imageResource)
        }
    }

    fun unlockGrid() {
        view.enableGrid()
    }

    fun setImage(index: Int, imageResource: Int) {
        gridAdapter.setImageResource(index, imageResource)
    }

    fun blink(index: Int) {
        // Fades from 0 to 1 over 100 ms, then repeats 10 times in reverse mode: 11 passes, about
        // 1.1 s, ending fully visible.
        val animation: AlphaAnimation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 100
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = 10
        animation.repeatMode = Animation.REVERSE

        gridAdapter.startAnimation(animation, index)
    }

    fun onLayoutClick() {
        interact.startGame()
    }

    fun lockGrid() {
        view.disableGrid()
    }

    fun restartEnd() {
        interact.endBeforeRestart()
    }
}
