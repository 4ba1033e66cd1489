/*
 * Converts naming data into AttributionParams and flattens those params into a map of strings
 * keyed by field name.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.repository

import com.pelsalio.bigrhinoadv.webEnd.data.attribution.NamingData

/**
 * Copies only the four naming fields; gaid, firebaseId, appsflyerUid and onesignalId keep their
 * defaults until they are set later.
 */
fun NamingData.toAttributionParams() : AttributionParams {
    return AttributionParams(isOrganic, affiliate, campaign, sub3)
}

/**
 * onesignalId is left out of the map, and isOrganic is written as the text true or false.
 */
fun AttributionParams.toMap(): Map<String, String> {
    val map = mapOf(
            "isOrganic" to isOrganic.toString(),
            "affiliate" to affiliate,
            "campaign" to campaign,
            "sub3" to sub3,
            "gaid" to gaid,
            "firebaseId" to firebaseId,
            "appsflyerUid" to appsflyerUid
    )
    return map

}
