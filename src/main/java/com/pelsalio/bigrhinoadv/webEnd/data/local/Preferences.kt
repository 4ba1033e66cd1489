/*
 * Stores and reads string and boolean values by key in a private SharedPreferences file named
 * after the app package. Writes go through apply, so they are queued and return before the data
 * reaches disk.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.local

import android.content.Context
import android.content.SharedPreferences

class Preferences(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun save(name: String, value: String) {
        sharedPreferences.edit().putString(name, value).apply()
    }

    fun save(name: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(name, value).apply()
    }

    /**
     * Returns null when the key was never saved.
     */
    fun getPrefsString(name: String): String? {
        return sharedPreferences.getString(name, null)
    }

    /**
     * A missing key reads as false, so it cannot be told apart from a saved false.
     */
    fun getPrefsBoolean(name: String): Boolean {
        return sharedPreferences.getBoolean(name, false)
    }
}
