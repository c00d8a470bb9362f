/*
 * Takes card details for one recharge and submits them through the OPPWA mobile SDK, or, for the
 * PAYPAL type, passes the checkout id to the SDK's ready-made checkout screen. onCreate reads the
 * type, method, checkout id and amount from the arguments and derives the payment brand, and
 * setupUI then wires the form, the save-card toggle and the pay button. Card payments run pay →
 * createPaymentParams → OppPaymentProvider, which reports back into this class through
 * ITransactionListener, while the checkout screen reports through onActivityResult. Both paths,
 * and a LoadPaymentStatus bus event, end in getPaymentStatus, whose view model LiveData results
 * pick the next screen and dismiss the shared loader.
 */
package com.vallanex.reseller.ui.fragments.recharge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.vallanex.reseller.R
import com.vallanex.reseller.busEvents.LoadPaymentStatus
import com.vallanex.reseller.data.models.CardData
import com.vallanex.reseller.data.models.PayPalDenomination
import com.vallanex.reseller.data.models.RechargeMethod
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.data.viewModels.RechargeViewModel
import com.vallanex.reseller.databinding.FragmentCustomHyperPayBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.oppwa.mobile.connect.checkout.meta.CheckoutSettings
import com.oppwa.mobile.connect.exception.PaymentError
import com.oppwa.mobile.connect.exception.PaymentException
import com.oppwa.mobile.connect.payment.BrandsValidation
import com.oppwa.mobile.connect.payment.CheckoutInfo
import com.oppwa.mobile.connect.payment.ImagesRequest
import com.oppwa.mobile.connect.payment.PaymentParams
import com.oppwa.mobile.connect.payment.card.CardPaymentParams
import com.oppwa.mobile.connect.provider.Connect
import com.oppwa.mobile.connect.provider.ITransactionListener
import com.oppwa.mobile.connect.provider.OppPaymentProvider
import com.oppwa.mobile.connect.provider.Transaction
import com.oppwa.mobile.connect.provider.TransactionType

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as its own transaction listener, so submitTransaction in pay reports into
 * transactionCompleted or transactionFailed on this same instance.
 */
class CustomHyperPayFragment : Fragment(), ITransactionListener {

    companion object {
        const val TAG = "CustomHyperPayFragment"
    }

    // region ---------------------------------------------- variables ----------------------------------------------
    private var type = -1
    /**
     * Brand string handed to the SDK; it stays empty when TYPE matches none of the four known
     * recharge types, because the else branch in onCreate assigns it to itself.
     */
    private var cardBrand = ""
    /**
     * Key shared by the card transaction, the checkout screen and the later status query; it is
     * empty when the CHECKOUTID argument is absent.
     */
    private var checkoutId = ""
    /**
     * Assigned in onCreateView, so listeners and callbacks may only touch it once the view exists.
     */
    internal lateinit var mBinding: FragmentCustomHyperPayBinding
    /**
     * Built once in setupViewModel; the null check there keeps a second onCreateView on the same
     * instance from adding duplicate observers.
     */
    private var viewModel: RechargeViewModel? = null
    /**
     * One dialog is reused; its message is fixed by whichever showLoaderDialog call creates it,
     * and later calls only show it again.
     */
    private var loader: LoaderDialog? = null
    private var amount = 0.0
    /**
     * getPaymentStatus force-unwraps this, so the METHOD argument must be present whenever a
     * status check can run.
     */
    private var rechargeMethod: RechargeMethod? = null
    /**
     * Read only for the PAYPAL type; for card types it stays null and is passed to the status
     * query as null.
     */
    private var payPalDenomination: PayPalDenomination? = null
    /**
     * Registered in onCreateView and unregistered in onDestroy; onEvent receives its
     * LoadPaymentStatus posts.
     */
    private var mBus: EventBus = EventBus.getDefault()
    // endregion ---------------------------------------------- variables ----------------------------------------------

