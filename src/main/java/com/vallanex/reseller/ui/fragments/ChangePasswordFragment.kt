/*
 * Lets the user set a new password, either in the default in-app change or in the first-login and
 * reset flows chosen by the fragment arguments. onCreate reads the mode and optional token, and
 * onCreateView inflates the binding, wires listeners and adapts the layout. Typing in the
 * new-password field re-scores five rule indicators. Submitting sends all fields to
 * AccountService, whose callbacks route errors to per-field labels, the rule indicators or
 * dialogs. A shared loader dialog is shown before each request and hidden on connectivity failure
 * and in the failure, bad-request and success callbacks.
 */
package com.vallanex.reseller.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.databinding.FragmentChangePasswordBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Errors
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.replaceName
import com.vallanex.reseller.utilities.Utils

class ChangePasswordFragment : Fragment() {
    /**
     * Only the Default value changes the layout and sends the current password. Every other value,
     * including this FirstLogin default, keeps the layout as inflated and sends null for it.
     */
    private var type = Globals.ChangePasswordType.FirstLogin.value
    /**
     * Passed unchanged to AccountService on every submit. Stays null when the argument is missing.
     */
    private var resetPasswordToken: String? = null
    /**
     * Controls how unmet rules are shown: false paints them neutral, true paints them invalid.
     * Only the unmapped-tag branch of onBadRequest sets it, and nothing in this class sets it back
     * to false.
     */
    private var showError = false

    private lateinit var mBinding: FragmentChangePasswordBinding
    /**
     * Created on first use by showLoader and then reused for later submits.
     */
    private var loader: LoaderDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to FirstLogin, so an argument bundle without the type acts
            // like no arguments.
            type = it.getInt("CHANGE_PASSWORD_TYPE", Globals.ChangePasswordType.FirstLogin.value)
            resetPasswordToken = it.getString("RESET_PASSWORD_TOKEN", null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every other method touches mBinding, so none of them may run before this assignment.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)

        Utils.hideKeyboard(requireActivity())

        // isNullOrEmpty treats an empty token like a missing one here, though the empty string is
        // still forwarded to the service.
        if (!resetPasswordToken.isNullOrEmpty()) {
            mBinding.header.setSubTitle(getString(R.string.reset_password))
        }

        // Listeners are attached before setupUI so the close button and fields are wired whatever
        // mode the layout ends up in.
        setupListeners()
        setupUI()
        replaceNameOfApp()

