package com.vallanex.reseller.data.models

/**
 * Notification contents have the same shape as the headings.
 */
typealias Contents = Headings
