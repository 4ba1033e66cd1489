/*
 * Maps each obstacle type to the drawable shown for it, with one branch per enum value.
 */
package com.pelsalio.bigrhinoadv.game.data

import com.pelsalio.bigrhinoadv.R
import com.pelsalio.bigrhinoadv.game.model.ObstacleType

class ImageProvider {
    fun getObstacleImage(type: ObstacleType): Int {
        return when (type) {
            ObstacleType.STOP -> R.drawable.stop_sign
            ObstacleType.BACK -> R.drawable.back_sign
        }
    }
}
