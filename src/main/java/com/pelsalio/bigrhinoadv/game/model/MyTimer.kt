/*
 * Counts down the game time once per second and shows it as MM:SS through the presenter. When time
 * runs out, it shows "GAME" and ends the game as lost. stopTimer cancels the countdown and returns
 * the milliseconds left at the last tick.
 */
package com.pelsalio.bigrhinoadv.game.model

import android.os.CountDownTimer

import com.pelsalio.bigrhinoadv.game.presentation.GamePresenter

class MyTimer(
    val gamePresenter: GamePresenter,
    val gameInteract: GameInteract
) {
    /**
     * Calling stopTimer before startTimer throws, because this is still uninitialized.
     */
    lateinit var timer: CountDownTimer
    var timeUntilFinish = 0L
    fun startTimer(gameTime: Long) {
        timer = object : CountDownTimer(gameTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeUntilFinish = millisUntilFinished
                // 75500 ms gives minutes "1" and seconds "15", shown as "01:15".
                val secondsWithoutMinutes = ((millisUntilFinished % (1000 * 60)) / 1000).toString()
                val minutes = (millisUntilFinished / (1000 * 60)).toString()
                val seconds = beautifyTimeView(secondsWithoutMinutes)
                val resultMinutes = beautifyTimeView(minutes)
                val timeQuery = "$resultMinutes:$seconds"
                gamePresenter.setTimerText(timeQuery)
            }

            override fun onFinish() {
                gamePresenter.setTimerText("GAME")
                gameInteract.endGame(false)
            }

        }.start()
    }

    private fun beautifyTimeView(time: String): String {
        return if (time.length < 2) "0$time" else time
    }

    fun stopTimer(): Int {
        timer.cancel()
        // This holds 0 if no tick has happened yet.
        return timeUntilFinish.toInt()
    }
}
