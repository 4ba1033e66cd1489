package com.pelsalio.bigrhinoadv.webEnd.data.repository

import com.pelsalio.bigrhinoadv.webEnd.data.local.Preferences
import com.pelsalio.bigrhinoadv.webEnd.data.networking.entity.DatFormat

class LocalRepository(private val prefs: Preferences) {

    fun saveOrganicStatus(value: Boolean) {
        prefs.save("Organic", value)
    }

    fun saveLinkingData(linking: DatFormat) {
        prefs.save("LAST_link", linking.url)
        prefs.save("url_strategy", linking.strategy.toString())
    }

    fun getHomeLink(): String = prefs.getPrefsString("home_link").orEmpty()
}
