/*
 * Callback for saved-account rows, passing the position to select or delete.
 */
package com.vallanex.reseller.interfaces

   interface OnSavedAccountClicked {
    fun onSelect(position: Int)

    fun onDelete(position: Int)
}
