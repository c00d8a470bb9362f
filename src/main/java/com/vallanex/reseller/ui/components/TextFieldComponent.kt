/*
 * Wraps a titled text field whose title, hint and input kind come from styled attributes. The
 * input kind is matched against integer resources for email, password and phone, and only the
 * password kind shows a button that switches the text between hidden and visible, tracked in the
 * button's tag (0 hidden, 1 shown). Alignment follows Globals.lang: left for "en", right
 * otherwise. Child view state is saved into this view's own Bundle instead of the shared
 * container, where equal child ids in several copies of this component would collide.
 */
package com.vallanex.reseller.ui.components

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.vallanex.reseller.R
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import kotlinx.android.synthetic.main.component_textfield.view.*

class TextFieldComponent @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(ctx, attributeSet, defStyleAttr) {
    init {
        val ta = ctx.obtainStyledAttributes(attributeSet, R.styleable.TextFieldComponent)

        LayoutInflater.from(ctx).inflate(R.layout.component_textfield, this, true)

        if (ta.getResourceId(1, 0) != 0)
            txtTitle.text = ctx.getString(ta.getResourceId(1, 0))

        if (ta.getResourceId(0, 0) != 0)
            etField.hint = ctx.getString(ta.getResourceId(0, 0))

        // 0 when the attribute is absent; it then matches none of the cases below unless one of
        // those resources is 0, so the field keeps the layout's input type.
        val inputType = ta.getInteger(2, 0)

        when (inputType) {
            ctx.resources.getInteger(R.integer.email) -> {
                etField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            ctx.resources.getInteger(R.integer.password) -> {
                // Starts in the hidden state, so the first tap on the toggle shows the password.
                icTogglePassword.tag = 0
                etField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            ctx.resources.getInteger(R.integer.phone) -> {
                etField.inputType = InputType.TYPE_CLASS_PHONE
            }
        }

        // set toggle password visibility
        icTogglePassword.visibility = if (inputType == ctx.resources.getInteger(R.integer.password))
            View.VISIBLE else View.GONE
        // set Gravity
        etField.gravity = Gravity.CENTER_VERTICAL or if (Globals.lang == "en") Gravity.LEFT else Gravity.RIGHT

        // toggle password onClickListener
        icTogglePassword.setOnClickListener {
            // The tag is only set in the password case; for other kinds the button is GONE and
            // cannot be tapped. The appearance is reapplied after each switch because setting a
            // password input type can change the field's typeface.
            if (icTogglePassword.tag == 0) {
                // show password
                etField.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // update toggle button icon
                icTogglePassword.text = ctx.getString(R.string.ic_show)
                // update toggle button tag
                icTogglePassword.tag = 1
            } else {
                // hide password
                etField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // update toggle button icon
                icTogglePassword.text = ctx.getString(R.string.ic_hide)
                // update toggle button tag
                icTogglePassword.tag = 0
            }
            // set text appearance
            Utils.setAppearance(ctx, etField, R.style.medium_small_font)
        }
        // set text appearance
        Utils.setAppearance(ctx, etField, R.style.medium_small_font)
        // set orientation
        orientation = VERTICAL
        ta.recycle()
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Keeps children from writing their own entries into the shared container;
        // onSaveInstanceState stores their states instead.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Mirrors the save side, so children are restored only through onRestoreInstanceState.
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The superclass state and the children's states are stored under two fixed keys that
        // onRestoreInstanceState reads back.
        bundle.putParcelable("SUPER_STATE_KEY", super.onSaveInstanceState())
        bundle.putSparseParcelableArray(
            "SPARSE_STATE_KEY",
            Utils.saveChildViewStates(this)
        )
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState = state
        // A non-Bundle state is passed whole to the superclass. For a Bundle, the children are
        // restored first and the stored superclass state is then unwrapped.
        if (state is Bundle) {
            state.getSparseParcelableArray<Parcelable>("SPARSE_STATE_KEY")?.let {
                Utils.restoreChildViewStates(this, it)
            }
            superState = state.getParcelable<Parcelable>("SUPER_STATE_KEY")
        }
        super.onRestoreInstanceState(superState)
    }

    fun setDefaultText(txt: String) {
        etField.setText(txt)
    }
}
