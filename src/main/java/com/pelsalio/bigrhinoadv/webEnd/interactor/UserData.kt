/*
 * Holds the result of getUserData: status is true only alongside a non-empty link.
 */
package com.pelsalio.bigrhinoadv.webEnd.interactor

data class UserData(
    var status: Boolean = false,
    var link: String = ""
)
