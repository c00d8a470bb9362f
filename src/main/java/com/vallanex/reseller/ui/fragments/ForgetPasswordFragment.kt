/*
 * Lets the user request a password reset by email. The send button and the keyboard Done action
 * both read the email field and call restPassword. restPassword shows a loader, checks
 * connectivity and calls AccountService.validateEmail with a callback whose handlers hide the
 * loader and show the outcome. On success, showAlert picks between a confirmation dialog with a
 * resend button and a short success alert. The resend flag carries that choice from one request to
 * the next, and every failure path clears it.
 */
package com.vallanex.reseller.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.vallanex.reseller.R
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.databinding.FragmentForgetPasswordBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.dialogs.AlertDialog
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.vallanex.reseller.utilities.replaceName

class ForgetPasswordFragment : Fragment() {

    companion object {
        private const val TAG = "ForgetPasswordFragment"
    }

    private lateinit var mBinding: FragmentForgetPasswordBinding
    private var loader: LoaderDialog? = null
    /**
     * True only after the dialog's resend button was tapped. It is cleared when that second
     * request succeeds or when any request fails.
     */
    private var resend: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_forget_password,
            container,
            false
        )

        Utils.hideKeyboard(requireActivity())

        // Tapping the background closes the soft keyboard.
        mBinding.root.setOnClickListener {
            Utils.hideKeyboard(requireActivity())
        }
        mBinding.layoutMain.setOnClickListener {
            Utils.hideKeyboard(requireActivity())
        }
        mBinding.btnSend.setOnClickListener {
            restPassword(mBinding.etEmail.findViewById<EditText>(R.id.etField).text.toString())
        }
        // Returning false leaves the action unconsumed, so the EditText's default Done handling
        // still runs after the request starts.
        mBinding.etEmail.findViewById<EditText>(R.id.etField).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                restPassword(mBinding.etEmail.findViewById<EditText>(R.id.etField).text.toString())
            false
        }

        replaceNameOfApp()

        return mBinding.root
    }

    private fun replaceNameOfApp() {
        mBinding.toolbar.findViewById<TextView>(R.id.txtTitle).text =
            mBinding.toolbar.findViewById<TextView>(R.id.txtTitle).text.toString().replaceName()
        mBinding.copyright.text =
            mBinding.copyright.text.toString().replaceName()
    }

    /**
     * The dialog is created on first use and reused for later requests.
     */
    private fun showLoader() {
        if (loader == null)
            loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader?.show()
    }

    /**
     * Does nothing if the loader was never created or is already dismissed.
     */
    private fun hideLoader() {
        loader?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }

    private fun showAlert(email: String) {
        // Example: the first request succeeds with resend false, so this dialog appears. Tapping
        // resend sets the flag and repeats the request. When that request succeeds, the else
        // branch shows the short alert.
        if (!resend) {

            // In the message, EMAIL_TXT becomes the entered email, and two fixed literals become
            // the white-label name, or app_name when no white label is set.
            AlertDialog(
                requireContext(),
                getString(R.string.reset_success_msg).replace(
                    "EMAIL_TXT",
                    email
                ).replace(
                    "Vallanex",
                    Globals.whiteLabel?.name ?: getString(R.string.app_name)
                ).replace(
                    "بطاقتي",
                    Globals.whiteLabel?.name ?: getString(R.string.app_name)
                ),
                getString(R.string.done),
                getString(R.string.reset_resend)
            ).apply {

                setOnBtn2Clicker(object : OnFinishListener {
                    override fun onFinish() {
                        resend = true
                        restPassword(email)
                    }
                })
            }.show()

        } else {

            // Cleared so the next successful request shows the full dialog again.
            resend = false

            Utils.showAlertDialog(
                requireContext(),
                R.string.reset_link_sent,
                Globals.IconType.Success
            )
        }
    }

    private fun restPassword(email: String) {
        // The loader is shown before the connectivity check, so the offline branch must hide it
        // too.
        showLoader()
        if (Connection.isInternetAvailable(requireContext())) {
            AccountService.validateEmail(
                requireContext(), email,
                object : OnServiceReturn() {
                    override fun onSuccess() {
                        hideLoader()
                        showAlert(email)
                    }

                    override fun onValidationSuccess(tag: Int) {
                        // Only clears an earlier error under the field and leaves the loader as it
                        // is.
                        mBinding.etEmail.findViewById<TextView>(R.id.txtError).visibility = View.GONE
                    }

                    // The server's message is shown under the email field instead of in a dialog.
                    override fun onBadRequest(err: String, tag: Int) {
                        hideLoader()
                        resend = false
                        mBinding.etEmail.findViewById<TextView>(R.id.txtError).visibility = View.VISIBLE
                        mBinding.etEmail.findViewById<TextView>(R.id.txtError).text = err
                    }

                    // The code is ignored and a generic failure message is shown.
                    override fun onFailedWithCode(code: String) {
                        hideLoader()
                        resend = false
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_request_failed)
                        )
                    }
                })
        } else {
            // When offline, no request is sent.
            hideLoader()
            resend = false
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }
}
