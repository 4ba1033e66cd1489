/*
 * Carries the attribution values for one request. The defaults describe an organic install: sub3
 * is "organic" and every id is empty. The fields are vars so the repository can fill in ids after
 * construction.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.repository

data class AttributionParams(
        var isOrganic: Boolean = true,
        var affiliate: String = "",
        var campaign: String = "",
        var sub3: String = "organic",
        var gaid: String = "",
        var firebaseId: String = "",
        var appsflyerUid: String = "",
        var onesignalId: String = ""
)
