/*
 * Two stateless UI helpers: one replaces the fragment shown in a container, and one converts
 * density-independent pixels to screen pixels.
 */
package com.pelsalio.bigrhinoadv.game

import android.content.Context
import android.util.TypedValue

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object Utils {
    fun swapFragments(
        fragmentManager: FragmentManager?,
        containerViewId: Int,
        newFragment: Fragment
    ) {
        // With no fragment manager, the swap is silently skipped.
        val transaction = fragmentManager?.beginTransaction() ?: return
        transaction.replace(containerViewId, newFragment)
        transaction.commit()
    }

    fun dpToPixels(value: Int, context: Context): Int {
        val r = context.resources
        // The result is truncated, not rounded; for example, 10 dp at density 1.5 gives 15.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(), r.displayMetrics
        ).toInt()
    }
}
