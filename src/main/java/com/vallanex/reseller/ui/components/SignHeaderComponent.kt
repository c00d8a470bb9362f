/*
 * Inflates a vertical header and fills the title, sub title and instruction from styled
 * attributes, hiding the sub title and instruction when their attribute is absent; setSubTitle can
 * replace the sub title text later.
 */
package com.vallanex.reseller.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.vallanex.reseller.R
import kotlinx.android.synthetic.main.component_sign_header.view.*

class SignHeaderComponent @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(ctx, attributeSet, defStyleAttr) {
    init {
        val ta = ctx.obtainStyledAttributes(attributeSet, R.styleable.SignHeaderComponent)

        LayoutInflater.from(ctx).inflate(R.layout.component_sign_header, this, true)

        val txtId = ta.getResourceId(2, 0)
        val subTxtId = ta.getResourceId(1, 0)
        val instTxtId = ta.getResourceId(0, 0)

        // set title text
        if (txtId != 0) txtTitle.text = ctx.getString(txtId)
        // set sub title text
        if (subTxtId != 0) txtSubTitle.text = ctx.getString(subTxtId)
        else txtSubTitle.visibility = View.GONE
        // set instruction text
        if (instTxtId != 0) txtInstruction.text = ctx.getString(instTxtId)
        else txtInstruction.visibility = View.GONE
        // set Orientation
        orientation = VERTICAL

        ta.recycle()
    }

    // Only changes the text; if init hid the sub title because no attribute was given, it stays
    // hidden.
    fun setSubTitle(sub: String) {
        txtSubTitle.text = sub
    }
}
