/*
 * Mutable holder pairing a title, a percentage kept as text, and an integer color.
 */
package com.vallanex.reseller.data.models.home

class HomeReportPie(var title: String, var percentage: String, var color: Int) {
}
