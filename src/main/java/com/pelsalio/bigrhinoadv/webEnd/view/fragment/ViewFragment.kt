/*
 * Shows the URL_KEY argument in a WebView that is the fragment's whole layout, after first saving
 * that link as the home link.
 */
package com.pelsalio.bigrhinoadv.webEnd.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.pelsalio.bigrhinoadv.R
import com.pelsalio.bigrhinoadv.webEnd.data.local.Preferences
import com.pelsalio.bigrhinoadv.webEnd.values.HOME_LINK_KEY
import com.pelsalio.bigrhinoadv.webEnd.values.URL_KEY

class ViewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val webView = inflater.inflate(R.layout.fragment_view, container, false) as WebView
        // A missing argument becomes an empty string, which is both saved and loaded.
        val link = requireArguments().getString(URL_KEY).orEmpty()
        // Kept as the home link, which a later PreviousURL answer reopens.
        Preferences(requireContext()).save(HOME_LINK_KEY, link)
        // Setting any WebViewClient makes the WebView open followed links itself rather than
        // passing them to another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(link)
        return webView
    }
}
