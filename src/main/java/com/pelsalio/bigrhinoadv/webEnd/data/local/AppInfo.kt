/*
 * Exposes the application package name, read from the Android context this instance holds.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.local

import android.content.Context

class AppInfo(val context: Context) {
    val packageName: String get() = context.packageName
}
