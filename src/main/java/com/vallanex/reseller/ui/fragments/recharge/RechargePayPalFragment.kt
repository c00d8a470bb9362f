/*
 * Implements the screen where a reseller picks a PayPal denomination, sees a price quote, accepts
 * the terms and asks the server for a checkout id before moving on to the payment screen.
 * onCreateView builds the static UI, registers the view model observers, binds the two-column grid
 * and then starts loading denominations. Tapping a tile stores selectedPayPal and amount and
 * requests the quote, and the confirm button checks the terms box before requesting the checkout
 * id. Each request opens the shared loader dialog, and every observer closes it again. The last
 * success observer forwards the stored selection, amount, type and method to the next destination.
 */
package com.vallanex.reseller.ui.fragments.recharge

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.utilities.Connection
import com.bumptech.glide.Glide

/**
 * Reads type and rechargeMethod from the arguments once, and keeps the selection and amount
 * between the item callback and the checkout request.
 */
class RechargePayPalFragment : com.vallanex.reseller.ui.fragments.BaseNetworkFragment() {
    private lateinit var mBinding: com.vallanex.reseller.databinding.FragmentRechargePayPalBinding
    private lateinit var mAdapter: com.vallanex.reseller.ui.adapters.adapters.PayPalAdapter
    private var loader: com.vallanex.reseller.ui.dialogs.LoaderDialog? = null
    private var viewModel: com.vallanex.reseller.data.viewModels.RechargeViewModel? = null
    private var amount: Double = 0.0
    /**
     * Stays -1 when the arguments carry no "TYPE"; it is only passed on to the terms and payment
     * screens.
     */
    private var type = -1
    private var payPalArr = arrayListOf<com.vallanex.reseller.data.models.PayPalDenomination>()
    private var rechargeMethod: com.vallanex.reseller.data.models.RechargeMethod? = null
    private var selectedPayPal: com.vallanex.reseller.data.models.PayPalDenomination? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("TYPE", -1)
            // The safe cast leaves rechargeMethod null when "METHOD" is missing or of another
            // class, and the quote and checkout requests then fail on their non-null assertions.
            rechargeMethod = (it.getSerializable("METHOD") as? com.vallanex.reseller.data.models.RechargeMethod)
            Log.e("RechargeFragment", "onCreatehere: ${rechargeMethod?.name}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_pay_pal, container, false)
        // Set before the base call, which presumably uses viewToReplace to swap in its offline,
        // error and empty views.
        viewToReplace = mBinding.mainLayout
        super.onCreateView(inflater, container, savedInstanceState)

        setupUI()
        // Observers are registered with the fragment, not the view lifecycle, so none deliver
        // while the fragment is only CREATED. mAdapter is therefore assigned below before any list
        // can reach the observer that uses it.
        setupViewModel()
        setupRecyclerView()
        getSettings()
        return mBinding.root
    }

    private fun setupRecyclerView() {
        // Two tiles per row. The adapter starts from payPalArr, so a recreated view shows the last
        // loaded list until the reload answers.
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        mAdapter = com.vallanex.reseller.ui.adapters.adapters.PayPalAdapter(requireContext(), payPalArr)
        mBinding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemSelected(object : com.vallanex.reseller.interfaces.OnFinishWithPosition {
            override fun onFinish(position: Int) {
                // position indexes the same list that was last given to the adapter, because the
                // list observer replaces payPalArr and the adapter items together.
                selectedPayPal = payPalArr[position]
                // The amount sent for the quote and for checkout is always the denomination's
                // reseller price, never a typed value.
                amount = selectedPayPal!!.resellerPrice

                Glide.with(requireContext())
                        .load(selectedPayPal!!.logo)
                        .into(mBinding.imgLogo)
                // A quote is requested on every tap, so tapping another tile replaces the
                // confirmation text when its answer arrives.
                getAmountAfter()
            }

        })
    }

    /**
     * Both callbacks are empty and nothing runs offline. The daily-limit messages below leave
     * the limit blank when no entry of Globals.SETTINGS has the key.
     */
    private fun getSettings() {
        if (com.vallanex.reseller.utilities.Connection.isInternetAvailable(requireContext())) {
            com.vallanex.reseller.data.services.GeneralAPIs.getSystemSettings(object : com.vallanex.reseller.interfaces.OnServiceReturn() {
                override fun onSuccess() {

                }

                override fun onFailed() {

                }
            })
        }
    }