    // region ---------------------------------------------- life cycle ----------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default: type -1, empty brand and checkout id,
        // and amount 0.0.
        arguments?.let {
            type = it.getInt("TYPE", -1)
            rechargeMethod =
                it.getSerializable("METHOD") as? RechargeMethod
            checkoutId = it.getString("CHECKOUTID", "")
            amount = it.getDouble("AMOUNT", 0.0)
            if (type == Globals.RECHARGE_TYPE.PAYPAL.value) {
                payPalDenomination =
                    it.getSerializable("PAYPAL") as? PayPalDenomination
            }

            // Maps the recharge type to the SDK brand. CREDIT maps to the VISA brand, so a CREDIT
            // recharge is always submitted as VISA.
            cardBrand = when (type) {
                Globals.RECHARGE_TYPE.MADA.value -> {
                    Globals.CARD_BRAND.MADA.value
                }
                Globals.RECHARGE_TYPE.AMEX.value -> {
                    Globals.CARD_BRAND.AMEX.value
                }
                Globals.RECHARGE_TYPE.CREDIT.value -> {
                    Globals.CARD_BRAND.VISA.value
                }
                Globals.RECHARGE_TYPE.PAYPAL.value -> {
                    Globals.CARD_BRAND.PAYPAL.value
                }

                else -> {
                    cardBrand
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must come before setupUI and setupViewModel, which both dereference mBinding.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_custom_hyper_pay, container, false)
        // The guard matters because onCreateView runs again when the view is rebuilt from the back
        // stack, while the registration lasts until onDestroy.
        if (!mBus.isRegistered(this)) {
            mBus.register(this)
        }
        setupUI()
        setupViewModel()
        return mBinding.root
    }
    // endregion ---------------------------------------------- life cycle ----------------------------------------------

    // region ---------------------------------------------- pre setup----------------------------------------------
    private fun setupUI() {
        // Stays empty for an unknown type, and then the logo and card type label keep their layout
        // defaults.
        var title = ""
        when (type) {
            Globals.RECHARGE_TYPE.CREDIT.value -> {
                title = getString(R.string.credit)
                mBinding.imgLogo.setImageResource(R.drawable.ic_visa_pay)
                mBinding.txtCardTypeValue.text = getString(R.string.cardVisa)
            }
            Globals.RECHARGE_TYPE.MADA.value -> {
                title = getString(R.string.mada)
                mBinding.imgLogo.setImageResource(R.drawable.ic_mada_pay)
                mBinding.txtCardTypeValue.text = getString(R.string.cardMada)
            }
            Globals.RECHARGE_TYPE.AMEX.value -> {
                title = getString(R.string.amex)
                mBinding.imgLogo.setImageResource(R.drawable.ic_amer_pay)
                mBinding.txtCardTypeValue.text = getString(R.string.cardAmex)
            }
            Globals.RECHARGE_TYPE.PAYPAL.value -> {
                title = getString(R.string.paypal)
                mBinding.imgLogo.setImageResource(R.drawable.ic_paypal_pay)
                mBinding.txtCardTypeValue.text = getString(R.string.paypal)
            }
        }
        mBinding.toolbar.txtTitle.text = title
        mBinding.toolbar.btnClose.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }
        // Every type except PAYPAL gets the card form; PAYPAL gets only a tap target that opens
        // the checkout screen.
        if (type != Globals.RECHARGE_TYPE.PAYPAL.value) {
            // The row's tag holds the save toggle as 0 or 1, and the click listener below reads it
            // to decide whether to save or delete.
            mBinding.layoutSaveAccount.tag = 0
            // Pre-fills from the card saved for this type and turns the toggle on. The CVV is not
            // among the saved fields, so it must always be typed again.
            Utils.getCardData(type)?.let {
                mBinding.etHolder.setText(it.name)
                mBinding.etCardNumber.setText(it.number)
                // For "ar" the number is put back without spaces, since the grouping watcher only
                // reformats when the language is "en".
                if (Globals.lang == "ar") {
                    mBinding.etCardNumber.setText(it.number.replace(" ", ""))
                }
                mBinding.etExpiryDate.setText(it.expiryDate)
                // The text watchers are attached further down, so this pre-fill does not fire them
                // and the toggle stays at 1.
                mBinding.layoutSaveAccount.tag = 1
                mBinding.imgChecked.setImageResource(R.drawable.checkbox_checked)
            }
            // Turning the toggle on saves only after checkFields(false), which accepts a blank
            // CVV. Turning it off deletes the stored card for this type.
            mBinding.layoutSaveAccount.setOnClickListener {
                if (mBinding.layoutSaveAccount.tag == 0) {
                    if (checkFields(false)) {
                        mBinding.layoutSaveAccount.tag = 1
                        mBinding.imgChecked.setImageResource(R.drawable.checkbox_checked)
                        Utils.saveCardData(type,
                            CardData().apply {
                                name = mBinding.etHolder.text.toString()
                                number = mBinding.etCardNumber.text.toString()
                                expiryDate = mBinding.etExpiryDate.text.toString()
                                this.type = this@CustomHyperPayFragment.type
                            })
                    }
                } else {
                    mBinding.layoutSaveAccount.tag = 0
                    mBinding.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                    Utils.deleteCardData(type)
                }
            }

            // Disables the button to block double taps. It is enabled again when there is no
            // network, when pay catches a PaymentException, and in onResume.
            mBinding.btnPayNow.setOnClickListener {
                if (checkFields()) {
                    mBinding.btnPayNow.isEnabled = false
                    if (Connection.isInternetAvailable(requireContext())) {

                        pay()
                    } else {
                        mBinding.btnPayNow.isEnabled = true

                        Utils.showErrorDialog(requireContext(),
                            getString(R.string.err_internet))
                    }
                }
            }
            // Any edit to the number or holder turns the toggle off in both the tag and the icon,
            // but leaves the stored card in place.
            mBinding.etCardNumber.addTextChangedListener(changeSaveCartData)
            mBinding.etHolder.addTextChangedListener(changeSaveCartData)
            mBinding.etExpiryDate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    mBinding.layoutSaveAccount.tag = 0
                    mBinding.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                    val inputLength = s?.length ?: 0
                    // Acts only when characters were added, so deleting back past the slash does
                    // not bring it back at once.
                    if (count >= before) {

                        // insert the slash once month and first year digit are typed
                        if (inputLength == 3) {
                            // E.g. typing 1, 2, 5 gives "125", which becomes "12/5". The setText
                            // re-enters this watcher with length 4, so it does not loop.
                            val date = s.toString()
                            val month = date.substring(0, 2)
                            val year = date.substring(2, s.toString().length)
                            val value = "$month/$year"
                            mBinding.etExpiryDate.setText(value)

                            // setText moves the cursor to the start, so it is put back at the end
                            // for the next digit.
                            mBinding.etExpiryDate.setSelection(mBinding.etExpiryDate.text.toString().length)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        } else {
            // The card form is hidden, so checkFields and pay are never reached for this type.
            mBinding.layoutPayPal.visibility = View.VISIBLE
            mBinding.customLayout.visibility = View.GONE
            mBinding.layoutPayPal.setOnClickListener {
                if (Connection.isInternetAvailable(requireContext())) {
                    payPayPal()
                } else {

                    Utils.showErrorDialog(requireContext(),
                        getString(R.string.err_internet))
                }
            }

        }

        // The IME "next" action on the holder field jumps straight to the CVV field.
        mBinding.etHolder.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                mBinding.etCVV.requestFocus()
                return@setOnEditorActionListener true
            }
            false
        }
    }


