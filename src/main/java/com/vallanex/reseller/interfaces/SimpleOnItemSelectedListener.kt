/*
 * Spinner selection listener whose two callbacks both do nothing, so a subclass overrides only
 * onItemSelected or onNothingSelected as it needs.
 */
package com.vallanex.reseller.interfaces

import android.view.View
import android.widget.AdapterView

   open class SimpleOnItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        index: Int,
        id: Long
    ) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
