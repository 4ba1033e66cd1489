/*
 * Constructing an instance starts AppsFlyer and OneSignal as a side effect; AppsFlyer's conversion
 * callback then settles namingData once, with attribution or with an error.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.attribution

import android.content.Context

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.onesignal.OneSignal
import com.pelsalio.bigrhinoadv.webEnd.values.APPSFLYER_DEV_KEY
import com.pelsalio.bigrhinoadv.webEnd.values.ONESIGNAL_APP_ID

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

/**
 * Starts AppsFlyer and the OneSignal push service; namingData is AppsFlyer's conversion data.
 */
class PushInitilizer(private val context: Context) {

    /**
     * A SingleSubject keeps its first outcome and replays it to later subscribers, so namingData
     * may be subscribed before or after the callback; later outcomes are dropped.
     */
    private val conversion = SingleSubject.create<NamingData>()
    val namingData: Single<NamingData> = conversion

    init {
        AppsFlyerLib.getInstance().init(APPSFLYER_DEV_KEY, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                // isOrganic is false only for an af_status of exactly "Non-organic", so a missing
                // status counts as organic; a missing af_sub3 falls back to NamingData's default
                // sub3.
                conversion.onSuccess(NamingData(
                        isOrganic = conversionData["af_status"] != "Non-organic",
                        affiliate = conversionData["media_source"]?.toString().orEmpty(),
                        campaign = conversionData["campaign"]?.toString().orEmpty(),
                        sub3 = conversionData["af_sub3"]?.toString() ?: NamingData().sub3))
            }

            override fun onConversionDataFail(errorMessage: String) {
                conversion.onError(IllegalStateException(errorMessage))
            }
        }, context).start(context)
        OneSignal.initWithContext(context)
        OneSignal.setAppId(ONESIGNAL_APP_ID)
    }

    fun getAppsflyerUid(): String = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
}
