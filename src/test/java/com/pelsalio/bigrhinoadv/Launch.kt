/*
 * Robolectric helpers: launchMain builds MainActivity only after the loopback LinkServer is
 * running, shownFragment waits for a screen, and buttonWords lists button labels.
 */
package com.pelsalio.bigrhinoadv

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.pelsalio.bigrhinoadv.linkserver.LinkServer
import com.pelsalio.bigrhinoadv.webEnd.view.activity.MainActivity

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The link-server stand-in on loopback, started once; ServerRepository's setting points at it. */
object LinkServerFixture {
    const val FACEBOOK_APP_ID = "stand-in-app"
    val server = LinkServer(FACEBOOK_APP_ID, "stand-in-token").start()

    init {
        // Initialisers run in declaration order, so the server has already started on its port
        // when its url is published here.
        System.setProperty("server.url", server.url)
    }
}

fun launchMain(): MainActivity {
    LinkServerFixture.server
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs the main looper until the container shows a fragment that has its view. */
fun MainActivity.shownFragment(): Fragment {
    // Polls for up to 15 s, idling the main looper and sleeping 20 ms between checks; check()
    // throws once the deadline passes.
    val deadline = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment?.view != null) return fragment
        check(System.currentTimeMillis() < deadline) { "no screen was shown" }
        Thread.sleep(20)
    }
}

/**
 * Depth-first: a Button gives its text, a ViewGroup gives its children's labels in child order,
 * and other views give nothing.
 */
fun View.buttonWords(): List<String> = when (this) {
    is Button -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).buttonWords() }
    else -> emptyList()
}
