/*
 * Attribution result whose defaults describe an organic install with sub3 "organic".
 */
package com.pelsalio.bigrhinoadv.webEnd.data.attribution

data class NamingData(
        var isOrganic: Boolean = true,
        var affiliate: String = "",
        var campaign: String = "",
        var sub3: String = "organic"
)
