package com.vallanex.reseller.data.models

/**
 * Same five counters as the Firefox stats.
 */
typealias EdgeWebPush = FirefoxWebPush
