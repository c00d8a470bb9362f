/*
 * Builds a title-less loading dialog with a transparent background, 90% of the screen width wide,
 * whose single text line shows either the caller's message or a default loading string. All setup
 * runs in onCreate, so a change to msg after the dialog has first been shown does not reach the
 * text.
 */
package com.vallanex.reseller.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.DialogLoaderBinding

class LoaderDialog(private val ctx: Context, var msg: String? = null) : Dialog(ctx) {

    private lateinit var mBinding: DialogLoaderBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loader, null, false)
        setContentView(mBinding.root)

        val window = window
        if (window != null) {
            val r = ctx.resources
            // Width is 90% of the screen width in pixels. For example, 1080 px gives 972.0, which
            // toInt below turns into 972.
            val displayWidth = 0.9 * r.displayMetrics.widthPixels
            val rect = Rect()
            val decorView = window.decorView
            decorView.getWindowVisibleDisplayFrame(rect)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(displayWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            val wlp = window.attributes
            wlp.windowAnimations = R.style.transition_vertical
        }

        // A null msg falls back to the loading string resource.
        if (msg == null)
            mBinding.txtMsg.text = ctx.getString(R.string.loading)
        else
            mBinding.txtMsg.text = msg

    }
}
