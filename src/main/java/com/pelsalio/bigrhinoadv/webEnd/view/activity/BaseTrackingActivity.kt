/*
 * Base activity that builds the data and attribution repositories in onCreate and wires them into
 * BaseLogic and a BasePresentre. It then routes each emitted ViewState to openGame or openWebview.
 * Subclasses override those two hooks to show real screens, while the base versions only log. The
 * presenter lives from onCreate to onDestroy, where its subscriptions are disposed and the
 * reference is cleared.
 */
package com.pelsalio.bigrhinoadv.webEnd.view.activity

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.pelsalio.bigrhinoadv.webEnd.data.attribution.FacebookSource
import com.pelsalio.bigrhinoadv.webEnd.data.attribution.GoogleSource
import com.pelsalio.bigrhinoadv.webEnd.data.attribution.PushInitilizer
import com.pelsalio.bigrhinoadv.webEnd.data.local.AppInfo
import com.pelsalio.bigrhinoadv.webEnd.data.local.Preferences
import com.pelsalio.bigrhinoadv.webEnd.data.repository.AttributionRepository
import com.pelsalio.bigrhinoadv.webEnd.data.repository.LocalRepository
import com.pelsalio.bigrhinoadv.webEnd.data.repository.ServerRepository
import com.pelsalio.bigrhinoadv.webEnd.interactor.BaseLogic
import com.pelsalio.bigrhinoadv.webEnd.presentation.BasePresentre
import com.pelsalio.bigrhinoadv.webEnd.presentation.ViewState
import com.pelsalio.bigrhinoadv.webEnd.values.LOG_TAG

abstract class BaseTrackingActivity : AppCompatActivity() {

    /**
     * Nullable because it is created in onCreate and cleared in onDestroy. It is public, so
     * subclasses can reach it.
     */
    var presenter: BasePresentre? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every dependency receives applicationContext rather than the activity itself.
        val initilizer = PushInitilizer(applicationContext)
        val facebook = FacebookSource(applicationContext)
        val gidRepo = GoogleSource(applicationContext)
        val preferences = Preferences(applicationContext)
        val serverRepository = ServerRepository(applicationContext)
        val localRepository = LocalRepository(preferences)
        val attributionRepository = AttributionRepository(initilizer, facebook, gidRepo)
        val appInfo = AppInfo(applicationContext)

        val useCase = BaseLogic(serverRepository, localRepository, attributionRepository, appInfo)
        presenter = BasePresentre(useCase)

        // Subscribing right after construction means the BehaviorSubject delivers Loading first,
        // then the resolved state once user data arrives. Both callbacks run on the main thread.
        presenter?.subscribeForViewState(::handleViewState, ::handleError)

    }

    private fun handleError(error: Throwable) {
        Log.d(LOG_TAG, "${this::class.java.simpleName} handle state error: ${error.message}")
    }

    private fun handleViewState(viewState: ViewState) {
        Log.d(LOG_TAG, "${this::class.java.simpleName} viewstate: $viewState")
        Log.d(LOG_TAG, "${this::class.java.simpleName} thread ${Thread.currentThread().name}")
        // Loading triggers no action, so whatever layout the subclass set stays visible until Game
        // or WebView arrives.
        when (viewState) {
            is ViewState.Loading -> {
            }
            is ViewState.WebView -> {
                openWebview(viewState.link)
            }
            is ViewState.Game -> {
                openGame()
            }
        }
    }

    open fun openGame() {
        Log.d(this::class.java.name, "openGame")
    }

    open fun openWebview(link: String) {
        Log.d(this::class.java.name, "open webview wtih link: $link")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes both the user data and view state subscriptions, so no later state reaches this
        // destroyed activity.
        presenter?.onDestroy()
        presenter = null
    }
}
