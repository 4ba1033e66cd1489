package com.pelsalio.bigrhinoadv.webEnd.data.attribution

import android.content.Context

import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData

import io.reactivex.Single

/**
 * The Facebook source: initialises the SDK and reads the deferred app link's attribution.
 */
class FacebookSource(private val context: Context) {

    fun initSdk(appId: String, clientToken: String) {
        FacebookSdk.setApplicationId(appId)
        FacebookSdk.setClientToken(clientToken)
        FacebookSdk.sdkInitialize(context)
    }

    // With no deferred link the install is organic.
    fun getNamingData(): Single<NamingData> = Single.create { emitter ->
        AppLinkData.fetchDeferredAppLinkData(context) { appLinkData ->
            val uri = appLinkData?.targetUri
            emitter.onSuccess(if (uri == null) NamingData() else NamingData(
                    isOrganic = false,
                    affiliate = uri.getQueryParameter("affiliate").orEmpty(),
                    campaign = uri.getQueryParameter("campaign").orEmpty(),
                    sub3 = uri.getQueryParameter("sub3") ?: NamingData().sub3))
        }
    }
}
