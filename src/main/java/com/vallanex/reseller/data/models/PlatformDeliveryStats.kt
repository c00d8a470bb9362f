/*
 * Groups web push delivery stats for Chrome, Edge and Firefox.
 */
package com.vallanex.reseller.data.models

data class PlatformDeliveryStats(
    val chrome_web_push: ChromeWebPush,
    val edge_web_push: EdgeWebPush,
    val firefox_web_push: FirefoxWebPush
)
