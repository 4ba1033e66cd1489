package com.pelsalio.bigrhinoadv.webEnd.data.networking

import android.content.Context
import android.net.ConnectivityManager

object NetworkState {
    /**
     * True when the device has a connected network.
     */
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
