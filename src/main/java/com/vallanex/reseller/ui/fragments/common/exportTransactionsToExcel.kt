/*
 * A suspending function that calls exportToExcel on the given transactions log fragment.
 */
package com.vallanex.reseller.ui.fragments.common

internal suspend fun exportTransactionsToExcel(fragment: TransactionsLogFragment) {
    fragment.exportToExcel()
}
