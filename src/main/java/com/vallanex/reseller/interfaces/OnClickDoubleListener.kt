/*
 * Row callback reporting which position's transaction-log or manage button was clicked.
 */
package com.vallanex.reseller.interfaces

   interface OnClickDoubleListener {
    fun onTransLogClick(position: Int)
    fun onManageBtnClick(position: Int)
}
