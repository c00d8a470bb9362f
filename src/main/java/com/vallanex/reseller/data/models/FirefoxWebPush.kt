/*
 * Immutable data class holding five Firefox web push delivery counters.
 */
package com.vallanex.reseller.data.models

data class FirefoxWebPush(
    val converted: Int,
    val errored: Int,
    val failed: Int,
    val received: Int,
    val successful: Int
) {}
