/*
 * Lets a reseller top up their balance by card for the payment type passed in the fragment
 * arguments. Each edit of the amount field is checked locally and then sent to RechargeViewModel,
 * which answers with the amount after fees. The recharge button first checks the amount and the
 * terms box, then asks the view model for a checkout id and navigates to the payment screen with
 * it. The fragment-level amount field links these steps. The tags on layoutChecked and
 * layoutInstructions work as 0/1 toggles, and validate reads txtError's visibility to see whether
 * checkAmount rejected the input.
 */
package com.vallanex.reseller.ui.fragments.recharge

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.RechargeMethod
import com.vallanex.reseller.data.services.GeneralAPIs
import com.vallanex.reseller.data.viewModels.RechargeViewModel
import com.vallanex.reseller.databinding.FragmentRechargeBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.adapters.InstructionAdapter
import com.vallanex.reseller.ui.adapters.RechargeInstructionAdapter
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils

class RechargeFragment : Fragment() {

    /**
     * Created once per fragment instance in setupViewModel, so the observers there are registered
     * only once even if onCreateView runs again.
     */
    private var viewModel: RechargeViewModel? = null
    /**
     * Built lazily by showLoaderDialog and reused for every later request.
     */
    private var loader: LoaderDialog? = null
    /**
     * Read from the "METHOD" argument and passed with !! to both view model requests, so it must
     * be present before an amount is typed or recharge is pressed.
     */
    private var rechargeMethod: RechargeMethod? = null
    /**
     * Stays -1 when the "TYPE" argument is missing. In that case no RECHARGE_TYPE branch matches,
     * the title is blank and the credit alert list is shown.
     */
    private var type: Int = -1
    companion object { const val TAG = "RechargeFragment" }
    /**
     * Number of '.' characters in the current input, reset at the start of each checkAmount call.
     */
    var count:Int=0
    /**
     * Last amount that passed checkAmount. It is not reset when the field is cleared or the input
     * is rejected, so it keeps the previous valid value.
     */
    private var amount:Double=0.0
    /**
     * Holds the outcome of the last validate call.
     */
    var isValid:Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys "TYPE" and "METHOD" are also the keys this fragment puts in the bundles it
        // navigates with.
        arguments?.let {
            type = it.getInt("TYPE",-1)
            // The safe cast leaves rechargeMethod null if the stored value is not a
            // RechargeMethod.
            rechargeMethod = it.getSerializable("METHOD") as? RechargeMethod
        }
    }
    /**
     * Assigned in onCreateView before any helper runs, and every helper below reads views through
     * it.
     */
    private lateinit var mBinding: FragmentRechargeBinding

    /**
     * setupUI attaches the listeners, including the amount watcher, and setupViewModel then
     * registers the observers that answer the requests those listeners start.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge,container,false)
        getSettings()
        setupUI()
        setupViewModel()
        return mBinding.root
    }

    /**
     * Requests the system settings only when a connection is available. Neither callback acts, and
     * setupUI reads Globals.SETTINGS as it stands right after this call.
     */
    private fun getSettings() {
        if (Connection.isInternetAvailable(requireContext())){
            GeneralAPIs.getSystemSettings(object : OnServiceReturn(){
                override fun onSuccess() {

                }

                override fun onFailed() {

                }

            })
        }
    }

    private fun setupUI(){
        // Tapping anywhere on the background dismisses the soft keyboard.
        mBinding.root.setOnClickListener { Utils.hideKeyboard(requireActivity()) }
        setupEditText()

        // The credit alert list is the default, so any type outside the three branches still gets
        // alert text.
        var title = ""
        var arr = resources.getStringArray(R.array.credit_alert_arr)
        if (type == Globals.RECHARGE_TYPE.CREDIT.value){
            title = getString(R.string.credit)
            arr = resources.getStringArray(R.array.credit_alert_arr)
        } else if (type == Globals.RECHARGE_TYPE.MADA.value){
            title = getString(R.string.mada)
            arr = resources.getStringArray(R.array.mada_alert_arr)
        } else if (type == Globals.RECHARGE_TYPE.AMEX.value){
            title = getString(R.string.amex)
            arr = resources.getStringArray(R.array.amex_alert_arr)
        }

        mBinding.toolbar.txtTitle.text = title
        mBinding.toolbar.btnClose.setOnClickListener { Navigation.findNavController(it).popBackStack() }

        // Spreads the string array into a mutable list for the adapter.
        val listAlert: ArrayList<String> = ArrayList(listOf(*arr))
        val adapter = RechargeInstructionAdapter(requireContext(), listAlert)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter



        mBinding.layoutInstructions.tag = 0

        // Any language other than "en" uses the Arabic currency label. The !! below requires a
        // current user with a reseller and a currency.
        val currency = if (Globals.lang == "en") CurrentUser.instance?.reseller?.currencyEn else CurrentUser.instance?.reseller?.currencyAr
        mBinding.etAmount.hint = getString(R.string.rechargeAmountHint).replace("[CURRENCY]",currency!!)

         // Credit and mada share one instruction list, and only amex replaces it.
         arr = resources.getStringArray(R.array.credit_mada_instruction_arr)
        if (type == Globals.RECHARGE_TYPE.AMEX.value){
            arr = resources.getStringArray(R.array.amex_instruction_arr)
        }

        val listIns: ArrayList<String> = ArrayList(listOf(*arr))
        val instructionAdapter = InstructionAdapter(requireContext(), listIns)
        mBinding.recyclerViewInstruction.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerViewInstruction.adapter = instructionAdapter

        // Tag 0 means the instructions are collapsed. Each tap flips it, shows or hides the list
        // and turns the arrow 180 degrees.
        mBinding.layoutInstructions.tag = 0
        mBinding.layoutInstructions.setOnClickListener {
            if (mBinding.layoutInstructions.tag == 0){
                mBinding.layoutInstructions.tag = 1
                mBinding.recyclerViewInstruction.visibility = View.VISIBLE
                mBinding.imgArr.rotation = 180F
            } else{
                mBinding.imgArr.rotation = 0F
                mBinding.layoutInstructions.tag = 0
                mBinding.recyclerViewInstruction.visibility = View.GONE
            }
        }

        val content = getString(R.string.termsAndConditions)
        val spannableString = SpannableString(content)
        // Underlines the whole terms text, from index 0 to its full length, so it reads as a link.
        spannableString.setSpan(UnderlineSpan(), 0, content.length, 0)
        mBinding.txtTerms.text = spannableString

        var minAmount = ""
        var maxAmount = ""

        // With no settings loaded, or no entry with the key for this type, the limit stays blank.
        if (Globals.SETTINGS.size > 0){

            if (type == Globals.RECHARGE_TYPE.CREDIT.value){
                minAmount = Globals.SETTINGS.firstOrNull { it.propertyKey == Globals.SETTING_KEYS.CREDIT_CARD_MINIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
                maxAmount = Globals.SETTINGS.firstOrNull { it.propertyKey == Globals.SETTING_KEYS.CREDIT_CARD_MAXIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
            } else if (type == Globals.RECHARGE_TYPE.AMEX.value){
                minAmount = Globals.SETTINGS.firstOrNull { it.propertyKey == Globals.SETTING_KEYS.AMEX_MINIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
                maxAmount = Globals.SETTINGS.firstOrNull { it.propertyKey == Globals.SETTING_KEYS.AMEX_MAXIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
            } else if (type == Globals.RECHARGE_TYPE.MADA.value){
                minAmount = Globals.SETTINGS.firstOrNull { it.propertyKey == Globals.SETTING_KEYS.MADA_MINIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
                maxAmount = Globals.SETTINGS.firstOrNull { it.propertyKey == Globals.SETTING_KEYS.MADA_MAXIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
            }
        }

        // The [X] placeholder is replaced by the limit, or by an empty string when no limit was
        // found.
        mBinding.txtMinAmount.text = getString(R.string.minAmount).replace("[X]",minAmount)
        mBinding.txtMaxAmount.text = getString(R.string.maxAmount).replace("[X]",maxAmount)

        val userData = Utils.getUserData()
        // The fees label is used only when user data with a reseller exists, the type is not mada
        // and the English currency is not "sar" in any case. For example, credit with currencyEn
        // "SAR" lowercases to "sar" and so gets the mada label.
        if (userData != null && userData.reseller != null && type != Globals.RECHARGE_TYPE.MADA.value && userData.reseller?.currencyEn?.lowercase() != "sar"){
            mBinding.txtAfterAmount.text = getString(R.string.amountAfterFees)
        } else{
            mBinding.txtAfterAmount.text = getString(R.string.madaAmountAfter)
        }

        // Tag 1 means the terms are accepted. Any tap hides the terms error before the tag flips.
        mBinding.layoutChecked.tag = 0
        mBinding.layoutChecked.setOnClickListener {
            mBinding.txtTermsError.visibility = View.GONE
            if (mBinding.layoutChecked.tag == 0){
                mBinding.imgChecked.setImageResource(R.drawable.checkbox_checked)
                mBinding.layoutChecked.tag = 1
            } else{
                mBinding.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                mBinding.layoutChecked.tag = 0
            }
        }

        // Opens the terms screen with the same TYPE so it can show the matching terms.
        mBinding.txtTerms.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("TYPE",type)
            Navigation.findNavController(mBinding.txtTerms).navigate(R.id.action_from_recharge_terms,bundle)
        }

        mBinding.btnRecharge.setOnClickListener {
            // The checkout request is made only when validate returns true.
            if (validate()){
                getCheckoutId()
            }
        }
    }

    fun String.fullTrim() = trim().toString().replace("\uFEFF", "")

    private fun setupViewModel(){

        if (viewModel == null){
            viewModel = ViewModelProvider(this).get(RechargeViewModel::class.java)
            // The fragment itself is the lifecycle owner. If the amount field was emptied before
            // this result arrived, the after-fees field is cleared so a late answer does not show
            // for empty input.
            viewModel?.mutableLiveData?.observe(this,{

                val amountAfter = Utils.convertToEnglish(it.amountAfter)
                val amount = amountAfter
                mBinding.etAfterAmount.setText(amount)
                if (mBinding.etAmount.text.isNullOrEmpty()){
                    mBinding.etAfterAmount.text.clear()
                }
                
            })

            viewModel?.mutableErrorLiveData?.observe(this,{
                // An auth error shows the unauthorized dialog, then deletes the stored user data
                // and loads home when it is dismissed. Any other error shows the generic server
                // message.
                if (it.errorCode == Globals.ErrorType.Auth.value.toString()){
                    Utils.showErrorDialog(requireContext(), getString(R.string.err_unauthorized),object : OnFinishListener {
                        override fun onFinish() {
                            Utils.deleteUserData()
                            Utils.loadHome(activity as Activity)
                        }
                    })
                } else{
                    Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                }
            })

            // Fires after getCheckoutId. It hides the loader and passes the type, the checkout id,
            // the method and the fragment-level amount to the payment screen.
            viewModel?.checkoutMutableLiveData?.observe(this,{
                hideLoader()
                val bundle = Bundle()
                bundle.putInt("TYPE",type)
                bundle.putString("CHECKOUTID",it.checkOutId)
                bundle.putSerializable("METHOD",rechargeMethod)
                bundle.putDouble("AMOUNT",amount)
                Navigation.findNavController(mBinding.btnRecharge).navigate(R.id.action_custom_hyperpay,bundle)

            })

            viewModel?.checkoutMutableErrorLiveData?.observe(this,{
                // The loader shown by getCheckoutId is hidden before any error dialog appears.
                hideLoader()
                if (it.errorCode == Globals.ErrorType.Auth.value.toString()){
                    Utils.showErrorDialog(requireContext(), getString(R.string.err_unauthorized),object : OnFinishListener {
                        override fun onFinish() {
                            Utils.deleteUserData()
                            Utils.loadHome(activity as Activity)
                        }
                    })
                } else {
                     // The message is chosen by error code, and its [X] is filled with the
                     // matching limit for this type from Globals.SETTINGS. For example, a
                     // max-amount error on amex puts a space, a line break and the amex maximum
                     // into maxAmountMessage.
                     val err = if (it.errorCode == Globals.ERROR_CODES.MAX_AMOUNT_PER_REQUESTS.value){
                        var max = ""
                        if (type == Globals.RECHARGE_TYPE.CREDIT.value){
                            max = Globals.SETTINGS.firstOrNull {it.propertyKey == Globals.SETTING_KEYS.CREDIT_CARD_MAXIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
                        } else if (type == Globals.RECHARGE_TYPE.AMEX.value){
                            max = Globals.SETTINGS.firstOrNull {it.propertyKey == Globals.SETTING_KEYS.AMEX_MAXIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
                        } else if (type == Globals.RECHARGE_TYPE.MADA.value){
                            max = Globals.SETTINGS.firstOrNull {it.propertyKey == Globals.SETTING_KEYS.MADA_MAXIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
                        }

                        getString(R.string.maxAmountMessage).replace("[X]" ," " + "\n" + max)
        }
                    else if (it.errorCode == Globals.ERROR_CODES.MIN_AMOUNT_PER_REQUESTS.value){
                        var min = ""
                        if (type == Globals.RECHARGE_TYPE.CREDIT.value){
                            min = Globals.SETTINGS.firstOrNull {it.propertyKey == Globals.SETTING_KEYS.CREDIT_CARD_MINIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
                        } else if (type == Globals.RECHARGE_TYPE.AMEX.value){
                            min = Globals.SETTINGS.firstOrNull {it.propertyKey == Globals.SETTING_KEYS.AMEX_MINIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
                        } else if (type == Globals.RECHARGE_TYPE.MADA.value){
                            min = Globals.SETTINGS.firstOrNull {it.propertyKey == Globals.SETTING_KEYS.MADA_MINIMUM_AMOUNT_PER_REQUEST.value }?.propertyValue ?: ""
                        }
                        getString(R.string.minMessageAmount).replace("[X]" ,"\n" + min)
                    } else if (it.errorCode == Globals.ERROR_CODES.MAX_REQUEST_PER_DAY.value || it.errorCode == Globals.ERROR_CODES.NUMBER_OF_REQUESTS_PER_DAY.value){
                        var day = ""
                        if (type == Globals.RECHARGE_TYPE.CREDIT.value){
                            day = Globals.SETTINGS.first {it.propertyKey == Globals.SETTING_KEYS.CREDIT_CARD_NUMBER_OF_REQUESTS_PER_DAY.value }.propertyValue
                        } else if (type == Globals.RECHARGE_TYPE.AMEX.value){
                            day = Globals.SETTINGS.first {it.propertyKey == Globals.SETTING_KEYS.AMEX_NUMBER_OF_REQUESTS_PER_DAY.value }.propertyValue
                        } else if (type == Globals.RECHARGE_TYPE.MADA.value){
                            day = Globals.SETTINGS.first {it.propertyKey == Globals.SETTING_KEYS.MADA_NUMBER_OF_REQUESTS_PER_DAY.value }.propertyValue
                        }
                        getString(R.string.errRequestPerDay).replace("[X]" ,"\n" + day)
                    }else if (it.errorCode == Globals.ERROR_CODES.TOTAL_AMOUNT_OF_REQUESTS_PER_DAY.value){
                        var allowedDay = ""
                    if (type == Globals.RECHARGE_TYPE.CREDIT.value){
                            allowedDay = Globals.SETTINGS.firstOrNull {it.propertyKey == Globals.SETTING_KEYS.CREDIT_CARD_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY.value }?.propertyValue ?: ""
                        } else if (type == Globals.RECHARGE_TYPE.AMEX.value){
                            allowedDay = Globals.SETTINGS.firstOrNull {it.propertyKey == Globals.SETTING_KEYS.AMEX_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY.value }?.propertyValue ?: ""
                        } else if (type == Globals.RECHARGE_TYPE.MADA.value){
                            allowedDay = Globals.SETTINGS.firstOrNull {it.propertyKey == Globals.SETTING_KEYS.MADA_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY.value }?.propertyValue ?: ""
                        }
                        getString(R.string.errAmoutPerDay).replace("[X]" ,"\n" + allowedDay)
                 } else {getString(R.string.err_server)}
                    Utils.showErrorDialog(requireContext(), err )
                }
            })

        }

    }

    private fun setupEditText(){

        mBinding.etAmount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               // A lone "." is rewritten to "0." with the cursor moved to the end. The return
               // skips this pass, but setText fires the watcher again with "0.", which then parses
               // to 0.0 in checkAmount.
               if (s?.toString() == "."){
                mBinding.etAmount.setText("0.")
                mBinding.etAmount.setSelection(mBinding.etAmount.length())
                return
               }
                // Hides any earlier error before re-checking. checkAmount shows it again if the
                // new text is still rejected.
                mBinding.txtError.visibility = View.GONE
                    checkAmount()
            }
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field also clears the after-fees value, even if checkAmount did not
                // run for this edit.
                if (s == null || s.toString().isEmpty()){
                    mBinding.etAfterAmount.text.clear()
                }
            }
        })

    }

    private fun getCheckoutId(){
        // The loader goes up before the connection check. It is hidden right away when offline,
        // and otherwise by one of the checkout observers.
        showLoaderDialog()
        if (Connection.isInternetAvailable(requireContext())){
            viewModel?.getCheckoutId(rechargeMethod!!,amount)
        } else{
            hideLoader()
            Utils.showErrorDialog(requireContext(),getString(R.string.err_internet))
        }
    }

    /**
     * The order of the checks matters. With an empty amount and accepted terms, isValid goes
     * false, then true, and the final txtError check sets it back to false. A visible error left
     * by checkAmount, such as a negative number, also blocks submission there.
     */
    private fun validate():Boolean{
        mBinding.txtTermsError.visibility = View.GONE
        val amount = mBinding.etAmount.text
        if (amount.isNullOrEmpty()){
            mBinding.txtError.text = getString(R.string.errEnterAmount)
            mBinding.txtError.visibility = View.VISIBLE
            isValid = false
        }
        if (mBinding.layoutChecked.tag == 1){
            isValid = true
        } else{
            mBinding.txtTermsError.visibility = View.VISIBLE
            isValid = false
        }
        if (mBinding.txtError.visibility == View.VISIBLE){
            isValid = false}
        return isValid
    }

    /**
     * Rejects a minus sign, more than one '.', a comma or a space, each with an error. Otherwise
     * the value is stored and the after-fees request is made. For example, "1.2.3" counts 2 dots
     * and shows errOnlyNumber, while "50" stores 50.0.
     */
    private fun checkAmount() {
        count = 0
        if (mBinding.etAmount.text.toString().isNotEmpty()) {
            val amt = mBinding.etAmount.text.toString()

            var amount = amt

            // Digits are converted to English before any check, so the dot count and the parse
            // work on the converted text.
            amount = Utils.convertToEnglish(amount)!!

            for (char in amount) {
                if (char.toString() == ".") {
                    count++
                }
            }
            if (amount.contains("-")) {
                mBinding.txtError.text = getString(R.string.negative_number_not_accepted)
                mBinding.txtError.visibility = View.VISIBLE
            }
            else if (count > 1 || amount.contains(",") || amount.contains(" ")) {
                mBinding.txtError.text = getString(R.string.errOnlyNumber)
                mBinding.txtError.visibility = View.VISIBLE
            }
            else{
                // "this" is needed because the local String named amount shadows the field.
                this.amount = amount.toDouble()
                getAmountAfter()
            }
        }else{
            mBinding.etAfterAmount.text.clear()
        }
    }
    /**
     * The result arrives through mutableLiveData. When offline, only an error dialog is shown and
     * the after-fees field keeps its old value.
     */
    private fun getAmountAfter(){
        if (Connection.isInternetAvailable(requireContext())){
            viewModel?.getAmountAfter(rechargeMethod!!,amount)
        } else {
            Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
        }
    }

    /**
     * Reuses one dialog instance, so repeated calls show the same loader.
     */
    fun showLoaderDialog() {
        if (loader== null)
            loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader?.show()
    }

    /**
     * Dismisses only a loader that exists and is showing, so calling it when nothing is showing
     * has no effect.
     */
    private fun hideLoader()
    {
        if (loader != null && loader!!.isShowing){
            loader!!.dismiss()}
    }

}