        return mBinding.root
    }

    /**
     * Reads each current text back from its view, passes it through replaceName and writes the
     * result. Running this again would apply replaceName to text it has already changed.
     */
    private fun replaceNameOfApp() {
        mBinding.apply {
            copyright.text = copyright.text.toString().replaceName()
            header.findViewById<TextView>(R.id.txtTitle).text = header.findViewById<TextView>(R.id.txtTitle).text.toString().replaceName()
        }
    }

    private fun setupListeners() {
        mBinding.apply {
            // The container, main layout and root all dismiss the keyboard, so a tap on any empty
            // area closes it.
            layoutContainer.setOnClickListener {
                Utils.hideKeyboard(requireActivity())
            }
            layoutMain.setOnClickListener {
                Utils.hideKeyboard(requireActivity())
            }
            root.setOnClickListener {
                Utils.hideKeyboard(requireActivity())
            }
            btnChange.setOnClickListener {
                validateAndChangePassword()
            }

            // The new-password field has two watchers: this one re-scores the rules, and the one
            // added further down clears its error label.
            mBinding.etNewPassword.findViewById<EditText>(R.id.etField).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    checkPassValidation()
                }
            })

            // Together with the second confirm watcher below, editing the confirm field hides its
            // server error.
            mBinding.etConfirmPassword.findViewById<EditText>(R.id.etField).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mBinding.etConfirmPassword.findViewById<TextView>(R.id.txtError).visibility = View.GONE
                }
            })

            // Any edit to the current password clears the server error shown under it.
            mBinding.etCurrentPassword.findViewById<EditText>(R.id.etField).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mBinding.etCurrentPassword.findViewById<TextView>(R.id.txtError).text = ""
                    mBinding.etCurrentPassword.findViewById<TextView>(R.id.txtError).visibility = View.GONE
                }
            })

            mBinding.etNewPassword.findViewById<EditText>(R.id.etField).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mBinding.etNewPassword.findViewById<TextView>(R.id.txtError).text = ""
                    mBinding.etNewPassword.findViewById<TextView>(R.id.txtError).visibility = View.GONE
                }
            })

            mBinding.etConfirmPassword.findViewById<EditText>(R.id.etField).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mBinding.etConfirmPassword.findViewById<TextView>(R.id.txtError).text = ""
                    mBinding.etConfirmPassword.findViewById<TextView>(R.id.txtError).visibility = View.GONE
                }
            })

            // Returning false leaves the IME action unconsumed, so the platform's default handling
            // still runs after the submit starts.
            mBinding.etConfirmPassword.findViewById<EditText>(R.id.etField).setOnEditorActionListener{ _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateAndChangePassword()
                }
                false
            }
        }
    }

    /**
     * Each indicator turns valid when its rule holds, and otherwise shows invalid or neutral
     * depending on showError. For example, "abc12345" marks digits, letters, length (8 ≥ 8) and
     * charset valid, while the capital-letter indicator stays neutral, or invalid once showError
     * is true.
     */
    private fun checkPassValidation() {
        if (Utils.containNumbers(mBinding.etNewPassword.findViewById<EditText>(R.id.etField).text.toString())) {
            mBinding.componentValidation5.setType(Globals.ValidationType.valid.value)
        } else {
            mBinding.componentValidation5.setType(if (showError) Globals.ValidationType.invalid.value else Globals.ValidationType.default.value)
        }

        if (Utils.containLetters(mBinding.etNewPassword.findViewById<EditText>(R.id.etField).text.toString())) {
            mBinding.componentValidation3.setType(Globals.ValidationType.valid.value)
        } else {
            mBinding.componentValidation3.setType(if (showError) Globals.ValidationType.invalid.value else Globals.ValidationType.default.value)
        }

        if (Utils.containCapLetters(mBinding.etNewPassword.findViewById<EditText>(R.id.etField).text.toString())) {
            mBinding.componentValidation4.setType(Globals.ValidationType.valid.value)
        } else {
            mBinding.componentValidation4.setType(if (showError) Globals.ValidationType.invalid.value else Globals.ValidationType.default.value)
        }

        // Counts UTF-16 chars, so eight or more chars passes this rule.
        if (mBinding.etNewPassword.findViewById<EditText>(R.id.etField).text.toString().length >= 8) {
            mBinding.componentValidation2.setType(Globals.ValidationType.valid.value)
        } else {
            mBinding.componentValidation2.setType(if (showError) Globals.ValidationType.invalid.value else Globals.ValidationType.default.value)
        }

        // Only ASCII letters, digits, punctuation and whitespace are allowed
        if (mBinding.etNewPassword.findViewById<EditText>(R.id.etField).text.toString().matches("""[A-Za-z0-9!#$%&(){|}~:;<=>?@*+,./\]\[\\^_`\'\" \t\r\n\f-]+""".toRegex())
        ) {
            // The regex needs at least one char, so an empty field never marks this rule valid.
            // Any char outside the class, such as "ä", fails the whole match.
            mBinding.componentValidation1.setType(Globals.ValidationType.valid.value)
        } else {
            mBinding.componentValidation1.setType(if (showError) Globals.ValidationType.invalid.value else Globals.ValidationType.default.value)
        }
    }

    /**
     * The layout changes only for Default. Other types keep the header and whatever visibility the
     * layout file declares.
     */
    private fun setupUI() {
        if (type == Globals.ChangePasswordType.Default.value) {
            mBinding.toolbar.btnClose.setOnClickListener {
                Navigation.findNavController(mBinding.toolbar.btnClose)
                    .popBackStack()
            }

            mBinding.toolbar.toolbar.visibility = View.VISIBLE
            mBinding.toolbar.txtTitle.text = getString(R.string.change_password)
            mBinding.layoutUserInfo.visibility = View.VISIBLE
            mBinding.etCurrentPassword.visibility = View.VISIBLE

            mBinding.header.visibility = View.GONE

            mBinding.scv.setBackgroundResource(R.drawable.password_main_frame)
            (mBinding.scv.layoutParams as LinearLayout.LayoutParams).apply {
                val pixel = this@ChangePasswordFragment.resources.getDimensionPixelOffset(R.dimen.pass_main_frame_margin)
                setMargins(pixel, pixel, pixel, pixel)
                mBinding.scv.layoutParams = this
            }

            setupUserData()
        }
    }

    /**
     * If there is no current user or no reseller, the user fields keep their layout values.
     */
    private fun setupUserData() {
        CurrentUser.getInstance()?.apply {
            reseller?.apply {
                mBinding.txtUserName.text = fullName
                // Only the visibility depends on this check. The email text is still assigned
                // below even when hidden.
                if (email == fullName) {
                    mBinding.txtEmail.visibility = View.GONE
                }
                mBinding.txtAccountNo.text = "${getString(R.string.profile_account_no)} $accountNumber"
                mBinding.txtEmail.text = email
            }
        }
    }

    private fun showLoader() {
        if (loader == null) {
            // The message is bound when the dialog is first created and reused on later shows.
            loader = LoaderDialog(requireContext(), getString(R.string.pass_applying_change))
        }
        loader?.apply {
            show()
        }
    }

    private fun hideLoader() {
        // Dismisses only a showing dialog, so calling this twice, or before any show, does
        // nothing.
        loader?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    private fun validateAndChangePassword() {
        // The loader appears before the connectivity check, so the offline branch below must hide
        // it itself.
        showLoader()
        if (Connection.isInternetAvailable(requireContext())) {
            AccountService.validateAndChangePassword(
                requireContext(),
                if (type == Globals.ChangePasswordType.Default.value) {
                    mBinding.etCurrentPassword.findViewById<EditText>(R.id.etField).text.toString()
                } else {
                    null
                },
                resetPasswordToken,
                mBinding.etNewPassword.findViewById<EditText>(R.id.etField).text.toString(),
                mBinding.etConfirmPassword.findViewById<EditText>(R.id.etField).text.toString(),
                object : OnServiceReturn() {
                    override fun onFailedWithCode(code: String) {
                        hideLoader()
                        handleErrorMessages(code)
                    }

                    // Tags map to fields: 0 is new password, 1 is confirm, 2 is current. Any other
                    // tag sets showError and re-scores the rules so every unmet rule turns
                    // invalid.
                    override fun onBadRequest(err: String, tag: Int) {
                        hideLoader()
                        when (tag) {
                            0 -> {
                                mBinding.etNewPassword.findViewById<TextView>(R.id.txtError).text = err
                                mBinding.etNewPassword.findViewById<TextView>(R.id.txtError).visibility = View.VISIBLE
                            }
                            1 -> {
                                mBinding.etConfirmPassword.findViewById<TextView>(R.id.txtError).text = err
                                mBinding.etConfirmPassword.findViewById<TextView>(R.id.txtError).visibility = View.VISIBLE
                            }
                            2 -> {
                                mBinding.etCurrentPassword.findViewById<TextView>(R.id.txtError).text = err
                                mBinding.etCurrentPassword.findViewById<TextView>(R.id.txtError).visibility = View.VISIBLE
                            }
                            else -> {
                                showError = true
                                checkPassValidation()
                            }
                        }
                    }

                    // Clears or refreshes one field's state per tag, with any tag other than 0 or
                    // 1 treated as the current-password field. Unlike the other callbacks, this
                    // one does not hide the loader.
                    override fun onValidationSuccess(tag: Int) {
                        when (tag) {
                            0 -> {
                                // Re-scores the rules with the current showError, so unmet rules
                                // stay invalid after an earlier bad request.
                                checkPassValidation()
                            }
                            1 -> {
                                mBinding.etConfirmPassword.findViewById<TextView>(R.id.txtError).text = ""
                                mBinding.etConfirmPassword.findViewById<TextView>(R.id.txtError).visibility = View.GONE
                            }
                            else -> {
                                mBinding.etCurrentPassword.findViewById<TextView>(R.id.txtError).text = ""
                                mBinding.etCurrentPassword.findViewById<TextView>(R.id.txtError).visibility = View.GONE
                            }
                        }
                    }

                    // Local user data is deleted and home is loaded only after the success alert
                    // is dismissed, so the user re-enters with the new password.
                    override fun onSuccess() {
                        hideLoader()
                        Utils.showAlertDialog(requireContext(), R.string.pass_change_success, Globals.IconType.Success, object : OnFinishListener {
                            override fun onFinish() {
                                Utils.deleteUserData()
                                Utils.loadHome(requireActivity())
                            }
                        })

                    }
                })
        } else {
            // Hides the loader shown at the start of this method, since no callback will arrive to
            // do it.
            hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    /**
     * Known auth codes get specific messages, "401" gets the unauthorized message, and any other
     * code, including an empty one, falls to the generic server error.
     */
    private fun handleErrorMessages(code: String) {
        Utils.showErrorDialog(requireContext(), when (code) {
            Errors.AuthError.InvalidLoginProcessToken.value -> R.string.err_session_ended
            Errors.AuthError.NewPassNotEqualsConfPass.value -> R.string.err_passwords_mismatch
            Errors.AuthError.NewPassEqualsOldPass.value -> R.string.err_new_pass_match_old_pass
            Errors.AuthError.IncorrectCurrentPassword.value -> R.string.err_wrong_current_pass
            "401" -> R.string.err_unauthorized
            else -> R.string.err_server
        }, object : OnFinishListener {
            override fun onFinish() {
                // Once the dialog closes, an expired login-process token pops back one screen and
                // "401" logs out to home. Every other code leaves the user on this form to retry.
                if (code == Errors.AuthError.InvalidLoginProcessToken.value) {
                    Navigation.findNavController(mBinding.btnChange).popBackStack()
                } else if (code == "401") {
                    Utils.deleteUserData()
                    Utils.loadHome(requireActivity())
                }
            }

        })
    }

    companion object {
        private const val TAG = "ChangePasswordFragment"
    }
}
