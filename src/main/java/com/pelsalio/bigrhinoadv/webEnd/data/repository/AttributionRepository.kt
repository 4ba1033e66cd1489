/*
 * Gathers attribution from the push initializer, Facebook and Google sources into one
 * AttributionParams. getAttr zips four Singles, takes the naming data of the first non-organic
 * source, then fills in the advertising id, the Firebase id and the AppsFlyer uid. An error from
 * either naming source becomes a default NamingData. The two Google Singles have no fallback, so a
 * failure in either one fails the whole result. initFb only forwards credentials to the Facebook
 * source.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.repository

import android.util.Log

import com.pelsalio.bigrhinoadv.webEnd.data.attribution.FacebookSource
import com.pelsalio.bigrhinoadv.webEnd.data.attribution.GoogleSource
import com.pelsalio.bigrhinoadv.webEnd.data.attribution.NamingData
import com.pelsalio.bigrhinoadv.webEnd.data.attribution.PushInitilizer
import com.pelsalio.bigrhinoadv.webEnd.values.LOG_TAG

import io.reactivex.Single
import io.reactivex.functions.Function4

class AttributionRepository(private val pushInitilizer: PushInitilizer,
                            private val facebook: FacebookSource,
                            private val google: GoogleSource) {
    fun initFb(appId: String, clientToken: String) {
        return facebook.initSdk(appId, clientToken)
    }

    fun getAttr(): Single<AttributionParams> {
        // zip emits once, after all four sources succeed; if any source fails, the zip fails and
        // the other values are dropped.
        return Single.zip(
                pushInitilizer.namingData.onErrorReturn { NamingData() },
                facebook.getNamingData().onErrorReturn { NamingData() },
                google.getAdvertisingId(),
                google.getFirebaseId(),
                Function4<NamingData, NamingData, String, String, AttributionParams>
                { appsflyerData, facebookData, gaid, firebaseUid ->
                    zipAttributionParams(appsflyerData, facebookData, gaid, firebaseUid)
                })
    }

    /**
     * Example: AppsFlyer data is organic and Facebook data is not, so the result carries
     * Facebook's affiliate, campaign and sub3 with isOrganic false.
     */
    private fun zipAttributionParams(appsflyerData: NamingData, facebookData: NamingData, gaid: String, firebaseUid: String): AttributionParams {
        val namingData = resolveAttributionSource(appsflyerData, facebookData)
        val attributionParams = namingData.toAttributionParams()
        attributionParams.apply {
            this.gaid = gaid
            this.firebaseId = firebaseUid
            // Read from pushInitilizer when the zip completes, not taken from the zipped values.
            this.appsflyerUid = pushInitilizer.getAppsflyerUid()
            this.onesignalId = "ONESIGNAL_ID_PLACEHOLDER"
        }
        return attributionParams
    }

    // Uses the AppsFlyer data unless it is organic; then falls back to the Facebook data.
    private fun resolveAttributionSource(appsflyerData: NamingData, facebookData: NamingData): NamingData {
        var resultNamingData = appsflyerData
        if (appsflyerData.isOrganic) {
            resultNamingData = if (facebookData.isOrganic) {
                Log.d(LOG_TAG, "${javaClass.simpleName} both sources are organic")
                // When both sources are organic, a new default NamingData is returned instead of
                // either input.
                NamingData()
            } else {
                Log.d(LOG_TAG, "${javaClass.simpleName} facebook $facebook")
                facebookData
            }
        } else Log.d(LOG_TAG, "${javaClass.simpleName} kdw $pushInitilizer")
        return resultNamingData
    }
}
