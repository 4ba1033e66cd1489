// Stand-in for Google Play services' advertising id (a device service that can't run here): one
// random id for this device.
package com.google.android.gms.ads.identifier

import android.content.Context

import java.util.UUID

class AdvertisingIdClient {
    class Info(val id: String?)

    companion object {
        private val deviceId = UUID.randomUUID().toString()

        /**
         * Never throws, even on the main thread.
         */
        fun getAdvertisingIdInfo(context: Context) = Info(deviceId)
    }
}
