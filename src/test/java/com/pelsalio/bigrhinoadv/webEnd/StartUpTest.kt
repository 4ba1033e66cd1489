/*
 * Launches MainActivity under Robolectric and checks where start-up lands. It opens the game
 * fragment when there is no network, when the server fails, or when the install is organic, and
 * otherwise a WebView fragment loading a link. Attribution comes from the AppsFlyerLib and
 * AppLinkData singletons: tests set them before launching, and organicAgain resets them after each
 * test. Preferences is read back to see the saved organic flag, home link and strategy, and
 * LoGIvent is checked on its own.
 */
package com.pelsalio.bigrhinoadv.webEnd

import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.pelsalio.bigrhinoadv.LinkServerFixture
import com.pelsalio.bigrhinoadv.R
import com.pelsalio.bigrhinoadv.game.presentation.StartGameFragment
import com.pelsalio.bigrhinoadv.launchMain
import com.pelsalio.bigrhinoadv.shownFragment
import com.pelsalio.bigrhinoadv.webEnd.data.local.Preferences
import com.pelsalio.bigrhinoadv.webEnd.values.HOME_LINK_KEY
import com.pelsalio.bigrhinoadv.webEnd.values.LoGIvent
import com.pelsalio.bigrhinoadv.webEnd.values.ORGANIC_KEY
import com.pelsalio.bigrhinoadv.webEnd.values.STRATEGY_KEY
import com.pelsalio.bigrhinoadv.webEnd.view.activity.MainActivity
import com.pelsalio.bigrhinoadv.webEnd.view.fragment.ViewFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Start-up routing from MainActivity against the link-server stand-in, and the conversion events. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built on the same application the activity runs in, so it reads what start-up saved.
     */
    private val preferences = Preferences(context)

    @Before
    fun pushOn() {
        // OneSignal keeps its flag in a singleton, so push is turned back on here rather than
        // carried over from an earlier test.
        OneSignal.disablePush(false)
    }

    @After
    fun organicAgain() {
        // Both attribution sources are singletons too; putting them back to organic keeps one
        // test's attribution out of the next.
        AppsFlyerLib.getInstance().conversionData = AppsFlyerLib.ORGANIC
        AppLinkData.deferredLink = null
    }

    @Test
    fun withoutNetworkTheGameOpensAtOnce() {
        // With no active network the game opens without asking the server, so no strategy is
        // saved.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertTrue(launchMain().shownFragment() is StartGameFragment)
        assertNull(preferences.getPrefsString(STRATEGY_KEY))
    }

    @Test
    fun aScreenPickedAfterTheAppWentToTheBackgroundShowsWhenItReturns() {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        // The activity is stopped and its state saved before the looper is idled, so the routing
        // finishes while it is in the background. The restarted activity must still show the game.
        controller.pause().stop().saveInstanceState(Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.restart().resume().get().shownFragment() is StartGameFragment)
    }

    @Test
    fun organicInstallGetsAnEmptyLinkSoPushIsDisabledAndTheGameOpens() {
        // Organic by default. Besides opening the game, start-up sets the Facebook app id the
        // server hands out, disables push and saves the organic flag as true.
        assertTrue(launchMain().shownFragment() is StartGameFragment)
        assertEquals(LinkServerFixture.FACEBOOK_APP_ID, FacebookSdk.getApplicationId())
        assertTrue(OneSignal.isPushDisabled)
        assertTrue(preferences.getPrefsBoolean(ORGANIC_KEY))
    }

    @Test
    fun nonOrganicInstallOpensTheServersLinkAndLaterTheSavedHomeLink() {
        // Non-organic conversion data: media_source, campaign and af_sub3 come back in the link as
        // a, c and s3. The space in "x 3" is encoded as +.
        AppsFlyerLib.getInstance().conversionData =
            mapOf("af_status" to "Non-organic", "media_source" to "partner", "campaign" to "spring", "af_sub3" to "x 3")
        val link = loadedUrl(launchMain().shownFragment())
        assertTrue(link.startsWith(LinkServerFixture.server.url) && link.endsWith("a=partner&c=spring&s3=x+3"))
        assertFalse(preferences.getPrefsBoolean(ORGANIC_KEY))
        // The first link served is saved as the home link.
        assertEquals(link, preferences.getPrefsString(HOME_LINK_KEY))

        // After the saved home link is replaced, the next start opens that saved link rather than
        // a fresh one. It records the PreviousURL strategy and leaves push on.
        preferences.save(HOME_LINK_KEY, "http://127.0.0.1/home")
        assertEquals("http://127.0.0.1/home", loadedUrl(launchMain().shownFragment()))
        assertEquals("PreviousURL", preferences.getPrefsString(STRATEGY_KEY))
        assertFalse(OneSignal.isPushDisabled)
    }

    @Test
    fun facebookDeferredLinkAttributesAnInstallThatAppsFlyerCallsOrganic() {
        // AppsFlyer still reports organic here. The deferred link's affiliate and campaign fill a
        // and c, and s3 becomes organic.
        AppLinkData.deferredLink = Uri.parse("bigrhino://open?affiliate=fb&campaign=summer")
        assertTrue(loadedUrl(launchMain().shownFragment()).endsWith("a=fb&c=summer&s3=organic"))
    }

    @Test
    fun serverErrorOpensTheGame() {
        // With the server stopped, the request fails, so the game opens and no strategy is saved.
        // The finally block starts the server again, on the same port, for later tests.
        LinkServerFixture.server.stop()
        try {
            assertTrue(launchMain().shownFragment() is StartGameFragment)
            assertNull(preferences.getPrefsString(STRATEGY_KEY))
        } finally {
            LinkServerFixture.server.start()
        }
    }

    @Test
    fun conversionEventsGoToAnalyticsForOrganicInstallsOnly() {
        // The analytics instance is shared across tests, so its list is cleared first.
        val events = Firebase.analytics.loggedEvents
        events.clear()
        // Events reach analytics only while the organic flag is true; with it false nothing is
        // logged.
        preferences.save(ORGANIC_KEY, false)
        LoGIvent.logEvent(LoGIvent.REG_KEY, preferences)
        assertTrue(events.isEmpty())

        preferences.save(ORGANIC_KEY, true)
        LoGIvent.logEvent(LoGIvent.REG_KEY, preferences)
        LoGIvent.logEvent(LoGIvent.DEP_KEY, preferences)
        // REG_KEY and DEP_KEY become sign_up and purchase, the latter carrying a value of 10.0.
        assertEquals(listOf("sign_up", "purchase"), events.map { it.first })
        assertEquals("complete", events[0].second.getString("registration"))
        assertEquals(10.0, events[1].second.getDouble("value"), 0.0)

        // An unknown event name adds nothing to analytics and writes an error log that mentions
        // the name.
        LoGIvent.logEvent("refund", preferences)
        assertEquals(2, events.size)
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.msg.contains("refund") })
    }

    @Test
    fun openFragmentShowsItInTheContainerAndCloseFragmentRemovesIt() {
        val activity = launchMain()
        activity.shownFragment()
        val fragment = Fragment(R.layout.dialog)
        activity.openFragment(fragment)
        assertSame(fragment, activity.shownFragment())
        activity.closeFragment(fragment)
        // Runs the pending removal so the container can be checked as empty straight away.
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.fragment_container))
    }

    private fun loadedUrl(fragment: Fragment): String {
        assertTrue(fragment is ViewFragment)
        // lastLoadedUrl is Robolectric's record of the WebView's last loadUrl call.
        return shadowOf(fragment.requireView() as WebView).lastLoadedUrl
    }
}
