// Stand-in for the link server behind ServerRepository (the real one can't be had): a small HTTP
// server on loopback. "real/facebook" gives the app's Facebook credentials; "real" gives an organic
// install an empty url, and a non-organic one a url on loopback that carries its affiliate,
// campaign and sub3, with strategy PreviewURL the first time that install (uid) asks and
// PreviousURL after that.
package com.pelsalio.bigrhinoadv.linkserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

class LinkServer(private val facebookAppId: String, private val facebookClientToken: String) {

    private val askedUids = ConcurrentHashMap.newKeySet<String>()
    private var server: HttpServer? = null
    var port = 0
        private set
    val url get() = "http://127.0.0.1:$port/"

    /** Starts on a free port the first time, and on the same port again after stop(). */
    fun start(): LinkServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/real") { exchange -> exchange.use { answer(it) } }
        server.start()
        this.server = server
        port = server.address.port
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        val body = when (exchange.requestURI.path) {
            "/real/facebook" -> mapOf("app_id" to facebookAppId, "client_token" to facebookClientToken)
            "/real" -> link(query(exchange.requestURI.rawQuery))
            else -> null
        }
        val bytes = Gson().toJson(body ?: mapOf("error" to "not found")).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun link(query: Map<String, String>): Map<String, String> {
        val affiliate = query["a"].orEmpty()
        val campaign = query["c"].orEmpty()
        if (affiliate.isEmpty() && campaign.isEmpty()) {
            return mapOf("url" to "", "strategy" to "PreviewURL")
        }
        val firstAsk = askedUids.add(query["uid"].orEmpty())
        val params = listOf("a" to affiliate, "c" to campaign, "s3" to query["s3"].orEmpty())
            .joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
        return mapOf(
            "url" to "${url}landing?$params",
            "strategy" to if (firstAsk) "PreviewURL" else "PreviousURL"
        )
    }

    private fun query(rawQuery: String?): Map<String, String> =
        rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate { pair ->
            val key = pair.substringBefore("=")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(pair.substringAfter("=", ""), "UTF-8")
        }
}
