/*
 * Backs a grid with a fixed number of image cells and keeps a holder for each position, so callers
 * can later change a cell's image or animate it by index. getView ignores convertView and builds a
 * fresh ImageView on every call, then records it in triggersList, where setImageResource and
 * startAnimation look it up.
 */
package com.pelsalio.bigrhinoadv.game.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import com.pelsalio.bigrhinoadv.R
import com.pelsalio.bigrhinoadv.game.Utils

class CardsAdapter(val length: Int, val context: Context) : BaseAdapter() {

    private val triggersList: Array<CardHolder?> = arrayOfNulls(length)

    override fun getCount(): Int {
        return triggersList.size
    }

    override fun getItem(position: Int): CardHolder? {
        return triggersList[position]
    }

    override fun getItemId(position: Int): Long {
        // Throws if getView has not yet run for this position, because the slot is still null.
        return triggersList[position]!!.id
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val imageView = ImageView(context)
        imageView.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPixels(60, context))
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageResource(R.drawable.base_element)
        imageView.setPadding(5, 5, 5, 5)
        triggersList[position] = CardHolder(position.toLong(), imageView)
        return imageView
    }

    fun setImageResource(index: Int, imageResource: Int) {
        // Cells whose view has not been built yet are skipped, and nothing is kept for them.
        if (triggersList[index] != null) {
            triggersList[index]!!.imageView.setImageResource(imageResource)
        }
    }

    fun startAnimation(animation: AlphaAnimation, index: Int) {
        if (triggersList[index] != null) {
            triggersList[index]!!.imageView.startAnimation(animation)
        }
    }
}
