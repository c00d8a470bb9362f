/*
 * Builds a vertical settings row from styled attributes: it inflates its layout into itself, fills
 * the title and icon, and uses two boolean attributes to decide whether the row expands in place
 * or reports a tap to a listener. When the arrow is shown and the detail flag is false, tapping
 * the main layout toggles a details section open or closed, and tapping that section calls the
 * listener. The open or closed state is kept in the arrow's tag (0 collapsed, 1 expanded). In
 * every other case, tapping the main layout calls the listener directly.
 */
package com.vallanex.reseller.ui.components

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.vallanex.reseller.R
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.utilities.Utils
import kotlinx.android.synthetic.main.component_settings.view.*

class SettingsComponent @JvmOverloads constructor(
    private val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(ctx, attributeSet, defStyleAttr) {
    // Read at click time rather than in init, so a listener set after construction still receives
    // taps; while it is null, taps only toggle or do nothing.
    private var onFinishListener: OnFinishListener? = null

    init {
        // The typed array is read by index below and must stay open until the recycle call at the
        // end of init.
        val ta = ctx.obtainStyledAttributes(attributeSet, R.styleable.SettingsComponent)

        // Inflation has to come before the synthetic view references such as txtTitle or icArrow
        // are touched, since they look up children of this view.
        LayoutInflater.from(ctx).inflate(R.layout.component_settings, this, true)

        // A resource id of 0 means the attribute was not given, and the checks below then keep the
        // layout's defaults.
        val txtId = ta.getResourceId(1, 0)
        val imgId = ta.getResourceId(0, 0)
        // isDetailed only controls the sub title's visibility; hasSubTitle shows the arrow and
        // selects which click wiring below is used.
        val isDetailed = ta.getBoolean(3, false)
        val hasSubTitle = ta.getBoolean(2, false)

        // set title text
        if (txtId != 0) txtTitle.text = ctx.getString(txtId)
        // set image
        if (imgId != 0) icImg.setImageResource(imgId)
        // set sub title visibility
        if (isDetailed) txtSubTitle.visibility = VISIBLE
        // set detail Visibility
        if (hasSubTitle) {
            icArrow.visibility = VISIBLE
            if (!isDetailed) {
                // set layout transition
                val transition = LayoutTransition()
                // Details appear with no delay, and disappearing animations are turned off so that
                // collapsing hides the section at once.
                transition.setStartDelay(LayoutTransition.APPEARING, 0)
                transition.disableTransitionType(LayoutTransition.DISAPPEARING)
                transition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
                layoutTransition = transition
                // set onClickListeners
                layoutMain.setOnClickListener {
                    this.toggle()
                }
                layoutDetails.setOnClickListener {
                    onFinishListener?.onFinish()
                }
            } else {
                layoutMain.setOnClickListener {
                    onFinishListener?.onFinish()
                }
            }
        } else {
            layoutMain.setOnClickListener {
                onFinishListener?.onFinish()
            }
        }

        // reset arrow state (0 = collapsed)
        icArrow.tag = 0
        // set Orientation
        orientation = VERTICAL

        // Recycled only after every attribute has been read.
        ta.recycle()
    }

    // Flips the expanded state using icArrow.tag; init sets the tag to 0, so the first call
    // expands and the next one collapses.
    private fun toggle() {
        if (icArrow.tag == 0) {
            // update arrow
            icArrow.tag = 1
            icArrow.text = ctx.getString(R.string.ic_arrow_down)
            // show details
            layoutDetails.visibility = VISIBLE
            // update background color
            this.setBackgroundColor(Utils.getColor(
                ctx,
                R.color.colorPassDefault
            ))
        } else {
            // update arrow
            icArrow.tag = 0
            icArrow.text = ctx.getString(R.string.ic_arrow_r)
            // hide details
            layoutDetails.visibility = GONE
            // update background color
            this.setBackgroundColor(Utils.getColor(
                ctx,
                R.color.colorWhite
            ))
        }
    }

    fun setOnActionSelected(onFinishListener: OnFinishListener? = null) {
        this.onFinishListener = onFinishListener
    }
}
