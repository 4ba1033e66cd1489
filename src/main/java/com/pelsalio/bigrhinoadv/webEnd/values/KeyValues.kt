package com.pelsalio.bigrhinoadv.webEnd.values

const val HandM = "home_link"
const val Indicator = "Organic"
const val Methodology = "url_strategy"
const val Niwiwwqq = "DEV_KEY_PLACEHOLDER"
const val Ojwnwd = "APP_ID_PLACEHOLDER"
const val URL_KEY = "LAST_link"
const val LOG_TAG = "APP_TAG"