    private fun setupUI() {
        setupListeners()
        mBinding.toolbar.txtTitle.text = getString(R.string.paypal)

        val content = getString(R.string.termsAndConditions)
        val spannableContent = SpannableString(content)

        // Underlines the whole terms label, from index 0 to its length, so it reads as a link.
        spannableContent.setSpan(UnderlineSpan(), 0, content.length, 0)
        mBinding.txtTerms.text = spannableContent

        // View tags act as the two toggle states: 0 means collapsed or unticked, and 1 means
        // expanded or ticked.
        mBinding.layoutInstructions.tag = 0
        mBinding.layoutChecked.tag = 0

        val items = resources.getStringArray(R.array.paypal_arr)
        val list: ArrayList<String> = arrayListOf(*items)
        val adapter = com.vallanex.reseller.ui.adapters.InstructionAdapter(requireContext(), list)
        mBinding.recyclerViewInstruction.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerViewInstruction.adapter = adapter
        mBinding.layoutInstructions.tag = 0
        // Each tap flips the instructions list between shown and gone and turns the arrow 180
        // degrees to match.
        mBinding.layoutInstructions.setOnClickListener {
            if (mBinding.layoutInstructions.tag == 0) {
                mBinding.layoutInstructions.tag = 1
                mBinding.recyclerViewInstruction.visibility = View.VISIBLE
                mBinding.imgArr.rotation = 180f
            } else {
                mBinding.imgArr.rotation = 0f
                mBinding.layoutInstructions.tag = 0
                mBinding.recyclerViewInstruction.visibility = View.GONE
            }
        }
    }

    private fun setupListeners() {
        setListener(object : com.vallanex.reseller.interfaces.SimpleRetryPress() {
            // The base class's retry action only reloads the denomination list; the quote and
            // checkout have their own error dialogs and no retry.
            override fun onRetryPressed() {
                getPayPalDenominations()
            }

        })
        mBinding.toolbar.btnClose.setOnClickListener { Navigation.findNavController(it).popBackStack() }
        // Hides any earlier terms error on each tap, then flips the checkbox image and the tag
        // that validate() reads.
        mBinding.layoutChecked.setOnClickListener {
            mBinding.txtTermsError.visibility = View.GONE
            if (mBinding.layoutChecked.tag == 0) {
                mBinding.imgChecked.setImageResource(R.drawable.checkbox_checked)
                mBinding.layoutChecked.tag = 1
            } else {
                mBinding.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                mBinding.layoutChecked.tag = 0
            }
        }

        mBinding.txtTerms.setOnClickListener {
            val bundle = Bundle()
            // The terms screen gets the same type this screen received.
            bundle.putInt("TYPE", type)
            Navigation.findNavController(mBinding.txtTerms).navigate(R.id.action_from_recharge_terms, bundle)
        }

        mBinding.btnConfirm.setOnClickListener {
            // The checkout is only requested after the terms box is ticked; no item selection is
            // checked here.
            if (validate()) {
                getCheckoutId()
            }
        }
    }

    /**
     * Returns true only when the checkbox tag holds the Int 1. Otherwise it shows the terms error
     * and returns false, so an untouched box counts as unticked.
     */
    private fun validate(): Boolean {
        mBinding.txtTermsError.visibility = View.GONE
        if (mBinding.layoutChecked.tag == 1) {
            return true
        }
        mBinding.txtTermsError.visibility = View.VISIBLE
        return false
    }

