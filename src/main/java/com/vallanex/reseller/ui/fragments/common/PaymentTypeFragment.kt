/*
 * Lets the user pay for a product either in cash, which calls PurchaseViewModel.purchase at once,
 * or by card, which broadcasts the total amount to an external payment app and calls purchase only
 * after an EventBus MadaResponseModel event reports success. Both paths end in one LiveData
 * observer. It either navigates to the success screen with the product, details and quantity, or
 * maps the first error code to a message. Arguments are read in onCreateView before setupData
 * wires the buttons, because the click handlers and the observer read product, qty and
 * totalAmount.
 */
package com.vallanex.reseller.ui.fragments.common

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.MadaResponseModel
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.data.models.ProductDetails
import com.vallanex.reseller.data.viewModels.PurchaseViewModel
import com.vallanex.reseller.databinding.FragmentPaymentTypeBinding
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Errors
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.MyReceiver
import com.vallanex.reseller.utilities.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PaymentTypeFragment : Fragment() {
    private var viewModel: PurchaseViewModel? = null
    private lateinit var product: Product
    /**
     * Defaults to 1, but it is overwritten with getInt("qty") whenever any arguments exist, which
     * gives 0 if that key is missing.
     */
    private var qty = 1

    /**
     * Assigned only when the arguments contain "totalAmount"; reading it in
     * sendAmountToMadaApplication before that throws UninitializedPropertyAccessException.
     */
    lateinit var totalAmount: String

    /**
     * Created lazily by showLoader and then reused, so repeated show and hide calls act on the
     * same dialog.
     */
    private var loader: LoaderDialog? = null
    private var mBus: EventBus = EventBus.getDefault()
    private lateinit var mBinding: FragmentPaymentTypeBinding
    private lateinit var myReceiver: MyReceiver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_type,
            container,
            false
        )
        myReceiver = MyReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("surepay.mada.RESULT")
        // The receiver is registered against the activity for each created view and unregistered
        // in onDestroyView, so every registration has a matching unregister.
        requireActivity().registerReceiver(myReceiver, intentFilter)
        if (arguments?.getSerializable("product") != null) {
            // product stays uninitialized when the argument is absent, and the first access in the
            // cash handler or in onEvent then throws.
            product = arguments?.getSerializable("product") as Product
        }

        arguments?.let { qty = it.getInt("qty") }
        if (arguments?.getSerializable("totalAmount") != null) {
            totalAmount = arguments?.getString("totalAmount")!!
        }

        // Guarded because onCreateView can run again on the same instance when the view is
        // recreated, while unregistering happens only in onDestroy.
        if (!mBus.isRegistered(this)) mBus.register(this)
        setupData()

        return mBinding.root
    }

    private fun setupData() {

        setupViewModel()

        // The two panels act as a visual toggle: the tapped one gets the bordered background and
        // the other gets the shadow background. No payment choice is stored.
        mBinding.linearLayout.setOnClickListener {
            mBinding.linearLayout.setBackgroundResource(R.drawable.drawable_rounder_corner_with_border)
            mBinding.linearLayout1.setBackgroundResource(R.drawable.drawable_shadow_blue_bg)
        }

        mBinding.linearLayout1.setOnClickListener {
            mBinding.linearLayout1.setBackgroundResource(R.drawable.drawable_rounder_corner_with_border)
            mBinding.linearLayout.setBackgroundResource(R.drawable.drawable_shadow_blue_bg)
        }

        mBinding.btnSaveMada.setOnClickListener {
            sendAmountToMadaApplication()

        }

        mBinding.btnSaveCash.setOnClickListener {
            // Disabled before the request so that repeated taps do not start several purchases;
            // the observer or the offline branch enables it again.
            mBinding.btnSaveCash.isEnabled = false
            showLoader()
            if (Connection.isInternetAvailable(requireContext())) {
                viewModel?.purchase(product, qty)
            } else {
                mBinding.btnSaveCash.isEnabled = true
                hideLoader()
                Utils.showErrorDialog(requireContext(), R.string.err_internet)
            }
        }

        setupToolBar()
    }

    private fun setupToolBar() {
        mBinding.toolbar.txtTitle.text = "طريقة الدفع"
        mBinding.toolbar.btnClose.setOnClickListener { view: View ->
            Utils.hideKeyboard(requireActivity())
            Navigation.findNavController(view).popBackStack()
        }
    }

    private fun setupViewModel() {
        // The null check keeps a single observer even if setupData runs again on a recreated view.
        if (viewModel == null) {
            viewModel = PurchaseViewModel()
            // The activity is the lifecycle owner, so this observer stays active after the
            // fragment view is gone, until onDestroy removes it.
            viewModel?.mutableLiveData?.observe(requireActivity(), Observer<ProductDetails> {
                hideLoader()
                // A null list and an empty list both count as success.
                val isSuccess = it.errors.isNullOrEmpty()
                if (isSuccess) {
                    val bundle = Bundle()
                    bundle.putSerializable("PRODUCT_DATA", product)
                    bundle.putSerializable("PRODUCT_DETAILS_DATA", it)
                    bundle.putInt("qty", qty)
                    Navigation.findNavController(mBinding.btnSaveCash)
                        .navigate(
                            R.id.action_paymentTypeFragment_to_purchaseSuccessFragment,
                            bundle
                        )
                    mBinding.btnSaveCash.isEnabled = true
                } else {
                    // Only the first error's code is handled. An empty non-null list cannot reach
                    // this branch, because isSuccess would be true.
                    if (it.errors != null) handleError(it.errors!![0].errorCode)
                    mBinding.btnSaveCash.isEnabled = true
                }
            })
        }
    }

    private fun handleError(errorCode: String) {
        // An auth error clears the stored user data and reloads home instead of showing a dialog.
        if (errorCode == Globals.ErrorType.Auth.value.toString()) {
            Utils.deleteUserData()
            Utils.loadHome(requireActivity(), true)
        } else {

            // Any code not listed here, such as an unknown server code, falls back to the
            // service-unavailable message.
            val errMsg = when (errorCode) {
                Errors.PurchaseErrors.PRODUCT_OUT_OF_STOCK.value -> R.string.err_out_of_stock
                Errors.PurchaseErrors.INSUFFICIENT_ITEMS_IN_STOCK.value -> R.string.err_insufficient_stock
                Errors.PurchaseErrors.INSUFFICIENT_RESELLER_BALANCE.value -> R.string.err_insufficient_balance
                Errors.PurchaseErrors.PRODUCT_PRICE_CHANGED.value -> R.string.err_price_changed
                else -> R.string.err_service_not_available
            }

            Utils.showErrorDialog(requireContext(), errMsg)
        }
    }

    private fun sendAmountToMadaApplication() {
        // Without the app installed, only a toast is shown and nothing is broadcast, so no result
        // event follows.
        if (!isMadaAppInstalled()) {
            Toast.makeText(this.requireContext(), "Mada App Not Installed", Toast.LENGTH_SHORT)
                .show()
        } else {
            val amountInt: String = totalAmount
            // The amount is sent as a broadcast, not as an activity start, and the outcome arrives
            // later and asynchronously in onEvent.
            val intent = Intent("surepay.mada.PAY_AMOUNT")
            intent.putExtra("AMOUNT", amountInt)
            intent.putExtra("LICENCE", "YOUR_MADA_LICENCE_KEY")
            requireActivity().sendBroadcast(intent)
        }
    }

    private fun isMadaAppInstalled(): Boolean {
        val packageManager = requireActivity().getPackageManager()
        return try {
            // A NameNotFoundException from getPackageInfo is the signal that the app is not
            // installed.
            packageManager.getPackageInfo("com.surepay.mada", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isMadaAppRunning(): Boolean {
        try {
            val manager: ActivityManager =
                requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Scans the running services for the integration service's class name. Any exception
            // is swallowed and reported as false.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if ("com.surepay.mada.MadaIntegration.MadaIntegrationService" == service.service.className) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    private fun hideLoader() {
        if (loader != null) loader!!.dismiss()
    }

    private fun showLoader() {
        if (loader == null) loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader!!.show()
    }

    override fun onDestroyView() {
        // The receiver is tied to the view lifecycle, not the fragment's lifecycle, matching the
        // registration in onCreateView.
        requireActivity().unregisterReceiver(myReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observers were attached to the activity, so they must be removed here, or they would
        // keep calling into this destroyed fragment.
        viewModel?.mutableLiveData?.removeObservers(requireActivity())
        if (mBus.isRegistered(this)) mBus.unregister(this)
    }

    // Payment result from the Mada app; "0" means the payment went through
    @Subscribe
    fun onEvent(response: MadaResponseModel) {
        // Clears any loader first. On success the loader is shown again for the purchase request,
        // and the observer hides it.
        hideLoader()
        if(response.TX_RSLT == "0"){
            showLoader()
            // Uses the same online check as the cash button, and the purchase result arrives
            // through the observer set up in setupViewModel.
            if (Connection.isInternetAvailable(requireContext())) {
                viewModel?.purchase(product, qty)
            } else {
                mBinding.btnSaveCash.isEnabled = true
                hideLoader()
                Utils.showErrorDialog(requireContext(), R.string.err_internet)
            }

        }
        else {
            // Any other result code, including null, shows a fixed failure dialog and never calls
            // purchase.
            Utils.showErrorDialog(requireContext(), "فشل فى عملية الدفع")
        }

    }
}
