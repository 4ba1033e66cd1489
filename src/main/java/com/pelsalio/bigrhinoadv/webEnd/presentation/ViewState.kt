/*
 * Screen states a presenter emits: Loading first, then Game, or WebView with its link.
 */
package com.pelsalio.bigrhinoadv.webEnd.presentation

sealed class ViewState {
    object Loading: ViewState()
    object Game: ViewState()
    data class WebView(val link: String): ViewState()
}
