/*
 * Sizes a title-less recharge dialog with a transparent background to the full screen width and
 * 60% of the screen height, anchored to the top with the reverse vertical transition. It wires no
 * listeners and fills no data.
 */
package com.vallanex.reseller.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window

import androidx.databinding.DataBindingUtil

import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.DialogRechargeBinding

class RechargeDialog(private val ctx: Context) : Dialog(ctx) {
    private lateinit var mBinding: DialogRechargeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_recharge, null, false)
        setContentView(mBinding.root)

        val window = window
        if (window != null) {
            val r = ctx.resources
            val displayWidth = r.displayMetrics.widthPixels
            // Height is 60% of the screen height. For example, 2000 px gives 1200.0, which becomes
            // 1200 after toInt, while the width is used unscaled.
            val displayHeight = 0.6 * r.displayMetrics.heightPixels
            val rect = Rect()
            val decorView = window.decorView
            decorView.getWindowVisibleDisplayFrame(rect)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Gravity TOP keeps the dialog against the top edge, leaving the remaining 40% of the
            // height below it.
            window.attributes.gravity = Gravity.TOP
            window.setLayout(displayWidth, displayHeight.toInt())
            window.attributes.windowAnimations = R.style.transition_vertical_reverse
        }
    }

}
