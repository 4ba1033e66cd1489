/*
 * Stores the player's level in a private SharedPreferences file named after the app package.
 */
package com.pelsalio.bigrhinoadv.game.data

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager(
    context: Context
) {
    private val LEVEL_KEY = "LEVEL"
    private var sharedPreferences: SharedPreferences = context.getSharedPreferences(
        context.packageName,
        Context.MODE_PRIVATE
    )

    fun getLevel(): Int {
        // Returns 1 when no level has been saved yet.
        return sharedPreferences.getInt(LEVEL_KEY, 1)
    }

    fun setLevel(newLevel: Int) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        sharedPreferences.edit().putInt(LEVEL_KEY, newLevel).apply()
    }
}
