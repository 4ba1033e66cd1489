/*
 * Holds a link response: a URL and a Strategy, defaulting to an empty URL and PreviewURL when
 * built without arguments.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.networking.entity

import com.google.gson.annotations.SerializedName

data class DatFormat(
    @SerializedName("url") var url: String = "",
    @SerializedName("strategy") var strategy: Strategy = Strategy.PreviewURL
)
