/*
 * Shows a list of notifications in a title-less dialog pinned to the top of the screen, 90% of the
 * screen width wide. The list is fixed at half the display height. onCreate inflates the layout,
 * sizes the window, wires the see-all action, then builds the adapter from the given notifications
 * and attaches it to the list. Tapping see all runs the caller's callback first and then dismisses
 * the dialog.
 */
package com.vallanex.reseller.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Notification
import com.vallanex.reseller.databinding.DialogNotificationBinding
import com.vallanex.reseller.ui.adapters.NotificationAdapter

class NotificationDialog(
    private val ctx: Context,
    private val notificationList: ArrayList<Notification>,
    private val onSeeAllClick: () -> Unit
) : Dialog(ctx) {
    private lateinit var mBinding: DialogNotificationBinding
    private lateinit var notificationAdapter: NotificationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_notification,
            null,
            false
        )
        setContentView(mBinding.root)

        val window = window
        if (window != null) {
            val r = ctx.resources
            val displayWidth = 0.9 * r.displayMetrics.widthPixels
            val rect = Rect()
            val decorView = window.decorView
            decorView.getWindowVisibleDisplayFrame(rect)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Gravity TOP places the dialog against the top edge instead of centring it.
            window.attributes.gravity = Gravity.TOP

            window.setLayout(displayWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }

        setupClickListeners()
        setupUI()
    }

    private fun setupUI() {
        setupUserData()
    }

    private fun setupUserData() {
        val displayMetrics = DisplayMetrics()
        (ctx as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels

        notificationAdapter = NotificationAdapter(ctx, notificationList)
        // The list height is set to half the display height using integer division. For example,
        // 1921 px gives 960 px.
        mBinding.notificationsRecyclerView.layoutParams.height = (height / 2)

        mBinding.notificationsRecyclerView.adapter = notificationAdapter
    }


    private fun setupClickListeners() {
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        mBinding.tvSeeAll.setOnClickListener {
            onSeeAllClick()
            dismiss()
        }
    }
}