    /**
     * Returns true only when every check passes, and each failure shows one error dialog and
     * stops. Holder, number and expiry must not be empty. The CVV is required only when isPay is
     * true. The expiry, number, CVV and holder checks run only when a CVV was typed, so
     * checkFields(false) with a blank CVV accepts any non-empty text.
     */
    private fun checkFields(isPay: Boolean = true): Boolean {
        if (mBinding.etHolder.text.isEmpty()
            || mBinding.etCardNumber.text.isEmpty()
            || mBinding.etExpiryDate.text.isEmpty()
        ) {
            Utils.showErrorDialog(requireContext(), getString(R.string.errSaveCredentials))
            return false
        } else {
            if (mBinding.etCVV.text.isEmpty() && isPay) {
                Utils.showErrorDialog(requireContext(), getString(R.string.errSaveCredentials))
                return false
            } else if (mBinding.etCVV.text.isNotEmpty()) {
                if (!validateCardExpiryDate()) {
                    return false
                }

                // Spaces are removed first because the "en" watcher groups the digits with spaces.
                if (!CardPaymentParams.isNumberValid(mBinding.etCardNumber.text.toString().replace(" ", ""))) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.errCardNumber))
                    return false
                } else if (!CardPaymentParams.isCvvValid(mBinding.etCVV.text.toString())) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.errCVV))
                    return false
                } else if (!CardPaymentParams.isHolderValid(requireView().findViewById<EditText>(R.id.etHolder).text.toString())) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.errCardHolderName))
                    return false
                }
            }
        }
        return true
    }

    /**
     * Accepts MM/YY or MM/YYYY. A two-digit year gets "20" in front, e.g. "07/27" becomes
     * "07/2027". Text with no slash fails at once.
     */
    private fun validateCardExpiryDate(): Boolean {
        var expiry = requireView().findViewById<EditText>(R.id.etExpiryDate).text.toString()
        val dateData = expiry.split("/")
        if (dateData.size < 2) {
            Utils.showErrorDialog(requireContext(), getString(R.string.errExpiryDate))
            return false
        }
        val month = dateData[0]
        val year = dateData[1]
        if (year.length == 2) {
            expiry = "$month/20$year"
        }
        val sdf = SimpleDateFormat("MM/yyyy")
        // Strict parsing makes values like "13/2027" throw ParseException instead of rolling over
        // into the next year.
        sdf.isLenient = false
        Log.e(TAG, "validateCardExpiryDate: $expiry")
        return try {
            val date = sdf.parse(expiry)

            if (date!=null){
                // Formatting now as MM/yyyy and parsing it back gives the first day of the current
                // month. A card expiring this month parses to that same date, so before() is false
                // and it passes.
                if (date.before(sdf.parse(sdf.format(Date())))) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.errExpiryDate))
                    false
                } else {
                    true
                }
            }else{
                Utils.showErrorDialog(requireContext(), getString(R.string.errExpiryDate))
                return false

            }
        } catch (e: ParseException) {
            Utils.showErrorDialog(requireContext(), getString(R.string.errExpiryDate))
            false
        }
    }

    /**
     * Expects checkFields to have passed: the expiry must split on "/" into at least two parts, or
     * dateData[1] throws.
     */
    private fun createPaymentParams(checkoutId: String): PaymentParams {
        val holder = requireView().findViewById<EditText>(R.id.etHolder).text.toString()
        val number = requireView().findViewById<EditText>(R.id.etCardNumber).text.toString().replace(" ", "")
        val date = requireView().findViewById<EditText>(R.id.etExpiryDate).text.toString()
        val dateData = date.split("/")
        val month = dateData[0]
        // Expands the year the same way validateCardExpiryDate does, so the year sent matches the
        // year that was checked.
        val year = if (dateData[1].length == 2) "20${dateData[1]}" else dateData[1]
        val cvv = requireView().findViewById<EditText>(R.id.etCVV).text.toString()
        val paymentParams = CardPaymentParams(checkoutId, cardBrand, number, holder, month, year, cvv)
        Log.e(TAG, "pay: ${paymentParams.checkoutId}")
        Log.e(TAG, "pay: ${paymentParams.paymentBrand}")
        return paymentParams
    }

    // endregion ---------------------------------------------- pre setup ----------------------------------------------

    // region ---------------------------------------------- setup view model ----------------------------------------------

    private fun setupViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(RechargeViewModel::class.java).apply {
                // Bound to the activity's lifecycle rather than the view's, so these observers
                // outlive the view; onDestroy removes them.
                statusMutableLiveData?.observe(requireActivity()) {

                    // Result screens get TYPE and SUCCESS. SUCCESS is true only when the body
                    // equals the literal "SUCCESS".
                    val arg = Bundle().apply {
                        putInt("TYPE", this@CustomHyperPayFragment.type)
                        putBoolean("SUCCESS", it.body == "SUCCESS")
                    }
                    if (it.body == "SUCCESS") {
                        // The profile is refreshed before leaving. Both outcomes go to the success
                        // screen, but only onSuccess pops this screen first.
                        AccountService.getProfile(object : OnServiceReturn() {
                            override fun onSuccess() {
                                hideLoader()
                                mBinding.btnPayNow.also { btn ->
                                    Navigation.findNavController(btn).popBackStack()
                                    Navigation.findNavController(btn)
                                        .navigate(R.id.action_from_recharge_success_main,
                                            arg)
                                }
                            }

                            override fun onFailedWithCode(code: String) {
                                hideLoader()
                                mBinding.btnPayNow.also { btn ->
                                    Navigation.findNavController(btn)
                                        .navigate(R.id.action_from_recharge_success_main,
                                            arg)
                                }
                            }
                        })
                    } else {
                        // Any other body goes to the error screen with SUCCESS false.
                        hideLoader()
                        mBinding.btnPayNow.also { btn ->
                            Navigation.findNavController(btn).navigate(R.id.action_from_recharge_error,
                                arg)
                        }
                    }
                    Log.e(TAG, "setupViewModel: ${it.body == "SUCCESS"}")
                }
            }

            viewModel?.statusMutableErrorLiveData?.observe(requireActivity()) {
                hideLoader()

                // errorCode is a string, so each ErrorType value is turned into a string before
                // the match.
                when (it.errorCode) {
                    Globals.ErrorType.Auth.value.toString() -> {
                        Utils.showErrorDialog(requireContext(),
                            getString(R.string.err_unauthorized),
                            object : OnFinishListener {
                                // After an auth failure is confirmed, the stored user data is
                                // wiped and the app returns to the home flow.
                                override fun onFinish() {
                                    Utils.deleteUserData()
                                    Utils.loadHome(activity as Activity)
                                }

                            })
                    }
                    Globals.ErrorType.Network.value.toString() -> {
                        Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
                    }
                    else -> {
                        Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                    }
                }
            }
        }
    }

    // endregion ---------------------------------------------- setup view model ----------------------------------------------

    // region ---------------------------------------------- pay ----------------------------------------------
    private fun pay() {
        Log.e(TAG, "pay: ")
        // The outer try covers building the params. The inner try covers creating the provider and
        // submitting, and on failure it also hides the loader.
        try {
            val paymentParams = createPaymentParams(checkoutId)
            // The SDK uses this callback-scheme URL to return the shopper to the app after an
            // external redirect.
            paymentParams.shopperResultUrl = getString(R.string.callback_scheme) + "://result"
            try {

                showLoaderDialog(getString(R.string.progress_message_processing_payment))
                val transaction = Transaction(paymentParams)
                // LIVE mode sends the transaction to the production gateway.
                val provider = OppPaymentProvider(requireContext(), Connect.ProviderMode.LIVE)
                // The 3-D Secure workflow is shown over the hosting activity.
                provider.setThreeDSWorkflowListener { requireActivity() }
                provider.submitTransaction(transaction, this)
                hideLoader()
            } catch (e: PaymentException) {
                mBinding.btnPayNow.isEnabled = true
                Log.e(TAG, "pay: ${e.localizedMessage}")
                hideLoader()
                Utils.showErrorDialog(
                    requireContext(),
                    getString(R.string.err_server)
                )
            }
        } catch (e: PaymentException) {
            mBinding.btnPayNow.isEnabled = true
            Log.e(TAG, "pay: ${e.localizedMessage}")
            Utils.showErrorDialog(
                requireContext(),
                getString(R.string.err_server)
            )
        }
    }

    /**
     * Limits the checkout screen to the single brand in cardBrand. The result comes back to
     * onActivityResult under request code 242.
     */
    private fun payPayPal() {
        Log.e(TAG, "payPalPay: $cardBrand $checkoutId")

        val brands: MutableSet<String> = hashSetOf(cardBrand)
        val checkoutSettings = CheckoutSettings(
            checkoutId,
            brands,
            Connect.ProviderMode.LIVE
        )
        // Every language except "en" gets the Arabic locale.
        checkoutSettings.locale = if (Globals.lang == "en") "en_US" else "ar_AR"
        checkoutSettings.shopperResultUrl = getString(R.string.callback_scheme) + "://result"

        val intent = checkoutSettings.createCheckoutActivityIntent(requireContext())
            .apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        startActivityForResult(intent, 242)

    }

    /**
     * Only request code 242 is handled. For 100, a SYNC transaction starts the status query, and
     * any other transaction type only hides the loader. data!! expects the checkout screen to
     * return an Intent for codes 100 and 102.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 242) {
            when (resultCode) {
                100 -> {
                    val transaction: Transaction? =
                        data!!.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION")

                    if (transaction?.transactionType == TransactionType.SYNC) {
                        getPaymentStatus()
                        // check the status of synchronous transaction
                    } else {
                        hideLoader()
                    }
                }

                101 -> {
                    hideLoader()
                }

                102 -> {
                    hideLoader()

                    val error: PaymentError? =
                        data!!.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR")
                    val arg = Bundle().apply {
                        putInt("TYPE", type)
                        putBoolean("SUCCESS", false)
                    }
                    // Goes to the success-main route with SUCCESS false, and the result screen
                    // reads the failure from that flag.
                    Navigation.findNavController(mBinding.root).navigate(R.id.action_from_recharge_success_main, arg)
                }
            }
        }
    }

    /**
     * These ITransactionListener callbacks are not part of the payment path here; each one only
     * logs and dismisses the loader.
     */
    override fun brandsValidationRequestSucceeded(brandsValidation: BrandsValidation) {
        Log.e(TAG, "brandsValidationRequestSucceeded: ")
        hideLoader()
    }

    override fun brandsValidationRequestFailed(error: PaymentError) {
        Log.e(TAG, "brandsValidationRequestFailed: ")
        hideLoader()
    }

    override fun imagesRequestSucceeded(imagesRequest: ImagesRequest) {
        Log.e(TAG, "imagesRequestSucceeded: ")
        hideLoader()
    }

    override fun paymentConfigRequestSucceeded(checkoutInfo: CheckoutInfo) {
        Log.e(TAG, "paymentConfigRequestSucceeded: ")
        hideLoader()
    }

    override fun paymentConfigRequestFailed(error: PaymentError) {
        hideLoader()
        Log.e(TAG, "paymentConfigRequestFailed: ")
    }

    /**
     * A SYNC result is final, so its status is queried at once. Otherwise the shopper must finish
     * on the redirect URL, and the status is queried later when onEvent receives a
     * LoadPaymentStatus event.
     */
    override fun transactionCompleted(transaction: Transaction) {
        if (transaction.transactionType == TransactionType.SYNC) {
            // check the status of synchronous transaction
            Log.e("TAG", "transactionCompleted: SYNC ")
            getPaymentStatus()
        } else {
            // asynchronous transaction: open the redirect URL in the browser
            Log.e("TAG", "transactionCompleted: ASYNCCCC" + Uri.parse(transaction.redirectUrl))
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(transaction.redirectUrl)).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            // The callback can arrive after the fragment has left its activity, and startActivity
            // would then throw.
            if (isAdded && activity != null) {
                startActivity(browserIntent)
            }
        }
    }

    /**
     * Builds the same failure arguments as the view model path, with TYPE and SUCCESS false.
     */
    override fun transactionFailed(transaction: Transaction, error: PaymentError) {
        Log.e(TAG, "transactionFailed: ${error.errorMessage}")
        hideLoader()
        val arg = Bundle().apply {
            putInt("TYPE", type)
            putBoolean("SUCCESS", false)
        }
        // Navigation is posted to the main looper so it runs on the UI thread, whatever thread the
        // SDK calls this from.
        Handler(Looper.getMainLooper()).post {
            Navigation.findNavController(mBinding.root).navigate(R.id.action_from_recharge_error, arg)
        }
    }

    override fun imagesRequestFailed() {
        Log.e(TAG, "imagesRequestFailed: ")
        hideLoader()
    }

    /**
     * Shows the loader and asks the view model for the status. The answer arrives through the
     * observers set up in setupViewModel, which hide the loader and navigate.
     */
    private fun getPaymentStatus() {

        // show a progress indicator
        showLoaderDialog()

        if (Connection.isInternetAvailable(requireContext())) {
            // Throws if the METHOD argument was missing. payPalDenomination is null for card
            // types.
            viewModel?.getPaymentStatus(rechargeMethod!!,
                amount,
                checkoutId,
                payPalDenomination)
        } else {
            hideLoader()

            Utils.showErrorDialog(requireContext(),
                getString(R.string.err_internet))
        }
    }
    // endregion ---------------------------------------------- pay ----------------------------------------------

    // region ---------------------------------------------- helper methods ----------------------------------------------
    fun showLoaderDialog(msg: String = getString(R.string.loading)) {
        // Runs on the UI thread so that SDK and bus callbacks on other threads can call it too.
        requireActivity().runOnUiThread {
            if (loader == null) {
                loader = LoaderDialog(requireContext(), msg)
            }
            loader?.show()
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    internal fun hideLoader() {
        if (loader != null) {
            if (loader!!.isShowing) {
                loader?.dismiss()
            }
        }
    }
    // endregion ---------------------------------------------- helper methods ----------------------------------------------

    // region ---------------------------------------------- listeners ----------------------------------------------
    private val changeSaveCartData = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        // This watcher is shared by the number and holder fields, so editing either one resets the
        // save toggle.
        override fun onTextChanged(editable: CharSequence?, p1: Int, p2: Int, p3: Int) {
            mBinding.layoutSaveAccount.tag = 0
            mBinding.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
        }

        override fun afterTextChanged(editable: Editable?) {
            val etCardNumber = requireView().findViewById<EditText>(R.id.etCardNumber)
            // Reformats only the card number and only for "en"; the same watcher ignores the
            // holder field's editable.
            if (Globals.lang == "en" && editable === etCardNumber.editableText
                && etCardNumber.text.isNotEmpty()
            ) {
                // group the card number in blocks of four digits
                val spaceSeparatedAutofillTxt =
                    editable.toString().replace(" ", "").chunked(4).joinToString(" ")

                // setText re-enters this watcher. On that second pass the text already matches,
                // which stops the recursion.
                if (spaceSeparatedAutofillTxt != editable.toString()) {
                    mBinding.etCardNumber.setText(spaceSeparatedAutofillTxt)
                }
                // Keeps the cursor at the end after a regroup, since inserted spaces would
                // otherwise leave it behind the last digit.
                mBinding.etCardNumber.setSelection(
                    mBinding.etCardNumber.text.toString().length
                )
            }
        }
    }
    // endregion ---------------------------------------------- listeners ----------------------------------------------

    override fun onDestroy() {
        // Dismisses the dialog so it does not outlive the window, removes the activity-bound
        // observers, and leaves the bus.
        super.onDestroy()
        loader?.dismiss()
        viewModel?.statusMutableLiveData?.removeObservers(requireActivity())
        viewModel?.statusMutableErrorLiveData?.removeObservers(requireActivity())
        mBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The pay button is enabled again on every return to this screen, for example after the
        // browser or a 3-D Secure step.
        mBinding.btnPayNow.isEnabled = true
    }

    /**
     * Called for each LoadPaymentStatus posted on the default bus while registered, on the posting
     * thread, which is EventBus's default mode. It re-queries the payment status.
     */
    @Subscribe
    fun onEvent(event: LoadPaymentStatus) {
        hideLoader()
        getPaymentStatus()

    }
}
