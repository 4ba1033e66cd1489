/*
 * Wraps a Context and exposes the app's package name from it.
 */
package com.pelsalio.bigrhinoadv.game.data

import android.content.Context

class ContextManager(
    val context: Context
) {
    fun getPackageName(): String {
        return context.packageName
    }
}
