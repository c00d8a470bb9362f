/*
 * Shows a message dialog with an optional icon and one or two buttons, sized to 90% of the screen
 * width. The constructor fixes the icon type, text and button labels. onCreate inflates the layout
 * and sizes the window, then setupUI applies those values and setupClickListener wires the
 * buttons. Listeners given to setOnBtn1Clicker and setOnBtn2Clicker are read only at click time,
 * so they may be set before or after show().
 */
package com.vallanex.reseller.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.DialogAlertBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.utilities.Globals

/**
 * setupUI compares iconType against the Globals.IconType values. A value that matches none of them
 * leaves the icon visibility and the message margin as the layout defines them. A null btn2 hides
 * the second button.
 */
class AlertDialog(
        private val ctx: Context,
        val iconType: Int = 0,
        val msg: String,
        val btn1: String,
        val btn2: String? = null) : Dialog(ctx) {

    /**
     * Defaults the icon to IconType.None, so the icon is hidden and the message gets the larger
     * top margin.
     */
    constructor(ctx: Context, msg: String, btn1: String, btn2: String? = null) :
            this(ctx, Globals.IconType.None.getValue(), msg, btn1, btn2)

    private lateinit var mBinding: DialogAlertBinding

    /**
     * Both are nullable: a button pressed with no listener set still dismisses the dialog.
     */
    private var onBtn1Clicker: OnFinishListener? = null
    private var onBtn2Clicker: OnFinishListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_alert, null, false)
        setContentView(mBinding.root)
        val rect = Rect()
        window?.let { window ->
            val width = ctx.resources.displayMetrics.widthPixels * 0.9

            window.decorView.getWindowVisibleDisplayFrame(rect)

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // On a 1080 px wide screen the window is 972 px wide (1080 * 0.9, truncated by toInt).
            // The height follows the content.
            window.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.attributes.windowAnimations = R.style.transition_vertical
        }

        setupUI()
        setupClickListener()
    }

    private fun setupClickListener() {
        // The listener runs before dismiss, so it fires while the dialog is still showing.
        mBinding.btn1.setOnClickListener {
            onBtn1Clicker?.onFinish()
            dismiss()
        }
        mBinding.btn2.setOnClickListener {
            onBtn2Clicker?.onFinish()
            dismiss()
        }
    }

    /**
     * Needs mBinding, so it can only run after the inflate in onCreate.
     */
    private fun setupUI() {
        (mBinding.msg.layoutParams as LinearLayout.LayoutParams).let { params ->
            when (iconType) {
                Globals.IconType.None.getValue() -> {
                    mBinding.icon.visibility = View.GONE
                    // With no icon, the message takes large_default_margin above it instead of
                    // alert_margin.
                    params.topMargin = ctx.resources.getDimensionPixelSize(R.dimen.large_default_margin)
                }
                Globals.IconType.Success.getValue() -> {
                    mBinding.icon.visibility = View.VISIBLE
                    mBinding.icon.setImageResource(R.drawable.ic_success)
                    params.topMargin = ctx.resources.getDimensionPixelSize(R.dimen.alert_margin)
                }
                Globals.IconType.Warning.getValue() -> {
                    mBinding.icon.visibility = View.VISIBLE
                    mBinding.icon.setImageResource(R.drawable.ic_warning)
                    params.topMargin = ctx.resources.getDimensionPixelSize(R.dimen.alert_margin)
                }
            }
            // Assigning the params back makes the view apply the changed margin on its next
            // layout.
            mBinding.msg.layoutParams = params
        }

        mBinding.msg.text = msg

        mBinding.btn1.text = btn1
        mBinding.btn1.visibility = View.VISIBLE

        // In single-button mode, btn1 also gets a bottom margin, because the hidden btn2 no longer
        // sits below it.
        if (btn2 == null) {
            mBinding.btn2.visibility = View.GONE
            (mBinding.btn1.layoutParams as LinearLayout.LayoutParams).let { params ->
                params.bottomMargin = ctx.resources.getDimensionPixelSize(R.dimen.large_default_margin)
                mBinding.btn1.layoutParams = params
            }
        } else {
            mBinding.btn2.text = btn2
            mBinding.btn2.visibility = View.VISIBLE
        }
    }

    /**
     * Stored only; setupClickListener reads the field on each click.
     */
    fun setOnBtn1Clicker(onBtn1Clicker: OnFinishListener?) {
        this.onBtn1Clicker = onBtn1Clicker
    }

    fun setOnBtn2Clicker(onBtn2Clicker: OnFinishListener?) {
        this.onBtn2Clicker = onBtn2Clicker
    }
}
