// Stand-in for the Facebook SDK (an ad and sign-in service that can't run here): keeps the
// credentials it is initialised with.
package com.facebook

import android.content.Context

object FacebookSdk {
    private var applicationId: String? = null
    private var clientToken: String? = null

    fun setApplicationId(applicationId: String) {
        this.applicationId = applicationId
    }

    fun getApplicationId() = applicationId

    fun setClientToken(clientToken: String) {
        this.clientToken = clientToken
    }

    /**
     * Does nothing here, unlike Facebook's, which starts the SDK.
     */
    fun sdkInitialize(context: Context) {
        // nothing to start here
    }
}
