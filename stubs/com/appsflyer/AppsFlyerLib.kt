// Stand-in for the AppsFlyer attribution SDK (not served here, and its service can't be reached):
// reports an organic install unless a test's own call sets other conversion data, and keeps a
// per-install uid in the app's private preferences.
package com.appsflyer

import android.content.Context

import java.util.UUID

class AppsFlyerLib private constructor() {

    var conversionData: Map<String, Any> = ORGANIC
    private var listener: AppsFlyerConversionListener? = null

    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.listener = listener
        return this
    }

    fun start(context: Context) {
        // Answers at once on the caller's thread with the set data, unlike AppsFlyer, which
        // fetches it and calls back later.
        listener?.onConversionDataSuccess(conversionData)
    }

    fun getAppsFlyerUID(context: Context): String {
        val prefs = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE)
        return prefs.getString("uid", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("uid", it).apply() }
    }

    companion object {
        val ORGANIC: Map<String, Any> = mapOf("af_status" to "Organic")
        private val instance = AppsFlyerLib()

        fun getInstance() = instance
    }
}
