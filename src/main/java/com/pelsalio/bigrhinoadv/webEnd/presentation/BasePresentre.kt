/*
 * Turns the user data stream from BaseLogic into a ViewState stream that starts at Loading. The
 * init block subscribes to getUserData at once, and subscribeForViewState replays the latest state
 * on the main thread. Both subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package com.pelsalio.bigrhinoadv.webEnd.presentation

import com.pelsalio.bigrhinoadv.webEnd.interactor.BaseLogic
import com.pelsalio.bigrhinoadv.webEnd.interactor.UserData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class BasePresentre(private val interactor: BaseLogic) {

    private val disposable = CompositeDisposable()
    /**
     * BehaviorSubject replays the latest state to each new subscriber, so a view that subscribes
     * after the data arrives still gets WebView or Game, not only Loading.
     */
    private val viewState = BehaviorSubject.createDefault<ViewState>(ViewState.Loading)

    init {
        disposable.add(interactor.getUserData()
            .subscribe({ userData -> resolveViewState(userData) },
                { error ->
                    error.printStackTrace()
                    // Any failure in the user data stream falls back to Game, so the view never
                    // stays on Loading after an error.
                    viewState.onNext(ViewState.Game)
                }))
    }

    fun subscribeForViewState(onNext: (ViewState) -> Unit, onError: (Throwable) -> Unit) {

        disposable.add(
            viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state -> onNext(state)
                }, { error -> onError(error) })
        )

    }

    private fun resolveViewState(userData: UserData) {
        // WebView is chosen only when status is true and link is non-empty. For example, status
        // true with an empty link gives Game, and so does status false with any link.
        val state = if (userData.status) {
            if (userData.link.isNotEmpty()) {
                ViewState.WebView(userData.link)
            } else ViewState.Game
        } else ViewState.Game
        viewState.onNext(state)
    }

    fun onDestroy() {
        disposable.dispose()
    }

}
