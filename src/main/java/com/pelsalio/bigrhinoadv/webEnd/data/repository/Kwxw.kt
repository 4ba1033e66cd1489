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

class Kwxw(private var context: Context) {

    companion object {
        private val Get_Url = "https://backend.example/"

        private val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        private val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()

        val service: ApiService = Retrofit.Builder()
                .baseUrl(Get_Url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(ApiService::class.java)
    }

    fun getMainDat(attributionParams: AttributionParams): Single<DatFormat> {
        // Organic installs carry no affiliate or campaign data
        return if (attributionParams.isOrganic()) {
            service.requestAppLinks(
                    appname = context.packageName,
                    fireId = attributionParams.getFirebaseId(),
                    appsfId = attributionParams.getAppsflyerUid(),
                    sub3 = attributionParams.getSub3(),
                    gaid = attributionParams.getGaid(),
                    oneId = attributionParams.getOnesignalId()
            ).subscribeOn(Schedulers.io())

        } else {
            service.requestAppLinks(
                    appname = context.packageName,
                    fireId = attributionParams.getFirebaseId(),
                    appsfId = attributionParams.getAppsflyerUid(),
                    affiliate = attributionParams.getAffiliate(),
                    campaign = attributionParams.getCampaign(),
                    sub3 = attributionParams.getSub3(),
                    gaid = attributionParams.getGaid(),
                    oneId = attributionParams.getOnesignalId()
            ).subscribeOn(Schedulers.io())
        }
    }

    fun getFacebookCredentials(): Single<FbFormat> {
        return service.requestFacebookCredentials()
                .subscribeOn(Schedulers.io())
                .onErrorReturn { FbFormat() }
    }
}
