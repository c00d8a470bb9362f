/*
 * Shows one password rule as a numbered row. The rule number comes from a styled attribute (1 if
 * absent), is shown as the icon text, and picks the rule's title by matching five integer
 * resources. setType restyles the row for the three Globals.ValidationType values: valid and
 * invalid swap the number for an icon font glyph with a matching background and colour, while
 * default brings the number back in the primary text colour. Any other value leaves the row as it
 * is.
 */
package com.vallanex.reseller.ui.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.vallanex.reseller.R
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import kotlinx.android.synthetic.main.component_validation.view.*

class ValidationComponent @JvmOverloads constructor(
    val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(ctx, attributeSet, defStyleAttr) {

    // Kept after init so setType can show the number again when it returns to the default state.
    private var validationNo: Int = 0

    init {
        val ta = ctx.obtainStyledAttributes(attributeSet, R.styleable.ValidationComponent)

        LayoutInflater.from(ctx).inflate(R.layout.component_validation, this, true)

        // Defaults to 1. A number that matches none of the five resources leaves the title as
        // inflated, while the icon still shows the number.
        validationNo = ta.getInteger(0, 1)

        // set validation number
        icon.text = validationNo.toString()
        // set validation text
        when (validationNo) {
            ctx.resources.getInteger(R.integer.validation_1) -> {
                txtTitle.text = ctx.getString(R.string.pass_validation_1)
            }
            ctx.resources.getInteger(R.integer.validation_2) -> {
                txtTitle.text = ctx.getString(R.string.pass_validation_2)
            }
            ctx.resources.getInteger(R.integer.validation_3) -> {
                txtTitle.text = ctx.getString(R.string.pass_validation_3)
            }
            ctx.resources.getInteger(R.integer.validation_4) -> {
                txtTitle.text = ctx.getString(R.string.pass_validation_4)
            }
            ctx.resources.getInteger(R.integer.validation_5) -> {
                txtTitle.text = ctx.getString(R.string.pass_validation_5)
            }
        }
        // Set Background
        setBackgroundResource(R.drawable.password_validation_default_bg)
        // set padding
        val padding = ctx.resources.getDimensionPixelOffset(R.dimen.pass_validation_content_padding)
        // Set after the background, since setting a background drawable can apply that drawable's
        // own padding.
        setPadding(padding, padding, padding, padding)

        orientation = HORIZONTAL
        ta.recycle()
    }

    // Each branch compares against the value of one Globals.ValidationType entry. The valid and
    // invalid branches differ only in background, glyph and colour.
    fun setType(validationType: Int) {
        if (validationType == Globals.ValidationType.valid.value) {
            this.setBackgroundResource(R.drawable.password_validation_valid_bg)
            // set icon appearance
            Utils.setAppearance(ctx, icon, R.style.font_icon)
            // Applied after the appearance, so this pixel size overrides any size from the style.
            icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.resources.getDimension(R.dimen.fontSmaller))
            // set icon image
            icon.text = ctx.getString(R.string.ic_correct)
            // set text color
            icon.setTextColor(Utils.getColor(ctx,R.color.colorPassTextValid))
            txtTitle.setTextColor(Utils.getColor(ctx,R.color.colorPassTextValid))
        }
        else if (validationType == Globals.ValidationType.invalid.value) {
            this.setBackgroundResource(R.drawable.password_validation_invalid_bg)
            // set icon appearance
            Utils.setAppearance(ctx, icon, R.style.font_icon)
            icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.resources.getDimension(R.dimen.fontSmaller))
            // set icon image
            icon.text = ctx.getString(R.string.ic_error)
            // set text color
            icon.setTextColor(Utils.getColor(ctx,R.color.colorPassTextInValid))
            txtTitle.setTextColor(Utils.getColor(ctx,R.color.colorPassTextInValid))

        } else if (validationType == Globals.ValidationType.default.value) {
            // Returns to the look set in init, showing validationNo again instead of a glyph.
            this.setBackgroundResource(R.drawable.password_validation_default_bg)
            // set icon appearance
            Utils.setAppearance(ctx, icon, R.style.reg_smaller_font)
            // set icon image
            icon.text = validationNo.toString()
            // set text color
            icon.setTextColor(Utils.getColor(ctx,R.color.textColorPrimary))
            txtTitle.setTextColor(Utils.getColor(ctx,R.color.textColorPrimary))

        }
    }
}
