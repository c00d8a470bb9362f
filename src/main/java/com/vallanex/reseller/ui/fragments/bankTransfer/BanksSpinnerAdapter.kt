/*
 * Supplies spinner rows from a list of strings using the item_spinner layout, and treats the row
 * at position 0 differently from the rest.
 */
package com.vallanex.reseller.ui.fragments.bankTransfer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.vallanex.reseller.R

class BanksSpinnerAdapter(context: Context, private val items: ArrayList<String>) :
    ArrayAdapter<String>(context, R.layout.item_spinner, items) {

    // The first entry is a hint: shown greyed out and not selectable
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: TextView = super.getDropDownView(position, convertView, parent) as TextView

        // The view's own text colors are saved in its tag the first time it is seen, so a recycled
        // view that was greyed for position 0 gets its colors back at other positions.
        if (view.tag == null) {
            view.tag = view.textColors
        }
        if (position == 0) {
            view.setTextColor(Color.GRAY)
        } else {
            (view.tag as? ColorStateList)?.let { view.setTextColor(it) }
        }
        return view
    }

    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
