/*
 * The two game modes are TRAINING and CAREER.
 */
package com.pelsalio.bigrhinoadv.game.model

enum class GameMode {
    TRAINING, CAREER
}
