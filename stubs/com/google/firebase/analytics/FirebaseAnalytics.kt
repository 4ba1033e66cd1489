// Stand-in for Firebase Analytics (not served here, and its service can't be reached): keeps the
// events logged, in order, so that they can be read back, and gives this install an instance id.
package com.google.firebase.analytics

import android.os.Bundle

import com.google.android.gms.tasks.Task

import java.util.UUID

class FirebaseAnalytics {
    val loggedEvents = mutableListOf<Pair<String, Bundle>>()
    val appInstanceId = Task(UUID.randomUUID().toString())

    fun logEvent(name: String, params: Bundle?) {
        // Only kept in memory; nothing is sent.
        loggedEvents.add(name to (params ?: Bundle()))
    }
}
