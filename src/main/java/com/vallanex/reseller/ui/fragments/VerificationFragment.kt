/*
 * Drives the SMS code step of login: a code field, a sign-in button and a resend button whose
 * state depends on remaining-trial data from LoginViewModel. onCreateView wires the listeners and
 * calls loadData, which attaches the observers once and requests the remaining trials; each result
 * feeds setupResendUI. verifyCode submits the typed code, and the user observer either opens home
 * on a token or passes the first error to handleErrorMsg. resendCode repeats the authenticated
 * login and, when the server reports that a new SMS was sent, calls loadData again. A LoaderDialog
 * is shown before each request and hidden in each callback.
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.RemainingTrials
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.data.viewModels.LoginViewModel
import com.vallanex.reseller.databinding.FragmentVerificationBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Errors.AuthError
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.vallanex.reseller.utilities.replaceName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerificationFragment : Fragment() {

    lateinit var mBinding: FragmentVerificationBinding

    private var viewModel: LoginViewModel? = null
    /**
     * Assigned only by the trial observer, which runs before setupResendUI reads it.
     */
    private lateinit var remainingTrials: RemainingTrials

    private var loader: LoaderDialog? = null
    /**
     * Seconds left in the local countdown; reset from waitingSecondsToResendSms and decremented by
     * the countdown coroutine.
     */
    var timeOut = 60.0f
    /**
     * While false, the next trial result only enables resend and flips this flag, so the first
     * result shows no countdown and later results go through the trial checks.
     */
    var showTimer = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_verification, container, false
        )

        Utils.hideKeyboard(requireActivity())

        // For any language other than "en", the timer view is mirrored horizontally.
        if (Globals.lang != "en") mBinding.timer.scaleX = -1F

        mBinding.btnSignIn.setOnClickListener { verifyCode() }
        mBinding.btnResend.setOnClickListener { resendCode() }

        // etVerification is an included layout, so its field and error text are looked up inside
        // it. Done on the keyboard submits the code, and returning false leaves the default editor
        // handling in place.
        mBinding.etVerification.findViewById<EditText>(R.id.etField)
            .setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) verifyCode()
                false
            }


        loadData()

        replaceNameOfApp()

        return mBinding.root
    }

    private fun replaceNameOfApp() {

        mBinding.toolbar.findViewById<TextView>(R.id.title).text =
            replaceName(mBinding.toolbar.findViewById<TextView>(R.id.title).text.toString())

        mBinding.copyright.text = replaceName(mBinding.copyright.text.toString())
    }

    private fun loadData() {

        // The guard keeps observers from being added again when resendCode calls loadData. They
        // are bound to the activity's lifecycle, not the fragment's, which is why onDestroy
        // removes them.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this)[LoginViewModel::class.java]

            viewModel?.liveData?.observe(requireActivity()) {
                hideLoader()

                it?.let { remainingTrials = it }

                // Only the first error of the response is reported.
                if (!it.errors.isNullOrEmpty()) handleErrorMsg(it.errors?.firstOrNull())

                setupResendUI()
            }

            viewModel?.userLiveData?.observe(requireActivity()) { user ->
                hideLoader()

                // A non-null token means the code was accepted.
                if (user.token != null) Utils.loadHome(requireActivity())
                else handleErrorMsg(user.errors?.firstOrNull())
            }
        }

        // Without a connection, no request is made and only the error dialog is shown.
        if (Connection.isInternetAvailable(requireContext())) viewModel?.getRemainingTrials()
        else {
            hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    private fun verifyCode() {
        // Type 1 selects the "verifying" loader text.
        showLoader(1)

        // Any earlier error under the field is cleared before each attempt.
        mBinding.etVerification.findViewById<TextView>(R.id.txtError).visibility = View.GONE
        mBinding.etVerification.findViewById<TextView>(R.id.txtError).text = ""

        if (Connection.isInternetAvailable(requireContext())) {

            // An empty field sends no request; the loader is closed and a required-field error
            // appears under the field.
            if (mBinding.etVerification.findViewById<EditText>(R.id.etField).text.toString().isNotEmpty())
                viewModel?.validateSmsVerificationCode(
                    mBinding.etVerification.findViewById<EditText>(R.id.etField).text.toString()
                )
            else {
                hideLoader()
                mBinding.etVerification.findViewById<TextView>(R.id.txtError).visibility = View.VISIBLE
                mBinding.etVerification.findViewById<TextView>(R.id.txtError).text =
                    getString(R.string.err_field_required)
            }
        } else {
            hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    private fun resendCode() {
        showLoader()

        // Resending repeats the authenticated login; if that already yields a reseller, the user
        // goes straight to home.
        AccountService.authenticatedLogin(object : OnServiceReturn() {
            override fun onSuccess() {
                hideLoader()

                if (CurrentUser.instance?.reseller != null) Utils.loadHome(requireActivity())
                else Utils.showErrorDialog(requireContext(), R.string.err_server)
            }

            override fun onFailedWithCode(code: String) {
                hideLoader()
                // These two codes mean a fresh SMS was sent, so the trial data is reloaded and the
                // resend UI redrawn; any other code becomes an ErrorMessage with an empty message.
                if (code == AuthError.SmsAuthSent.value || code == AuthError.IpLocationSMSAuthSent.value)
                    loadData()

                else handleErrorMsg(ErrorMessage(code, ""))
            }
        })
    }

    private fun setupResendUI() {

        if (!showTimer) {
            showTimer = true
            mBinding.layoutTimer.visibility = View.GONE
            mBinding.timer.visibility = View.GONE
            mBinding.btnResend.isEnabled = true
            mBinding.btnResend.alpha = 1F
        } else {

            // Example: 3 total trials and 2 remaining gives a disabled button, the text "1 / 3"
            // plus the trial label, and a countdown. With 0 remaining, or more remaining than
            // total, the else branch runs instead.
            if (remainingTrials.resendSmsTrials >= remainingTrials.remainingResendSmsTrial
                && remainingTrials.remainingResendSmsTrial != 0
            ) {
                mBinding.btnResend.isEnabled = false
                mBinding.btnResend.alpha = 0.4F

                mBinding.txtTrial.visibility = View.VISIBLE

                val trial =
                    (remainingTrials.resendSmsTrials - remainingTrials.remainingResendSmsTrial).toString() +
                            " / " + remainingTrials.resendSmsTrials.toString() +
                            " ${getString(R.string.verification_trial)}"
                mBinding.txtTrial.text = Utils.localized(trial)

                // The server's wait replaces whatever was left of a previous countdown.
                timeOut = remainingTrials.waitingSecondsToResendSms.toFloat()
                var text = " " + Utils.fmt(timeOut) + " "

                mBinding.layoutTimer.visibility = View.VISIBLE
                mBinding.txtSec.visibility = View.VISIBLE
                mBinding.timer.visibility = View.VISIBLE
                mBinding.txtTimer.text = text
                // The speed is the reciprocal of the wait, e.g. 60 seconds gives 1/60, so a longer
                // wait plays the animation more slowly.
                mBinding.timer.speed = 1 / remainingTrials.waitingSecondsToResendSms.toFloat()
                mBinding.timer.playAnimation()

                // Counts down once per second and updates the timer on the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    // The value drops before each one-second delay, so from 3 the text shows 2, 1,
                    // then 0; at 0 the timer hides and resend is enabled again.
                    while (timeOut > 0) {
                        timeOut -= 1F
                        delay(1000L)

                        text = " " + Utils.fmt(timeOut) + " "

                        withContext(Dispatchers.Main) {
                            mBinding.txtTimer.text = text

                            if (timeOut <= 0) {
                                mBinding.layoutTimer.visibility = View.GONE
                                mBinding.timer.visibility = View.GONE
                                mBinding.btnResend.isEnabled = true
                                mBinding.btnResend.alpha = 1F
                            }
                        }
                    }
                }

                // Example: 3 total and 3 remaining means no resend was used yet, so the trial
                // counter is hidden while the countdown still runs.
                if (remainingTrials.resendSmsTrials == remainingTrials.remainingResendSmsTrial)
                    mBinding.txtTrial.visibility = View.GONE
            } else {
                // Resend is hidden entirely; the view model counts down waitTime and publishes
                // display text through its timer.
                mBinding.txtResend.visibility = View.GONE
                mBinding.btnResend.visibility = View.GONE
                mBinding.btnResend.isEnabled = false
                mBinding.btnResend.alpha = 0.4F

                mBinding.timer.visibility = View.GONE
                mBinding.txtTrial.visibility = View.GONE

                mBinding.layoutTimer.visibility = View.VISIBLE
                mBinding.txtSec.visibility = View.GONE

                viewModel?.updateWaitTime(requireContext(), remainingTrials.waitTime)

                viewModel?.timer?.observe(requireActivity()) {
                    // "-1" marks the end of the wait: resend controls come back and the timer area
                    // hides. Any other value is shown as the remaining time.
                    if (it == "-1") {
                        mBinding.txtResend.visibility = View.VISIBLE
                        mBinding.btnResend.visibility = View.VISIBLE

                        mBinding.layoutTimer.visibility = View.GONE
                        mBinding.timer.visibility = View.GONE
                        mBinding.btnResend.isEnabled = true
                        mBinding.btnResend.alpha = 1F
                    } else mBinding.txtTimer.text = it
                }
            }
        }
    }

    /**
     * Known codes map to specific dialogs. For too many SMS and an ended login session, closing
     * the dialog pops the back stack and leaves this screen. A null or unknown error falls through
     * to the generic server error.
     */
    private fun handleErrorMsg(err: ErrorMessage?) {
        if (err?.errorCode == AuthError.ExceededMaxAllowedSms.value)
            Utils.showErrorDialog(requireContext(), R.string.err_sms_exceeded,
                object : OnFinishListener {
                    override fun onFinish() {
                        Navigation.findNavController(mBinding.btnSignIn).popBackStack()
                    }
                })
        else if (err?.errorCode == AuthError.ExceededMaxAllowedResendSmsLimit.value)
            Utils.showErrorDialog(requireContext(), R.string.err_sms_resend_exceeded)
        else if (err?.errorCode == AuthError.InvalidSmsVerificationCode.value)
            Utils.showErrorDialog(requireContext(), R.string.err_invalid_verification_code)
        else if (err?.errorCode == AuthError.InvalidLoginProcessToken.value)
            Utils.showErrorDialog(requireContext(), R.string.err_session_ended,
                object : OnFinishListener {
                    override fun onFinish() {
                        Navigation.findNavController(mBinding.btnSignIn).popBackStack()
                    }
                })
        else if (err?.errorCode == AuthError.SmsVerificationExpired.value)
            Utils.showErrorDialog(requireContext(), R.string.err_verification_code_expired)
        else Utils.showErrorDialog(requireContext(), R.string.err_server)
    }

    /**
     * Each call creates a new dialog and replaces the reference, so hideLoader only reaches the
     * most recent one.
     */
    private fun showLoader(type: Int = 0) {
        loader = LoaderDialog(
            requireContext(),
            if (type == 0) getString(R.string.loading) else getString(R.string.verification_verifying)
        )
        loader?.show()
    }

    private fun hideLoader() {
        // Dismissal happens only while the dialog is showing, so repeated calls from several
        // callbacks do nothing extra.
        if (loader != null && loader?.isShowing == true)
            loader?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Observers registered against the activity would otherwise stay attached after this
        // fragment is gone.
        viewModel?.userLiveData?.removeObservers(requireActivity())
        viewModel?.liveData?.removeObservers(requireActivity())
        viewModel?.timer?.removeObservers(requireActivity())
    }

    companion object {
        private const val TAG = "VerificationFragment"
    }
}
