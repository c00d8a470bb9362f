/*
 * Lets a reseller add to or deduct from a sub-account's balance. The sub-account arrives as a
 * serialized UserInfo argument, and the screen shows its name and balance next to the reseller's
 * own available balance. Every text change and every radio toggle re-validates the amount, and
 * amountValidation becomes true only for a positive amount within the limit for the current mode.
 * The update button runs the view model call on an IO coroutine. Success or failure comes back
 * through two LiveData observed on the activity, and each result closes the loader and shows a
 * dialog.
 */
package com.vallanex.reseller.ui.fragments.subReseller

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.data.viewModels.UpdateBalanceViewModel
import com.vallanex.reseller.databinding.FragmentUpdateBalanceBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateBalanceFragment : Fragment() {
    /**
     * Chooses both the limit checkAmount uses and the type string sent, "ADD" when true and
     * "DEDUCT" otherwise.
     */
    var isAdd: Boolean = true
    /**
     * Null means the watcher rejected the text, and 0F means the field is empty; the update button
     * treats these two cases differently.
     */
    var amount: Float? = 0F
    private var viewModel : UpdateBalanceViewModel? = null
    private var loader: LoaderDialog? = null
    private var job: Job? = null
    /**
     * Number of '.' characters in the latest text; it is reset before each count, so more than one
     * means the input is malformed.
     */
    var count: Int = 0
    /**
     * The update is sent only while this is true, and only checkAddAmount or checkDeductAmount set
     * it to true.
     */
    var amountValidation: Boolean = false
    lateinit var mBinding : FragmentUpdateBalanceBinding
    lateinit var userInfo : UserInfo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_update_balance,container,false)

        // The argument must be present, because userInfo is lateinit and setData reads it straight
        // away.
        arguments?.getSerializable("userInfo")?.let {
            userInfo = it as UserInfo
        }

        setupData()

        return mBinding.root
    }

    /**
     * setData must run first because it reads userInfo; setupViewModel only builds the view model
     * and registers observers while none exists.
     */
    private fun setupData(){
        setData()
        setupToolBar()
        setupViewModel()
    }

    private fun setData(){
        mBinding.txtSubAccountName.text = ""+"("+userInfo.fullName+" ) "
        mBinding.txtSubAccountBalanceValue.text = userInfo.balanceText
        val user = Utils.getUserData()
        // This is the reseller's own balance, the same value checkAddAmount uses as the ceiling
        // for add amounts.
        mBinding.txtAvailableBalanceTransferValue.text = ""+user?.reseller?.let { Utils.fmt(it.balance) }+" "+Utils.getUserCurrency()

        // Both radios are set by hand so only one stays checked, and the current amount is checked
        // again because each mode has a different limit.
        mBinding.radAddBalance.setOnClickListener {
            mBinding.radAddBalance.isChecked = true
            mBinding.radDeductBalance.isChecked = false
            isAdd = true
            checkAmount()
        }

        mBinding.radDeductBalance.setOnClickListener {
            mBinding.radAddBalance.isChecked=false
            mBinding.radDeductBalance.isChecked=true
            isAdd = false
            checkAmount()
        }

        mBinding.btnUpdateBalance.setOnClickListener {
            // With an empty field amount is 0F and the required-field error shows; with rejected
            // text amount is null, which passes this test but fails amountValidation, so nothing
            // is sent.
            if (amount != 0F){
                if (amountValidation)
                    updateBalance()
            }else{
                mBinding.txtError.visibility = View.VISIBLE
                mBinding.txtError.text = getString(R.string.err_field_required)
            }
        }
        mBinding.btnCancel.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }

        mBinding.etAmount.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A lone "." becomes "0."; setText runs this watcher again with "0.".
                    if (s?.toString() == ".") {
                        mBinding.etAmount.setText("0.")
                        mBinding.etAmount.setSelection(mBinding.etAmount.length())
                        return
                    }
                    // Traces: "1.2.3" gives count 2 and the only-numbers error, leaving amount
                    // null; "12.5" gives count 1, amount 12.5F and a call to checkAmount.
                    if (s.toString().isNotEmpty()) {
                        this@UpdateBalanceFragment.count = 0
                        // Rejected text leaves nothing to send; only checkAmount validates again.
                        amountValidation = false
                        amount = null
                        // All checks and the float conversion run on the result of
                        // Utils.convertToEnglish, not on the raw field text.
                        val convertedText = Utils.convertToEnglish(mBinding.etAmount.text.toString())
                        // count decimal points to reject malformed numbers
                        for (i in convertedText) {
                            if (i.toString() == ".") {
                                this@UpdateBalanceFragment.count++
                            }
                        }
                        if (convertedText.contains("-")) {
                            mBinding.txtError.text = getString(R.string.negative_number_not_accepted)
                            mBinding.txtError.visibility = View.VISIBLE
                        } else {
                            if (this@UpdateBalanceFragment.count > 1 || convertedText.contains(",") || convertedText.contains(" ")) {
                                mBinding.txtError.text = getString(R.string.errOnlyNumber)
                                mBinding.txtError.visibility = View.VISIBLE
                            } else {
                                amount = convertedText.toFloat()
                                checkAmount()
                            }
                        }
                    } else {
                        // Clearing the field removes the error and resets amount to 0F, so
                        // pressing update then asks for the field.
                        mBinding.txtError.visibility = View.INVISIBLE
                        mBinding.txtError.text = ""
                        amount = 0F
                        amountValidation = false
                    }
                }
            }
        )
    }

    private fun setupToolBar(){
        mBinding.toolbar.txtTitle.text = getString(R.string.update_balance)

        mBinding.toolbar.btnClose.setOnClickListener {
            Utils.hideKeyboard(requireActivity())
            mBinding.etAmount.clearFocus()
            Navigation.findNavController(it).popBackStack()
        }
    }

    /**
     * The loader is shown before the connectivity check, so the offline branch has to hide it
     * again.
     */
    private fun updateBalance(){

        showLoaderDialog()

        if (Connection.isInternetAvailable(requireContext())) {
            job = CoroutineScope(Dispatchers.IO).launch {
                // The amount is sent as text formatted by Utils.fmt, together with the mode
                // string, on the userInfo object passed to the view model.
                userInfo.subResellerChangeAmount = amount?.let { Utils.fmt(it) }
                if (isAdd)
                    userInfo.changeSubResellerBalanceType = "ADD"
                else
                    userInfo.changeSubResellerBalanceType = "DEDUCT"
                // Nothing comes back from this call; the outcome arrives later through the
                // LiveData observers set up in setupViewModel.
                viewModel?.updateSubAccount(userInfo)
            }
        } else {
            hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }

    }

    private fun setupViewModel(){
        if (viewModel == null){
            viewModel = UpdateBalanceViewModel()
            // The observers use the activity as owner, so they outlive this fragment's view and
            // are removed explicitly in onDestroy.
            viewModel?.updateSubAccountLiveData?.observe(requireActivity(),{
                hideLoader()
                count = 0
                Utils.showAlertDialog(requireContext(),R.string.updateSuccessful,
                      Globals.IconType.Success,
                      object : OnFinishListener {
                          override fun onFinish() {
                              Utils.hideKeyboard(requireActivity())
                              mBinding.etAmount.clearFocus()
                              findNavController().popBackStack()
                          }
                      }
                )
            })

            viewModel?.alertErrorLiveData?.observe(requireActivity(),{
                hideLoader()
                // Error codes are compared as strings against each enum value's value; a code not
                // listed here only hides the loader.
                when(it.errorCode){
                    Globals.ErrorType.Server.value.toString(),
                    Globals.ErrorType.Unknown.value.toString()
                    ->{
                        // Server and Unknown errors both show the message that the amount should
                        // be less.
                        Utils.showErrorDialog(requireContext(), getString(R.string.amount_should_be_less))
                    }
                    Globals.ErrorType.Auth.value.toString()->{
                        Utils.showErrorDialog(requireContext(), getString(R.string.err_unauthorized) ,
                        object : OnFinishListener {
                            override fun onFinish() {
                                // After an auth failure, closing the dialog deletes the stored
                                // user data and loads the home screen.
                                Utils.deleteUserData()
                                Utils.loadHome(activity)
                            }
                        })
                    }
                    Globals.ErrorType.Network.value.toString()->{
                        Utils.showErrorDialog(requireContext(), requireContext().getString(R.string.err_internet))
                    }
                    Globals.ErrorType.NOPermission.value.toString()->{
                        Utils.showErrorDialog(requireContext(), requireContext().getString(R.string.errorRechargePermission))
                    }

                }
            })
         }
    }

    /**
     * Routes to the add or deduct check based on isAdd, so toggling the mode re-validates the same
     * amount against a different limit.
     */
    private fun checkAmount(){

        if (isAdd){
            checkAddAmount()
        }else{
            checkDeductAmount()
        }

    }

    private fun checkAddAmount(){
        // A null amount returns early and leaves the watcher's error text and amountValidation
        // false as they are.
        if (amount == null) return
        if (amount!! < 0F){
            mBinding.txtError.visibility = View.VISIBLE
            mBinding.txtError.text = getString(R.string.negative_number_not_accepted)
            amountValidation=false
        }else{

            if (amount!! == 0F){
                mBinding.txtError.visibility = View.VISIBLE
                mBinding.txtError.text = getString(R.string.err_field_required)
                amountValidation=false
            }else{

                val user  = Utils.getUserData()

                // The ceiling is the reseller's own balance; with a balance of 50, an amount of 60
                // is rejected and 50 is accepted, since equal is allowed.
                if (amount!! > user?.reseller?.balance!!.toFloat()){
                    mBinding.txtError.visibility = View.VISIBLE
                    mBinding.txtError.text = getString(R.string.amount_should_be_equal_or_less_than_available_balance_to_transfer)
                    amountValidation=false
                }else{
                    mBinding.txtError.visibility = View.INVISIBLE
                    mBinding.txtError.text = ""
                    amountValidation=true
                }

            }


        }


    }

    private fun checkDeductAmount(){
        if (amount == null) return

        if (amount!! < 0F){
            mBinding.txtError.visibility = View.VISIBLE
            mBinding.txtError.text = getString(R.string.negative_number_not_accepted)
            amountValidation=false
        }else{

            if (amount!! == 0F){
                mBinding.txtError.visibility = View.VISIBLE
                mBinding.txtError.text = getString(R.string.err_field_required)
                amountValidation=false
            }else{

                // A deduction is capped by the sub-account's balance after Utils.fmt formatting;
                // with a balance of 20, an amount of 20 is valid and 20.5 is not.
                if (amount!! > Utils.fmt(userInfo.balance).toFloat()){
                    mBinding.txtError.visibility = View.VISIBLE
                    mBinding.txtError.text = getString(R.string.amount_should_be_equal_or_less_than_sub_account_balance)
                    amountValidation=false
                }else{
                    mBinding.txtError.visibility = View.INVISIBLE
                    mBinding.txtError.text = ""
                    amountValidation=true
                }

            }

        }
    }

    /**
     * The loader is built once, on first use, and the same instance is shown again on later
     * updates.
     */
    fun showLoaderDialog(){
        if (loader == null)
            loader = LoaderDialog(this.requireContext(),this.requireContext().getString(R.string.loading))
        loader?.show()
    }

    private fun hideLoader(){
        // It is dismissed only if it exists and is showing, so calling this twice or before any
        // update is harmless.
        if (loader != null && loader!!.isShowing)
            loader!!.dismiss()
    }

    /**
     * Cancelling the job and removing the activity-scoped observers keeps results from reaching
     * this fragment after it is destroyed.
     */
    override fun onDestroy() {
        job?.cancel()
        viewModel?.updateSubAccountLiveData?.removeObservers(requireActivity())
        viewModel?.alertErrorLiveData?.removeObservers(requireActivity())
        super.onDestroy()
    }
}
