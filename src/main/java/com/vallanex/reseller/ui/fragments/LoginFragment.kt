package com.vallanex.reseller.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.databinding.FragmentLoginBinding
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Errors
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.vallanex.reseller.utilities.replaceName
import com.bumptech.glide.Glide

class LoginFragment : Fragment() {

    /**
     * Assigned in onCreateView, and every helper and callback reads views through it, so none of
     * them may run before the view exists.
     */
    private lateinit var mBinding: FragmentLoginBinding
    /**
     * Created on the first showLoader call and kept afterwards, so repeated sign-in attempts reuse
     * the same dialog.
     */
    private var loader: LoaderDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        // The toolbar ImageView supplies both the Glide context and the target, and the image
        // source is Globals.whiteLabel?.logoPath.
        Glide.with(mBinding.toolbar.findViewById<ImageView>(R.id.imgLogo).context)
            .load(Globals.whiteLabel?.logoPath)
            .into(mBinding.toolbar.findViewById<ImageView>(R.id.imgLogo))
        replaceNameOfApp()
        Utils.hideKeyboard(requireActivity())
        // Only the current language's button gets the bold style, and any value other than "en"
        // bolds the Arabic button.
        if (Globals.lang == "en") {
            Utils.setAppearance(requireContext(), mBinding.btnEnglish,
                R.style.bold_small_font
            )
        } else {
            Utils.setAppearance(requireContext(), mBinding.btnArabic,
                R.style.bold_small_font
            )
        }
        // Resets shared home-screen state before a new sign-in: index 0, no center selected, and
        // both home selectors set to the current-month value.
        Globals.CURRENT_INDEX = 0
        Globals.IS_CENTER_SELECTED = false
        Globals.CURRENT_HOME_SUBE_SELECTED = Globals.DATE.CURRENT_MONTH.value
        Globals.CURRENT_HOME_REPORT_SELECTED = Globals.DATE.CURRENT_MONTH.value
        setupListeners()
        // Prefills the email field only when a saved username exists.
        Utils.savedUsername?.let { mBinding.etEmail.setDefaultText(it) }
        return mBinding.root
    }

    private fun replaceNameOfApp() {
        mBinding.toolbar.findViewById<TextView>(R.id.txtTitle).text =
            mBinding.toolbar.findViewById<TextView>(R.id.txtTitle).text.toString().replaceName()
        mBinding.copyright.text = mBinding.copyright.text.toString().replaceName()
    }

    private fun setupListeners() {
        // Both the main layout and the root hide the keyboard when tapped, so a tap anywhere
        // outside the inputs closes it.
        mBinding.layoutMain.setOnClickListener { Utils.hideKeyboard(requireActivity()) }
        mBinding.root.setOnClickListener { Utils.hideKeyboard(requireActivity()) }
        // Acts only when the language is not already "en": it stores the new value, saves it, then
        // calls Utils.loadHome with the activity.
        mBinding.btnEnglish.setOnClickListener {
            if (Globals.lang != "en") {
                Globals.lang = "en"
                Utils.saveLang()
                Utils.loadHome(requireActivity())
            }
        }
        // The check compares against "en", so any non-English value already counts as Arabic and
        // the click does nothing.
        mBinding.btnArabic.setOnClickListener {
            if (Globals.lang == "en") {
                Globals.lang = "ar"
                Utils.saveLang()
                Utils.loadHome(requireActivity())
            }
        }
        mBinding.btnSignIn.setOnClickListener(View.OnClickListener { validateAndSign() })
        mBinding.btnForgetPassword.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_loginFragment_to_forgetPasswordFragment)
        }
        // Each input is a compound view: etField holds the text and txtError holds its message.
        // Any edit hides that field's message.
        mBinding.etEmail.findViewById<EditText>(R.id.etField).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mBinding.etEmail.findViewById<TextView>(R.id.txtError).visibility = View.GONE
            }
        })
        mBinding.etPassword.findViewById<EditText>(R.id.etField).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mBinding.etPassword.findViewById<TextView>(R.id.txtError).visibility = View.GONE
            }
        })
        // Done runs the same sign-in path as the button, and returning false leaves the event
        // unconsumed.
        mBinding.etPassword.findViewById<EditText>(R.id.etField).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateAndSign()
                }
                return false
            }
        })
    }

    private fun showLoader() {
        if (loader == null) {
            // The dialog is built once with the signing message and then only shown or hidden.
            loader = LoaderDialog(requireContext(), this.getString(R.string.sign_signing))
        }
        loader?.show()
    }

    private fun hideLoader() {
        // Dismisses only while showing, so calling it from several callback paths does no harm.
        loader?.let { if (it.isShowing) it.dismiss() }
    }

    private fun validateAndSign() {
        // The loader appears before the connectivity check, so the offline branch has to hide it
        // again.
        showLoader()
        if (Connection.isInternetAvailable(requireContext())) {
            // The raw field text is sent untrimmed. AccountService reports per-field results back
            // through onBadRequest and onValidationSuccess using a tag.
            AccountService.validateAndSignIn(requireContext(), mBinding.etEmail.findViewById<EditText>(R.id.etField).text.toString(), mBinding.etPassword.findViewById<EditText>(R.id.etField).text.toString(),
                object : OnServiceReturn() {
                    override fun onFailedWithCode(code: String) {
                        hideLoader()
                        // Result codes map as follows: PasswordNotChanged goes to change-password,
                        // either SMS-sent code goes to verification, the resend limit shows its
                        // dialog, "-1" shows a server error, and any other code shows the
                        // wrong-credentials message.
                        if (code == Errors.AuthError.PasswordNotChanged.value) {
                            Navigation.findNavController(mBinding.btnSignIn).navigate(R.id.action_loginFragment_to_changePasswordFragment)
                        } else if (code == Errors.AuthError.SmsAuthSent.value || code == Errors.AuthError.IpLocationSMSAuthSent.value) {
                            Navigation.findNavController(mBinding.btnSignIn).navigate(R.id.action_loginFragment_to_verificationFragment)
                        } else if (code == Errors.AuthError.ExceededMaxAllowedResendSmsLimit.value) {
                            Utils.showErrorDialog(requireContext(), R.string.err_sms_resend_exceeded)
                        } else if (code == "-1") Utils.showErrorDialog(requireContext(), R.string.err_server)
                        else
                            Utils.showErrorDialog(requireContext(), R.string.err_incorrect_username_password)
                    }

                    override fun onSuccess() {
                        hideLoader()
                        // Success opens home only if CurrentUser.instance has a reseller.
                        // Otherwise a server-error dialog is shown.
                        CurrentUser.instance?.reseller?.let { Utils.loadHome(requireActivity()) }
                            ?: Utils.showErrorDialog(requireContext(), R.string.err_server)
                    }

                    override fun onBadRequest(err: String, tag: Int) {
                        hideLoader()
                        Log.e(TAG, "onBadRequest: $err  $tag")
                        // Tag 0 targets the email field and any other tag, for example 1, targets
                        // the password field.
                        if (tag == 0) {
                            mBinding.etEmail.findViewById<TextView>(R.id.txtError).text = err
                            mBinding.etEmail.findViewById<TextView>(R.id.txtError).visibility = View.VISIBLE
                        } else {
                            mBinding.etPassword.findViewById<TextView>(R.id.txtError).text = err
                            mBinding.etPassword.findViewById<TextView>(R.id.txtError).visibility =
                                View.VISIBLE
                        }
                    }

                    // Clears a field's message after it passes validation. It leaves the loader
                    // untouched, and a later callback hides it.
                    override fun onValidationSuccess(tag: Int) {
                        if (tag == 0) {
                            mBinding.etEmail.findViewById<TextView>(R.id.txtError).text = ""
                            mBinding.etEmail.findViewById<TextView>(R.id.txtError).visibility = View.GONE
                        } else {
                            mBinding.etPassword.findViewById<TextView>(R.id.txtError).text = ""
                            mBinding.etPassword.findViewById<TextView>(R.id.txtError).visibility = View.GONE
                        }
                    }
                })
        } else {
            // With no connection the service is never called. The loader is hidden and an internet
            // error dialog is shown.
            hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    companion object {
        /**
         * Log tag used by the onBadRequest message.
         */
        private const val TAG = "LoginFragment"
    }
}
