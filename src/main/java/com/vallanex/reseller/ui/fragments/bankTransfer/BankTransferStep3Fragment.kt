/*
 * Runs the third step of a bank-transfer recharge. It collects a transfer amount, a transfer date
 * and a reference, checks them, and submits the request through a view model shared with the
 * parent fragment. Typed amounts go into the view model's query channel. Results come back through
 * searchResult, which fills the recharge-amount label and re-runs the amount check. Limits read
 * from the global settings are shown as hints and reused in server error messages. A successful
 * submission opens the success screen, and a 401 error clears the user data and returns home.
 */
package com.vallanex.reseller.ui.fragments.bankTransfer

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.viewModels.BankTransferViewModel
import com.vallanex.reseller.databinding.FragmentBankTransferStep3Binding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.Errors
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BankTransferStep3Fragment : Fragment() {
    private lateinit var mBinding: FragmentBankTransferStep3Binding
    internal lateinit var bankTransferViewModel: BankTransferViewModel

    /**
     * Filled by setupUI from Globals.SETTINGS. Each limit stays null when its key is missing or
     * its value does not parse, and a null limit is printed as an empty amount.
     */
    var maxAmount: Double? = null
    var minAmount: Double? = null
    var maxAmountPerDay: Double? = null
    var maxRequest: Int? = null

    companion object {
        private const val TAG = "BTStep3Fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the parent fragment, so every step shares one request
        // object. The lateinit property is set only here and is read in onCreateView, so this
        // fragment must be hosted as a child fragment.
        parentFragment?.let {
            bankTransferViewModel = ViewModelProvider(it).get(BankTransferViewModel::class.java)

            bankTransferViewModel.searchResult.observe(this, Observer {
                // A Success with a null body changes nothing. Any other response shows a zero
                // amount and clears transferAmount.
                when (it) {
                    is NetworkResponse.Success -> {
                        it.body?.let { amount ->
                            mBinding.txtRechargeAmount.text =
                                "${Utils.fmt(amount)} ${Utils.getUserCurrency()}"
                            mBinding.layoutRechargeAmount.visibility = View.VISIBLE
                            // Re-run so the error under the amount field matches the
                            // transferAmount the view model now holds.
                            isValidAmount()

                        }
                    }
                    else -> {
                        var errMsg = "0.0 ${Utils.getUserCurrency()}"
                        mBinding.txtRechargeAmount.text = errMsg
                        mBinding.layoutRechargeAmount.visibility = View.VISIBLE
                        // With transferAmount cleared, isValidAmount fails, so Next cannot submit
                        // until a later search succeeds.
                        bankTransferViewModel.request.transferAmount = null

                        isValidAmount()
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before setupListeners and setupUI, which both use it.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_bank_transfer_step3, container, false)

        setupListeners()
        setupUI()

        mBinding.txtSenderInfo.text = bankTransferViewModel.senderInfo
        mBinding.txtOneCardInfo.text = bankTransferViewModel.oneCardInfo

        return mBinding.root
    }

    private fun setupUI() {
        // find takes the first setting whose key matches, then the value is parsed. A value such
        // as "abc" becomes null.
        minAmount = Globals.SETTINGS.find {
            it.propertyKey == Globals.SETTING_KEYS.BANK_TRANSFER_MINIMUM_AMOUNT_PER_REQUEST.value
        }?.propertyValue?.toDoubleOrNull()

        maxAmount = Globals.SETTINGS.find {
            it.propertyKey == Globals.SETTING_KEYS.BANK_TRANSFER_MAXIMUM_AMOUNT_PER_REQUEST.value
        }?.propertyValue?.toDoubleOrNull()

        maxRequest = Globals.SETTINGS.find {
            it.propertyKey == Globals.SETTING_KEYS.BANK_TRANSFER_NUMBER_OF_REQUESTS_PER_DAY.value
        }?.propertyValue?.toIntOrNull()

        maxAmountPerDay = Globals.SETTINGS.find {
            it.propertyKey == Globals.SETTING_KEYS.BANK_TRANSFER_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY.value
        }?.propertyValue?.toDoubleOrNull()

        // The amount and the full currency name replace the XSAR placeholder in the hint strings.
        // If the limit is missing, only a space and the currency name remain.
        var minAmountStr = "${minAmount?.let { Utils.fmt(it) } ?: ""} ${getString(R.string.sar_full)}"
        var maxAmountStr = "${maxAmount?.let { Utils.fmt(it) } ?: ""} ${getString(R.string.sar_full)}"

        mBinding.txtMinAmount.text =
            getString(R.string.btrr_min_amount_per_request).replace("XSAR", minAmountStr)

        mBinding.txtMaxAmount.text =
            getString(R.string.btrr_max_amount_per_request).replace("XSAR", maxAmountStr)
    }

    private fun setupListeners() {
        // Tapping any empty area of the layout hides the soft keyboard.
        mBinding.root.setOnClickListener {
            Utils.hideKeyboard(requireActivity())
        }
        // Any edit hides the reference error until Next is pressed again.
        mBinding.etReference.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mBinding.txtReferenceError.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Hides the amount error on each edit. The later watcher on this same field also fires for
        // every change.
        mBinding.etTransferAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mBinding.txtTransferAmountError.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        mBinding.btnNext.setOnClickListener {
            mBinding.txtTransferDateError.visibility = View.GONE
            mBinding.txtReferenceError.visibility = View.GONE

            // Every check runs without stopping early, so all failing fields show their errors at
            // once. The amount check uses the view model's transferAmount, not the text field
            // directly.
            var valid = isValidAmount()

            if (bankTransferViewModel.request.transferDate.isNullOrEmpty()) {
                mBinding.txtTransferDateError.visibility = View.VISIBLE
                valid = false
            }

            val refNumberField = mBinding.etReference.text.trim()
            // The reference is required only when the selected account marks it mandatory.
            // Otherwise even an empty trimmed value is stored. When a mandatory reference is
            // empty, refNumber keeps whatever value it had before.
            if (refNumberField.isEmpty() && bankTransferViewModel.selectedOneCardAccount?.refNumberIsMandatory == true) {
                mBinding.txtReferenceError.visibility = View.VISIBLE
                valid = false
            } else {
                bankTransferViewModel.request.refNumber = mBinding.etReference.text.toString().trim()
            }

            if (valid) {
                placeRequest()
            }


        }

        mBinding.btnPrevious.setOnClickListener {
            bankTransferViewModel.previous()
        }

        // Each change is sent as text to the query channel. The view model's searchResult then
        // reports the resulting amount.
        mBinding.etTransferAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Pass the typed amount on to the view model's query channel
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    // Started immediately on the main thread so values reach the channel in typing
                    // order; a suspending send does not block the main thread.
                    bankTransferViewModel.queryChannel.send(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // The date row opens the picker instead of taking typed input.
        mBinding.layoutTransferDate.setOnClickListener {
            openPicker()
        }

    }

    /**
     * Checks only that transferAmount is present and parses as a number. For example, "" and "12a"
     * both show the required error. The minimum, maximum and daily limits are not compared here;
     * they surface only through the error codes in handleErrorMessages.
     */
    private fun isValidAmount(): Boolean {
        val amount = bankTransferViewModel.request.transferAmount?.toDoubleOrNull()
        var valid = true

        mBinding.txtTransferAmountError.visibility = View.GONE
        when {
            amount == null -> {
                mBinding.txtTransferAmountError.text = getString(R.string.err_field_required)
                mBinding.txtTransferAmountError.visibility = View.VISIBLE
                valid = false
            }
        }
        return valid
    }

    private fun openPicker() {
        val cal = Calendar.getInstance()
        // The picker opens on the stored date if one was chosen, otherwise on today.
        bankTransferViewModel.request.transferDate?.let {
            cal.time = DateUtils.getTransferDate(it)
        }
        val selectedCalender = Calendar.getInstance()
        val dpd = DatePickerDialog(requireContext(), { view, year, month, day ->
            selectedCalender.set(year, month, day)

            mBinding.txtTransferDateError.visibility = View.GONE
            // Two forms are kept: the view model stores the string that is submitted, while the
            // label shows a localized form of the same date.
            bankTransferViewModel.request.transferDate = DateUtils.getTransferStrDate(selectedCalender.time)
            mBinding.txtTransferDate.text = DateUtils.getLocalizedTransferDate(selectedCalender.time)

        }, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        // Limits the picker to the current moment, so future dates cannot be selected.
        dpd.datePicker.maxDate = Date().time
        dpd.show()
    }

    private fun placeRequest() {
        // The loader is shown first and hidden on each of the three outcomes: success, failure,
        // and no connection.
        bankTransferViewModel.showLoader(requireContext())

        // Without a connection, no request is sent and only an alert is shown.
        if (Connection.isInternetAvailable(requireContext())) {
            bankTransferViewModel.placeRequest(object : OnServiceReturn() {
                override fun onSuccess() {
                    bankTransferViewModel.hideLoader()
                    val bundle = Bundle()
                    // Passes the bank recharge type to the success screen under the TYPE key.
                    bundle.putInt("TYPE", Globals.RECHARGE_TYPE.BANK.value)
                    Navigation.findNavController(mBinding.btnNext)
                        .navigate(R.id.action_from_bank_success_main, bundle)

                }

                override fun onFailed(err: ErrorMessage?) {
                    bankTransferViewModel.hideLoader()
                    handleErrorMessages(err)

                }

            })
        } else {
            bankTransferViewModel.hideLoader()
            Utils.showAlertDialog(requireContext(), R.string.err_internet)
        }
    }

    private fun handleErrorMessages(err: ErrorMessage?) {
        // An unauthorised response ends the session at once, with no dialog: user data is deleted
        // and the home screen is loaded.
        if (err?.errorCode == "401") {
            Utils.deleteUserData()
            Utils.loadHome(requireActivity(), true)
        } else {
            Utils.showErrorDialog(
                requireContext(),
                when (err?.errorCode) {
                    Errors.BankTransferError.BANK_ACCOUNT_ALREADY_EXIST.value -> getString(R.string.err_account_no_saved_before)
                    Errors.BankTransferError.CHARGING_BANK_TRANSFER_AMOUNT_LESS_THAN_MIN_AMOUNT.value -> {
                        var amountStr = "${minAmount?.let { Utils.fmt(it) } ?: ""} ${getString(R.string.sar_full)}"
                        getString(R.string.err_min_amount_per_request).replace("XSAR", amountStr)
                    }
                    Errors.BankTransferError.CHARGING_BANK_TRANSFER_AMOUNT_GREATER_THAN_MAX_AMOUNT.value -> {
                        var amountStr = "${maxAmount?.let { Utils.fmt(it) } ?: ""} ${getString(R.string.sar_full)}"
                        getString(R.string.err_max_amount_per_request).replace("XSAR", amountStr)
                    }
                    Errors.BankTransferError.CHARGING_BANK_TRANSFER_AMOUNT_PER_DAY.value -> {
                        var amountStr = "${maxAmountPerDay?.let { Utils.fmt(it) } ?: ""} ${getString(R.string.sar_full)}"
                        getString(R.string.err_max_amount_per_day).replace("XSAR", amountStr)
                    }
                    Errors.BankTransferError.EXCEEDED_MAXIMUM_NUMBER_OF_REQUESTS.value -> {
                        // The daily request count fills the D/R placeholder instead of XSAR. A
                        // missing count leaves it empty.
                        var reqNoStr = "${maxRequest?.let { Utils.fmt(it) } ?: ""}"
                        getString(R.string.err_max_request_per_day).replace("D/R", reqNoStr)
                    }
                    else -> getString(R.string.err_server)
                },
                object : OnFinishListener {
                    override fun onFinish() {
                        if (err?.errorCode == "401") {
                            Utils.deleteUserData()
                            Utils.loadHome(requireActivity())
                        }
                    }

                })
        }

    }

    override fun onResume() {
        super.onResume()
        // Forces a layout pass when the step becomes visible again.
        mBinding.root.requestLayout()

        // Re-applied on every resume, so the summary follows the view model's current sender and
        // account info.
        mBinding.txtSenderInfo.text = bankTransferViewModel.senderInfo
        mBinding.txtOneCardInfo.text = bankTransferViewModel.oneCardInfo

        // The reference field is shown only when the selected account says it is mandatory. A null
        // flag or no selected account hides it.
        var isRefNoMandatory = false
        bankTransferViewModel.selectedOneCardAccount?.let {
            isRefNoMandatory = it.refNumberIsMandatory ?: false
            // The currency label shows the selected account's currency, and is left unchanged when
            // no account is selected.
            mBinding.txtOneCardCurrency.text = it.currency
        }

        mBinding.layoutReference.visibility = if (isRefNoMandatory) View.VISIBLE else View.GONE
    }

}
