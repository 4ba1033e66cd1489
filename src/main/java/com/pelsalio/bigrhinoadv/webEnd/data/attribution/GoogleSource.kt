/*
 * Exposes two Google identifiers as RxJava Singles, and neither lookup starts until a subscriber
 * arrives.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.attribution

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import io.reactivex.Single

/**
 * The Google source: the advertising id and the Firebase app-instance id.
 */
class GoogleSource(private val context: Context) {

    /**
     * The lookup runs on the subscribing thread; a null id becomes an empty string and a thrown
     * exception becomes the Single's error.
     */
    fun getAdvertisingId(): Single<String> =
            Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty() }

    fun getFirebaseId(): Single<String> = Single.create { emitter ->
        Firebase.analytics.appInstanceId.addOnSuccessListener { id -> emitter.onSuccess(id) }
    }
}
