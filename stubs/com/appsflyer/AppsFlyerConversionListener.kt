// Stand-in for AppsFlyer's conversion listener (the AppsFlyer SDK is not served here): only the
// members that the project's code implements.
package com.appsflyer

/**
 * Has only the two conversion callbacks; AppsFlyer's interface also declares app-open attribution
 * ones.
 */
interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: Map<String, Any>)
    fun onConversionDataFail(errorMessage: String)
}
