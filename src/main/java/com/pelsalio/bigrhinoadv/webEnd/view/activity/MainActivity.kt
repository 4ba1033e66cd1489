/*
 * Main screen that swaps fragments in one container: the game start fragment for Game, and a
 * ViewFragment carrying the link in its arguments for WebView. Two helpers show or remove any
 * other fragment with fade or close transitions.
 */
package com.pelsalio.bigrhinoadv.webEnd.view.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.pelsalio.bigrhinoadv.R
import com.pelsalio.bigrhinoadv.game.presentation.StartGameFragment
import com.pelsalio.bigrhinoadv.webEnd.values.URL_KEY
import com.pelsalio.bigrhinoadv.webEnd.view.fragment.ViewFragment

class MainActivity : BaseTrackingActivity() {

    private val fragment_container = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content is set before super.onCreate, so the container exists before the base class
        // starts the presenter.
        setContentView(R.layout.activity_main)
        super.onCreate(savedInstanceState)
    }

    override fun openGame() {
        // commitAllowingStateLoss lets the swap go through even if a state arrives after the
        // activity saved its state. The cost is that this transaction may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(fragment_container, StartGameFragment()).commitAllowingStateLoss()
    }

    fun openFragment(fragment: Fragment) {
        // The fragment is tagged with its simple class name, so a later lookup by that tag can
        // find it.
        supportFragmentManager.beginTransaction()
            .replace(fragment_container, fragment, fragment::class.java.simpleName)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commitAllowingStateLoss()
    }

    override fun openWebview(link: String) {
        val bundle = Bundle().apply {
            // The link is stored under URL_KEY in the fragment arguments, which the system keeps
            // when it re-creates the fragment.
            putString(URL_KEY, link)
        }
        supportFragmentManager.beginTransaction().replace(fragment_container, ViewFragment().apply {
            arguments = bundle
        }).commitAllowingStateLoss()
    }

    /**
     * Removes the given fragment with a close transition, leaving the container empty unless
     * another fragment is added.
     */
    fun closeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            .commitAllowingStateLoss()
    }
}