    private fun setupViewModel() {
        // The null check keeps observers from being added again when the view is recreated. The
        // denomination reload at the end still runs every time.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(com.vallanex.reseller.data.viewModels.RechargeViewModel::class.java)

            viewModel?.payPalMutableLiveData
                    ?.observe(this, androidx.lifecycle.Observer {
                        hideLoader()
                        // Clears any offline, error or empty view before the new list is shown.
                        hideAll()
                        payPalArr = it
                        mAdapter.setItems(payPalArr)
                    })

            viewModel?.payPalMutableErrorLiveData
                    ?.observe(this, androidx.lifecycle.Observer {
                        hideLoader()
                        // Error codes arrive as strings, so each enum value is turned into a
                        // string before comparing. Server and Unknown share the exception view,
                        // and codes matching no branch only close the loader.
                        if (it.errorCode == com.vallanex.reseller.utilities.Globals.ErrorType.Server.value.toString() ||
                                it.errorCode == com.vallanex.reseller.utilities.Globals.ErrorType.Unknown.value.toString()) {
                            showException()
                        } else if (it.errorCode == com.vallanex.reseller.utilities.Globals.ErrorType.Auth.value.toString()) {
                            com.vallanex.reseller.utilities.Utils.showErrorDialog(requireContext(), getString(R.string.err_unauthorized),
                                    object : com.vallanex.reseller.interfaces.OnFinishListener {
                                        override fun onFinish() {
                                            // After an auth failure the stored user is deleted and
                                            // the app returns to home once the dialog is
                                            // dismissed.
                                            com.vallanex.reseller.utilities.Utils.deleteUserData()
                                            com.vallanex.reseller.utilities.Utils.loadHome(activity as Activity)
                                        }

                                    })
                        } else if (it.errorCode == com.vallanex.reseller.utilities.Globals.ErrorType.Network.value.toString()) {
                            showInternetOff()
                        } else if (it.errorCode == com.vallanex.reseller.utilities.Globals.ErrorType.Empty.value.toString()) {
                            showNoData(getString(R.string.no_data))
                        }
                    })

            viewModel?.payPalAmountMutableLiveData
                    ?.observe(this, androidx.lifecycle.Observer {
                        hideLoader()
                        // The confirmation appears only when a user is stored. The non-null
                        // assertion on reseller then requires that user to have one.
                        if (com.vallanex.reseller.utilities.Utils.getUserData() != null) {
                            val currency = com.vallanex.reseller.utilities.Utils.getUserData()!!.reseller!!

                            // The quote and the user's currency replace "[X]"; for example an
                            // amount of 10.5 with currency USD becomes "10.5 USD". "[Y]" gets the
                            // selected reseller price, such as "12.0".
                            mBinding.txtConfirm.text = getString(R.string.paypal_confirmation).replace("[X]", "${it.amount} ${currency.currentCurrency}")
                            mBinding.txtConfirm2.text = getString(R.string.paypal_confirmation2).replace("[Y]", "$amount")
                            mBinding.layoutConfirm.visibility = View.VISIBLE
                        }
                    })

            // Errors outside the auth case always show the generic server message in a dialog
            // rather than replacing the screen.
            viewModel?.mutableErrorLiveData
                    ?.observe(this, androidx.lifecycle.Observer {
                        hideLoader()
                        if (it.errorCode == com.vallanex.reseller.utilities.Globals.ErrorType.Auth.value.toString()) {
                            com.vallanex.reseller.utilities.Utils.showErrorDialog(requireContext(), getString(R.string.err_unauthorized),
                                    object : com.vallanex.reseller.interfaces.OnFinishListener {
                                        override fun onFinish() {
                                            com.vallanex.reseller.utilities.Utils.deleteUserData()
                                            com.vallanex.reseller.utilities.Utils.loadHome(activity as Activity)
                                        }
                                    })
                        } else {
                            com.vallanex.reseller.utilities.Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                        }
                    })

            viewModel?.checkoutMutableLiveData
                    ?.observe(this, androidx.lifecycle.Observer {
                        hideLoader()

                        Log.e("RechargeFragment", "setupViewModel: ${it.checkOutId}")
                        // The next screen receives the checkout id together with the type, method,
                        // selected denomination and amount that produced it.
                        val bundle = Bundle()
                        bundle.putInt("TYPE", type)
                        bundle.putString("CHECKOUTID", it.checkOutId)
                        bundle.putSerializable("METHOD", rechargeMethod)
                        bundle.putSerializable("PAYPAL", selectedPayPal)
                        bundle.putDouble("AMOUNT", amount)

                        Navigation.findNavController(mBinding.recyclerView).navigate(R.id.action_custom_hyperpay, bundle)
                    })

            viewModel?.checkoutMutableErrorLiveData
                    ?.observe(this, androidx.lifecycle.Observer {
                        hideLoader()
                        if (it.errorCode == com.vallanex.reseller.utilities.Globals.ErrorType.Auth.value.toString()) {
                            com.vallanex.reseller.utilities.Utils.showErrorDialog(requireContext(), getString(R.string.err_unauthorized),
                                    object : com.vallanex.reseller.interfaces.OnFinishListener {
                                        override fun onFinish() {
                                            com.vallanex.reseller.utilities.Utils.deleteUserData()
                                            com.vallanex.reseller.utilities.Utils.loadHome(activity as Activity)
                                        }
                                    })
                        } else {
                            var err: String
                            // Daily limit errors name the configured limit by looking up a setting
                            // from Globals.SETTINGS. Both count-based codes use the PayPal
                            // requests-per-day key.
                            when (it.errorCode) {
                                com.vallanex.reseller.utilities.Globals.ERROR_CODES.NUMBER_OF_REQUESTS_PER_DAY.value,
                                com.vallanex.reseller.utilities.Globals.ERROR_CODES.MAX_REQUEST_PER_DAY.value -> {
                                    val key = com.vallanex.reseller.utilities.Globals.SETTINGS.firstOrNull {
                                        it.propertyKey == com.vallanex.reseller.utilities.Globals.SETTING_KEYS.PAYPAL_NUMBER_OF_REQUESTS_PER_DAY.value
                                    }
                                    err = getString(R.string.errRequestPerDay).replace("[X]", key?.propertyValue ?: "")
                                }
                                // The amount limit uses the PayPal total-amount key and its own
                                // message, with the value in place of "[X]".
                                com.vallanex.reseller.utilities.Globals.ERROR_CODES.TOTAL_AMOUNT_OF_REQUESTS_PER_DAY.value -> {
                                    val key = com.vallanex.reseller.utilities.Globals.SETTINGS.firstOrNull {
                                        it.propertyKey == com.vallanex.reseller.utilities.Globals.SETTING_KEYS.PAYPAL_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY.value
                                    }
                                    err = (getString(R.string.errAmoutPerDayPAYPAL).replace("[X]", key?.propertyValue ?: ""))
                                }
                                com.vallanex.reseller.utilities.Globals.ERROR_CODES.NUMBER_OF_REQUESTS_PER_DAY.value -> {
                                    val key = com.vallanex.reseller.utilities.Globals.SETTINGS.firstOrNull {
                                        it.propertyKey == com.vallanex.reseller.utilities.Globals.SETTING_KEYS.PAYPAL_NUMBER_OF_REQUESTS_PER_DAY.value
                                    }
                                    err = getString(R.string.errRequestPerDay).replace("[X]", key?.propertyValue ?: "")
                                }
                                else -> err = getString(R.string.err_server)
                            }
                            com.vallanex.reseller.utilities.Utils.showErrorDialog(requireContext(), err)
                        }
                    })
        }
        // Runs on every onCreateView, so returning to this screen always fetches a fresh list.
        getPayPalDenominations()
    }

    private fun getPayPalDenominations() {
        showLoaderDialog()
        // Offline, the screen swaps to the no-internet view, and the retry action calls this
        // method again.
        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.getPayPalDenominations()
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    private fun getAmountAfter() {
        showLoaderDialog()
        if (com.vallanex.reseller.utilities.Connection.isInternetAvailable(requireContext())) {
            // rechargeMethod and selectedPayPal must both be set, which the non-null assertions
            // enforce; the tile callback sets selectedPayPal just before this call.
            viewModel?.getPayPalAmountAfter(rechargeMethod!!, amount, selectedPayPal!!)
        } else {
            hideLoader()
            // Offline, only a dialog is shown and the list on screen stays as it was.
            com.vallanex.reseller.utilities.Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
        }
    }

    private fun getCheckoutId() {
        showLoaderDialog()
        if (com.vallanex.reseller.utilities.Connection.isInternetAvailable(requireContext())) {
            // The true flag is passed to the view model as is. This call also requires
            // rechargeMethod and selectedPayPal, so a tile must have been tapped first.
            viewModel?.getCheckoutId(rechargeMethod!!, amount, true, selectedPayPal!!)
        } else {
            hideLoader()
            com.vallanex.reseller.utilities.Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
        }
    }

    /**
     * Makes the dialog on first use and reuses it afterwards, so overlapping requests share one
     * dialog and the first answer closes it.
     */
    fun showLoaderDialog() {
        if (loader == null) {
            loader = com.vallanex.reseller.ui.dialogs.LoaderDialog(requireContext(), getString(R.string.loading))
        }
        loader?.let {
            it.show()
        }
    }

    /**
     * Does nothing when no dialog was ever made or it is already closed, so observers can call it
     * at any time.
     */
    private fun hideLoader() {
        loader?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    companion object {
        const val TAG = "RechargePayPalFragment"
    }
}
