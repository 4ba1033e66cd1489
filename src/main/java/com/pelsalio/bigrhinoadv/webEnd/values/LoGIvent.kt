/*
 * Sends Firebase Analytics events for two known event names, but only when the stored Organic
 * preference is true. When the flag is false, known events are neither sent nor logged.
 */
package com.pelsalio.bigrhinoadv.webEnd.values

import android.util.Log

import com.pelsalio.bigrhinoadv.webEnd.data.local.Preferences
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

object LoGIvent {

  const val REG_KEY = "registration"
    const val DEP_KEY = "dep"

    fun logEvent(event: String, prefs: Preferences) {
        // The flag is read on every call, so a change to the stored value takes effect on the next
        // event.
        val organic = prefs.getPrefsBoolean(ORGANIC_KEY)
        when (event) {
            REG_KEY -> {
                if (organic) {
                    Log.d(this::class.java.name, "logEvent: log $event event for organic source")
                    // The registration event is sent under the sign_up event name with a fixed
                    // complete parameter.
                    Firebase.analytics.logEvent("sign_up") {
                        param("registration", "complete")
                    }
                }
            }
            DEP_KEY -> {
                if (organic) {
                    Log.d(this::class.java.name, "logEvent: log $event event for organic source")
                    // Each dep event is reported as a purchase with a fixed value of 10.0 USD,
                    // whatever the caller passes.
                    Firebase.analytics.logEvent("purchase") {
                        param("value", 10.0)
                        param("currency", "USD")
                    }
                }
            }
            else -> {
                // Unknown names are only logged as errors, and no analytics event is sent.
                Log.e(this::class.java.name, "logEvent: unknown event name $event")
            }
        }
    }
}
