/*
 * Persists the organic-install flag and the server's linking data through Preferences, and reads
 * back the stored home link.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.repository

import com.pelsalio.bigrhinoadv.webEnd.data.local.Preferences
import com.pelsalio.bigrhinoadv.webEnd.data.networking.entity.DatFormat
import com.pelsalio.bigrhinoadv.webEnd.values.HOME_LINK_KEY
import com.pelsalio.bigrhinoadv.webEnd.values.ORGANIC_KEY
import com.pelsalio.bigrhinoadv.webEnd.values.STRATEGY_KEY
import com.pelsalio.bigrhinoadv.webEnd.values.URL_KEY

class LocalRepository(private val prefs: Preferences) {

    fun saveOrganicStatus(value: Boolean) {
        prefs.save(ORGANIC_KEY, value)
    }

    /**
     * Strategy is stored as its string form, so any reader must parse it back from text.
     */
    fun saveLinkingData(linking: DatFormat) {
        prefs.save(URL_KEY, linking.url)
        prefs.save(STRATEGY_KEY, linking.strategy.toString())
    }

    /**
     * Yields an empty string, never null, when no home link is stored.
     */
    fun getHomeLink(): String = prefs.getPrefsString(HOME_LINK_KEY).orEmpty()
}
