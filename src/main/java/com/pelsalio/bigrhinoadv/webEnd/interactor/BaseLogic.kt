/*
 * Decides whether a non-empty link is available for the user. When online, it fetches Facebook
 * credentials from the server and initialises Facebook with them, reads attribution, stores the
 * organic flag, asks the server for link data and picks a URL by strategy. Each step starts only
 * after the previous Single succeeds, so Facebook init always precedes attribution. Failures from
 * attribution or the server data call become a default DatFormat instead of an error. An empty
 * link or no connection yields status false, and an empty link also disables push.
 */
package com.pelsalio.bigrhinoadv.webEnd.interactor

import android.util.Log

import com.pelsalio.bigrhinoadv.webEnd.data.local.AppInfo
import com.pelsalio.bigrhinoadv.webEnd.data.networking.NetworkState
import com.pelsalio.bigrhinoadv.webEnd.data.networking.entity.DatFormat
import com.pelsalio.bigrhinoadv.webEnd.data.networking.entity.FbFormat
import com.pelsalio.bigrhinoadv.webEnd.data.networking.entity.Strategy
import com.pelsalio.bigrhinoadv.webEnd.data.repository.AttributionRepository
import com.pelsalio.bigrhinoadv.webEnd.data.repository.LocalRepository
import com.pelsalio.bigrhinoadv.webEnd.data.repository.ServerRepository
import com.pelsalio.bigrhinoadv.webEnd.values.LOG_TAG
import com.onesignal.OneSignal

import io.reactivex.Single

class BaseLogic(
        private val webData: ServerRepository,
        private val hereData: LocalRepository,
        private val attributionRepository: AttributionRepository,
        private val appInfo: AppInfo) {

    fun getUserData(): Single<UserData> {
        return if (NetworkState.isConnected(appInfo.context)) {
            getLinkingData()
                    .flatMap { link ->
                        if (link.isEmpty()) {
                            // This runs only when online and the resolved link is empty. Offline,
                            // push is left as it is.
                            OneSignal.disablePush(true)
                            Single.just(UserData(status = false))
                        } else {
                            Single.just(UserData(status = true, link = link))
                        }
                    }
        } else {
            // Offline skips every network step, so nothing is saved or initialised.
            Single.just(UserData(status = false))
        }
    }

    fun initFacebook(): Single<FbFormat> {
        return webData.getFacebookCredentials()
                .doOnSuccess { format ->
                    Log.d(LOG_TAG, this::class.java.simpleName + " init fb creds: " + format)
                    attributionRepository.initFb(format.appId, format.clientToken)
                }
    }

    fun getLinkingData(): Single<String> {
        return initFacebook()
                .flatMap {
                    Log.d(LOG_TAG, "initFb")
                    getServerData()
                }
    }

    fun getServerData(): Single<String> {
        return attributionRepository.getAttr()
                .flatMap { params ->
                    Log.d(LOG_TAG, "get tracking url params $params")
                    // The organic flag is saved before the server call, so it persists even when
                    // getMainDat fails.
                    hereData.saveOrganicStatus(params.isOrganic)
                    webData.getMainDat(params)
                }
                .doOnSuccess { format ->
                    hereData.saveLinkingData(format)
                }
                .onErrorReturn { e ->
                    e.printStackTrace()
                    // Swallows errors from getAttr, getMainDat or saveLinkingData, so the chain
                    // still emits a result built from a default DatFormat.
                    DatFormat()
                }
                .flatMap { data ->
                    Log.d(LOG_TAG, "linking com.pelsalio.bigrhinoadv.`cellular-automaton`.getData $data")
                    when (data.strategy) {
                        Strategy.PreviewURL -> Single.just(data.url)
                        // The server's url is ignored here, and the stored home link is returned
                        // instead.
                        Strategy.PreviousURL -> Single.just(hereData.getHomeLink())
                    }
                }
    }
}
