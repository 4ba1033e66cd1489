/*
 * Pairs a grid cell index with an obstacle type and its image resource.
 */
package com.pelsalio.bigrhinoadv.game.model.entities

import com.pelsalio.bigrhinoadv.game.model.ObstacleType

class Obstacle(val index: Int, val type: ObstacleType, val imageResource: Int) {
}
