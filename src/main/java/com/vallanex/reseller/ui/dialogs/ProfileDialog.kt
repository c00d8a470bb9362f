/*
 * Shows the signed-in reseller's profile in a title-less dialog at the top of the screen, 90% of
 * the screen width wide, and turns its buttons into calls on caller-supplied listeners. Callers
 * register listeners through the four setters. onCreate then fills name, account number, email,
 * last visit and account type from CurrentUser.instance, and shows extra rows only for sub
 * accounts without extra permissions. Sign out, change password, FAQ, terms and privacy each call
 * their listener if one is set and then dismiss, while close only dismisses. The language listener
 * is handed over once in onCreate, so it must be set before the dialog is first shown.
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
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.databinding.DialogProfileBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.Globals

class ProfileDialog(private val ctx: Context) : Dialog(ctx) {
    private lateinit var mBinding: DialogProfileBinding
    /**
     * These listeners stay null until a setter is called. The click handlers use safe calls, so an
     * unset listener means the button only dismisses the dialog.
     */
    private var onChangePasswordClicked: OnFinishListener? = null
    private var onChangeLanguageClicked: OnFinishListener? = null
    private var onExtraClicked: OnFinishWithPosition? = null
    private var onLogoutClicked: OnFinishListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_profile, null, false)
        setContentView(mBinding.root)

        val window = window
        if (window != null) {
            val r = ctx.resources
            val displayWindow = 0.9 * r.displayMetrics.widthPixels
            val rect = Rect()
            val decorView = window.decorView
            decorView.getWindowVisibleDisplayFrame(rect)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.gravity = Gravity.TOP
            window.setLayout(displayWindow.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            window.attributes.windowAnimations = R.style.transition_vertical_reverse
        }

        setupClickListeners()
        setupUI()
    }

    private fun setupUI() {
        setupUserData()

        // A missing CurrentUser, or any account type other than the sub-account value, shows the
        // reseller label.
        mBinding.txtAccountType.text = ctx.getString(
            if (CurrentUser.instance?.accountType == Globals.Role.SubAccount.value)
                R.string.profile_sub_account
            else
                R.string.profile_reseller
        )

        // The extra divider lines, language row and extra row are made visible only for a sub
        // account with an empty MORE_PERMISSIONS. Otherwise their visibility is left as the layout
        // sets it.
        if (CurrentUser.instance?.accountType == Globals.Role.SubAccount.value && Globals.MORE_PERMISSIONS.isEmpty()) {
            mBinding.lineSubAccount.visibility = View.VISIBLE
            mBinding.lineSubAccount2.visibility = View.VISIBLE
            mBinding.lineSubAccount3.visibility = View.VISIBLE
            mBinding.layoutChangeLang.visibility = View.VISIBLE
            mBinding.layoutExtra.visibility = View.VISIBLE
        }
    }

    private fun setupUserData() {
        // If CurrentUser.instance or its reseller is null, the text fields keep their layout
        // values.
        CurrentUser.instance?.reseller?.let { reseller ->
            mBinding.txtUserName.text = reseller.fullName
            mBinding.txtAccountNo.text = reseller.accountNumber
            mBinding.txtEmail.text = reseller.email
            mBinding.txtLastVisitDate.text =
                if (reseller.lastLoginDate == 0L) "   " else DateUtils.getlastVisitDate(reseller.lastLoginDate)
        }
    }

    private fun setupClickListeners() {
        mBinding.btnSignOut.setOnClickListener {
            onLogoutClicked?.onFinish()
            dismiss()
        }
        mBinding.btnChangePassword.setOnClickListener {
            onChangePasswordClicked?.onFinish()
            dismiss()
        }
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnFaq.setOnClickListener {
            onExtraClicked?.onFinish(Globals.ExtraType.FAQ.value)
            dismiss()
        }
        mBinding.btnTermOfUser.setOnClickListener {
            onExtraClicked?.onFinish(Globals.ExtraType.Terms.value)
            dismiss()
        }
        mBinding.btnPrivacyPolicy.setOnClickListener {
            onExtraClicked?.onFinish(Globals.ExtraType.Privacy.value)
            dismiss()
        }
        // This passes the field's value at the time onCreate runs rather than looking it up at
        // click time, so a listener set later is never seen by this view.
        mBinding.layoutChangeLang.setOnActionSelected(onChangeLanguageClicked)
    }

    fun setOnChangePasswordClicked(onFinished: OnFinishListener) {
        onChangePasswordClicked = onFinished
    }

    fun setOnChangeLanguageClicked(onFinished: OnFinishListener) {
        onChangeLanguageClicked = onFinished
    }

    fun setOnExtraClicked(onFinished: OnFinishWithPosition) {
        onExtraClicked = onFinished
    }

    fun setOnLogoutClicked(onFinished: OnFinishListener) {
        onLogoutClicked = onFinished
    }

}
