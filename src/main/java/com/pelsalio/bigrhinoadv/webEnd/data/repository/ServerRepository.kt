/*
 * Builds one shared Retrofit ApiService over OkHttp with RxJava2 call adapters, then wraps its two
 * requests. getMainDat sends install attribution identifiers and yields link data, and
 * getFacebookCredentials yields credentials. Both subscribe on the IO scheduler, so callers pick
 * their own observing thread.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.repository

import android.content.Context

import com.pelsalio.bigrhinoadv.webEnd.data.networking.ApiService
import com.pelsalio.bigrhinoadv.webEnd.data.networking.entity.DatFormat
import com.pelsalio.bigrhinoadv.webEnd.data.networking.entity.FbFormat

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ServerRepository(private var context: Context) {

    companion object {
        /**
         * The server.url system property overrides the default base URL. It is read once, when the
         * companion initializes, so later changes have no effect.
         */
        private val BASE_URL = System.getProperty("server.url") ?: "https://backend.example/"

        /**
         * BODY level logs full request and response bodies, including the identifiers that
         * getMainDat sends.
         */
        private val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        private val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()

        /**
         * Built once and shared by every ServerRepository instance, so the timeouts and connection
         * pool are common to all of them.
         */
        val service: ApiService = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(ApiService::class.java)
    }

    fun getMainDat(attributionParams: AttributionParams): Single<DatFormat> {
        // Organic installs carry no affiliate or campaign data
        return if (attributionParams.isOrganic) {
            // Affiliate and campaign are omitted here, so they take the defaults declared in
            // ApiService. Note that gaid is sent as sub4.
            service.requestAppLinks(
                    pack = context.packageName,
                    uuid = attributionParams.firebaseId,
                    uid = attributionParams.appsflyerUid,
                    sub3 = attributionParams.sub3,
                    sub4 = attributionParams.gaid,
                    onesignalId = attributionParams.onesignalId
            ).subscribeOn(Schedulers.io())

        } else {
            service.requestAppLinks(
                    pack = context.packageName,
                    uuid = attributionParams.firebaseId,
                    uid = attributionParams.appsflyerUid,
                    affiliate = attributionParams.affiliate,
                    campaign = attributionParams.campaign,
                    sub3 = attributionParams.sub3,
                    sub4 = attributionParams.gaid,
                    onesignalId = attributionParams.onesignalId
            ).subscribeOn(Schedulers.io())
        }
    }

    fun getFacebookCredentials(): Single<FbFormat> {
        return service.requestFacebookCredentials()
                .subscribeOn(Schedulers.io())
                .onErrorReturn { FbFormat() }
    }
}
