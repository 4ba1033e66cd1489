// Stand-in for Google Play services' Task, as the Firebase stand-in hands it out: already complete.
package com.google.android.gms.tasks

class Task<T>(private val result: T) {
    /**
     * Calls the listener at once on the caller's thread; Google's posts it to the main thread.
     */
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        listener.onSuccess(result)
        return this
    }
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
