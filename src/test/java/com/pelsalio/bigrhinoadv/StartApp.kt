package com.pelsalio.bigrhinoadv

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: launches MainActivity against the link-server stand-in and prints the screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val fragment = launchMain().shownFragment()
        println("Screen: ${fragment::class.java.simpleName}; buttons: ${fragment.requireView().buttonWords()}")
    }
}
