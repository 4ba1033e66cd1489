/*
 * Declares the Retrofit endpoints, each returning an RxJava Single parsed into the entity classes.
 * Two overloads fetch a link result from the same path and differ only in their query parameters;
 * a third fetches the Facebook SDK credentials.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.networking

import com.pelsalio.bigrhinoadv.webEnd.data.networking.entity.DatFormat
import com.pelsalio.bigrhinoadv.webEnd.data.networking.entity.FbFormat

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    @GET("real")
    fun requestAppLinks(
        @Query("app") pack: String,
        @Query("uuid") uuid: String,
        @Query("uid") uid: String,
        @Query("s2") onesignalId: String,
        @Query("s3") sub3: String,
        @Query("s4") sub4: String
    ): Single<DatFormat>

    /**
     * Same path as the overload above, but it also sends affiliate as a and campaign as c.
     */
    @GET("real")
    fun requestAppLinks(
        @Query("app") pack: String,
        @Query("uuid") uuid: String,
        @Query("uid") uid: String,
        @Query("a") affiliate: String,
        @Query("c") campaign: String,
        @Query("s2") onesignalId: String,
        @Query("s3") sub3: String,
        @Query("s4") sub4: String
    ): Single<DatFormat>

    /**
     * Takes no parameters; its appId and clientToken fields match the arguments of
     * AttributionRepository.initFb.
     */
    @GET("real/facebook")
    fun requestFacebookCredentials(): Single<FbFormat>
}
