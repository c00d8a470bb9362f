/*
 * Immutable data class carrying one English heading string in the field en.
 */
package com.vallanex.reseller.data.models

data class Headings(
    val en: String
) {}
