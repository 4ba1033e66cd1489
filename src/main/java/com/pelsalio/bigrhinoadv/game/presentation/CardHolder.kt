/*
 * Pairs an adapter position id with the ImageView built for it.
 */
package com.pelsalio.bigrhinoadv.game.presentation

import android.widget.ImageView

class CardHolder(var id: Long, var imageView: ImageView) {
}
