/*
 * Two obstacle kinds; getRandom picks BACK or STOP with equal chance, using a new Random on each
 * call.
 */
package com.pelsalio.bigrhinoadv.game.model

import java.util.Random

enum class ObstacleType {
    BACK, STOP;


    companion object {
        fun getRandom(): ObstacleType {
            val randomizer = Random()
            val type = randomizer.nextInt(2)
            return if (type == 1) {
                BACK
            } else {
                STOP
            }
        }
    }
}
