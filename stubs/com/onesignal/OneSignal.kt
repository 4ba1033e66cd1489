// Stand-in for the OneSignal push service (not served here, and its service can't be reached):
// keeps the app id it is started with and whether push is disabled.
package com.onesignal

import android.content.Context

object OneSignal {
    var appId: String? = null
        private set
    var isPushDisabled = false
        private set

    /**
     * Does nothing, unlike OneSignal, which starts its SDK.
     */
    fun initWithContext(context: Context) {
        // nothing to start here
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }

    fun disablePush(disable: Boolean) {
        isPushDisabled = disable
    }
}
