/*
 * Shared string constants used as preference keys, SDK identifiers, a bundle argument key and the
 * log tag.
 */
package com.pelsalio.bigrhinoadv.webEnd.values

const val HOME_LINK_KEY = "home_link"
const val ORGANIC_KEY = "Organic"
const val STRATEGY_KEY = "url_strategy"
const val APPSFLYER_DEV_KEY = "DEV_KEY_PLACEHOLDER"
const val ONESIGNAL_APP_ID = "APP_ID_PLACEHOLDER"
const val URL_KEY = "LAST_link"
const val LOG_TAG = "APP_TAG"
