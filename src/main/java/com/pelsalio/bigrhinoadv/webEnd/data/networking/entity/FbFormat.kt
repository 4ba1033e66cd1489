/*
 * Maps the app_id and client_token JSON fields of the credentials response; both default to empty
 * strings.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.networking.entity

import com.google.gson.annotations.SerializedName

data class FbFormat(
        @SerializedName("app_id") var appId: String = "",
        @SerializedName("client_token") var clientToken: String = "")
