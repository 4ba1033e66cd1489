// Stand-in for Facebook's deferred app links (its service can't be reached): there is no deferred
// link, an organic install, unless a test's own call sets one.
package com.facebook.applinks

import android.content.Context
import android.net.Uri

class AppLinkData private constructor(val targetUri: Uri?) {

    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        var deferredLink: Uri? = null

        fun fetchDeferredAppLinkData(context: Context, handler: CompletionHandler) {
            // Calls back at once; Facebook's fetches on a background thread.
            handler.onDeferredAppLinkDataFetched(deferredLink?.let { AppLinkData(it) })
        }
    }
}
