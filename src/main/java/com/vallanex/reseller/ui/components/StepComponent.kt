/*
 * Shows one step as an icon and label, with a normal and a selected icon read from styled
 * attributes; select and unSelect swap the icon and its background between the two looks, and init
 * applies one of them from a boolean attribute.
 */
package com.vallanex.reseller.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.vallanex.reseller.R
import kotlinx.android.synthetic.main.component_step.view.*

class StepComponent @JvmOverloads constructor(
    private val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(ctx, attributeSet, defStyleAttr) {
    /// image resource
    var icon: Int = 0
    // Public so callers can swap icons, but a change only shows on the next select or unSelect
    // call.
    var selectedIcon: Int = 0

    init {
        val ta = ctx.obtainStyledAttributes(attributeSet, R.styleable.StepComponent)

        LayoutInflater.from(ctx).inflate(R.layout.component_step, this, true)
        // set step icons resources
        val txtId = ta.getResourceId(3, 0)
        icon = ta.getResourceId(0, 0)
        selectedIcon = ta.getResourceId(2, 0)
        val isSelected = ta.getBoolean(1, false)
        // set step text
        txt.text = ctx.getString(txtId)
        // Runs after both icon ids are assigned above, because select and unSelect read them.
        if (isSelected) select()
        else unSelect()
        // set Orientation
        orientation = VERTICAL

        ta.recycle()
    }

    fun select() {
        img.setImageResource(selectedIcon)
        img.setBackgroundResource(R.drawable.drawable_bank_transfer_selected_steps_bg)
    }

    fun unSelect() {
        img.setImageResource(icon)
        img.setBackgroundResource(R.drawable.drawable_bank_transfer_steps_bg)

    }
}
