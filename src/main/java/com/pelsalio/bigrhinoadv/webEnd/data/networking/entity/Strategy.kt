/*
 * Lists the two values a link response can carry in its strategy field.
 */
package com.pelsalio.bigrhinoadv.webEnd.data.networking.entity

enum class Strategy {
    PreviewURL,
    PreviousURL
}
