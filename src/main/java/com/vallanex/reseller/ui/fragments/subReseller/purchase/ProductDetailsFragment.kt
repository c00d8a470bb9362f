/*
 * Shows one product, lets the user choose a quantity within the product's bulk limits, displays
 * cost, VAT and recommended retail figures according to the user's display settings, and submits
 * the purchase through PurchaseViewModel. onCreate reads the Product from the arguments and starts
 * the storage-permission check, which leads to the merchant logo being downloaded into the public
 * Downloads folder. onCreateView then runs setupData, setupListeners and setupViewModel in that
 * order. The fields qty, min and max are kept in step with the quantity field's text, and
 * calculateCost redraws every price after each change. The purchase result comes back through
 * LiveData and either navigates to the success screen or shows an error.
 */
package com.vallanex.reseller.ui.fragments.subReseller.purchase

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.data.viewModels.PurchaseViewModel
import com.vallanex.reseller.databinding.FragmentProductDetailsBinding
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseFragment
import com.vallanex.reseller.ui.fragments.bankTransfer.BankTransferLogFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Errors
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.bumptech.glide.Glide
import java.io.File

class ProductDetailsFragment : BaseFragment() {
    private var viewModel: PurchaseViewModel? = null
    private lateinit var mBinding: FragmentProductDetailsBinding
    private lateinit var product: Product
    private var loader: LoaderDialog? = null
    private var min = 1   //MINIMUM QUANTITY FOR THE PRODUCT
    private var max = 1   //MAXIMUM QUANTITY FOR THE PRODUCT
    private var qty = 1   //CURRENT SELECTED QUANTITY
    /**
     * Written on every calculateCost call; being lateinit, it cannot be read before setupData has
     * run once.
     */
    lateinit var totalAmount: String
    private var showCost = true
    private var showDifferentPrice = false
    /**
     * Refreshed from Utils.getUserCurrency only in the showCost and showRecommendedCost branches
     * of calculateCost; other branches reuse whatever value was stored last.
     */
    private var currency: String = ""
    private var showRecommendedCost = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The fragment needs a Product under PRODUCT_DATA, because setupData reads product
            // unconditionally and an uninitialized lateinit throws there.
            product = it.getSerializable("PRODUCT_DATA") as Product
        }
        // This runs in onCreate, before any view exists; requireContext works here because the
        // fragment is already attached.
        setupPermissions()
    }
    private fun setupListeners() {

        mBinding.layoutMain.setOnClickListener {
            // Tapping the background commits the field. toIntOrNull returns null for empty,
            // non-numeric or out-of-Int-range text, so each of those, like a value below min,
            // resets to min. For example, with min 3 and text "1" the field becomes "3".
            if (mBinding.etQuantity.text.toString().toIntOrNull() == null || mBinding.etQuantity.text.toString().toIntOrNull()!! < min) {
                mBinding.etQuantity.setText("$min")
                qty = min
                calculateCost()
            }
            Utils.hideKeyboard(requireActivity())
        }
        mBinding.btnIncrease.setOnClickListener {
            // The increase is capped at max. setText also fires the TextWatcher, which sets qty
            // and calls calculateCost again, so the cost is redrawn twice.
            if (qty < max) {
                qty++
                mBinding.etQuantity.setText("$qty")
                calculateCost()
            }
        }

        mBinding.btnDecrease.setOnClickListener {
            if (qty > min) {
                qty--
                mBinding.etQuantity.setText("$qty")
                calculateCost()
            }
        }

        // Every text change passes through here, including programmatic setText calls. A value
        // below min is neither accepted nor corrected (qty keeps its old value) until the
        // background tap or Buy resets it.
        mBinding.etQuantity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // REMOVE THE '0' IF EXIST AT FIRST INDEX IN EDIT TEXT
                if (mBinding.etQuantity.text.startsWith("0")) {
                    // Calling setText re-enters this watcher with one character fewer, so "007"
                    // becomes "07" and then "7". A lone "0" becomes empty, which lands in the null
                    // branch with qty = min.
                    mBinding.etQuantity.setText("${mBinding.etQuantity.text.toString().substring(1)}")
                }
                //CHECK IF THIS NUMBER BETWEEN MINIMUM AND MAXIMUM
                if (mBinding.etQuantity.text.toString().toIntOrNull() != null) {
                    val value = mBinding.etQuantity.text.toString().toInt()
                    if (value in min..max) {
                        qty = value
                        calculateCost()
                    } else if (value > max) {
                        qty = max
                        mBinding.etQuantity.setText("$qty")
                        calculateCost()
                    }
                } else {
                    // Empty or unparsable text prices the minimum quantity but leaves the field as
                    // it is.
                    qty = min
                    calculateCost()
                }


            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        mBinding.btnCancel.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }

        mBinding.btnBuy.setOnClickListener {
            if (mBinding.etQuantity.text.toString().toIntOrNull() == null || mBinding.etQuantity.text.toString().toIntOrNull()!! < min) {
                qty = min
                mBinding.etQuantity.setText("$min")
                calculateCost()
            }
            // The button stays disabled until the LiveData observer or the offline branch below
            // enables it again, so a second tap cannot send a duplicate purchase.
            mBinding.btnBuy.isEnabled = false
            if (mBinding.etQuantity.text.isEmpty()) {
                mBinding.etQuantity.setText(min.toString())
                qty = min
                calculateCost()
            }
            showLoader()
            if (Connection.isInternetAvailable(requireContext())) {
                // The result is not returned here; it arrives through mutableLiveData, which
                // setupViewModel observes.
                viewModel?.purchase(product, qty)
            } else {
                mBinding.btnBuy.isEnabled = true
                hideLoader()
                Utils.showErrorDialog(requireContext(), R.string.err_internet)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_product_details, container, false
        )
        // setupData writes the initial quantity before setupListeners attaches the TextWatcher, so
        // that first setText does not trigger the watcher.
        setupData()
        setupListeners()
        setupViewModel()
        return mBinding.root
    }

    private fun setupData() {
        showCost = Utils.showCost()
        showDifferentPrice = Utils.showDifferentPrice()
        showRecommendedCost = Utils.showRecommended()

        // The image is requested only when a URL is present; the placeholder drawable is shown
        // while it loads.
        if (product.image.isNotEmpty()) {
            Glide.with(requireContext()).load(product.image)
                .placeholder(R.drawable.nerd).into(mBinding.img)
        }
        mBinding.txtProductName.text = product.name

        //in case product is service, check if service allow bulk purchase or not
        if (product.bulkPurchaseEnabled) {
            // A non-service product uses its bulk range whenever bulk purchase is enabled, while a
            // service also needs bulkServicePurchaseEnabled. For example, bulkMin 5 and bulkMax 20
            // start the quantity at 5. Otherwise min and max keep their initial value of 1, so the
            // increase and decrease buttons do nothing.
            if (product.productType != Globals.ProductType.Service.value) {
                min = product.bulkMin
                max = product.bulkMax
                mBinding.layoutBulk.visibility = View.VISIBLE
            } else {
                if (product.bulkServicePurchaseEnabled){
                    min = product.bulkMin
                    max = product.bulkMax
                    mBinding.layoutBulk.visibility = View.VISIBLE
                } else {
                    // INVISIBLE hides the bulk controls but keeps their space in the layout,
                    // unlike GONE.
                    mBinding.layoutBulk.visibility = View.INVISIBLE
                }

            }
        } else {
            mBinding.layoutBulk.visibility = View.INVISIBLE
        }

        qty = min
        mBinding.etQuantity.setText("$qty")
        calculateCost()
        setupTitle()
    }

    /**
     * Recomputes all price text from product and qty. With showCost, a unit price of 2.5 and qty
     * 4, the total shows Utils.fmt(10.0) followed by the currency; VAT is vatDouble times qty, and
     * the after-VAT figure comes from product.getPriceAfterVatDouble(qty).
     */
    private fun calculateCost() {
        //If showCost is True
        var productPrice = ""
        if (showCost) {
            currency = Utils.getUserCurrency()
            productPrice =
                "${getString(R.string.product_cost_price)} ${Utils.fmt(product.priceDouble)} $currency"
            val totalCost = "${Utils.fmt(product.priceDouble * qty)} $currency"
            val totalVatAmount = "${Utils.fmt(product.vatDouble * qty)} $currency"
            val totalCostAfterVat = "${Utils.fmt(product.getPriceAfterVatDouble(qty))} $currency"
            totalAmount = Utils.fmt(product.getPriceAfterVatDouble(qty))

            mBinding.txtProductPrice.text = productPrice
            mBinding.txtTotalCost.text = totalCost
            // Every "%" in the resource string is replaced by the VAT percentage.
            mBinding.txtVatPercentage.text = getString(R.string.vat_amount_per)
                .replace("%",product.vatePercentage.toString())
            mBinding.txtVatAmount.text = totalVatAmount
            mBinding.txtCostAfterVat.text = totalCostAfterVat
            mBinding.txtProductPrice.visibility = View.VISIBLE
            mBinding.layoutCost.visibility = View.VISIBLE
        }
        //If showCost is False
        else {
            productPrice =
                "${getString(R.string.product_cost_price)}${Utils.fmt(product.subResellerPriceText)} $currency"
            mBinding.txtProductPrice.text = productPrice
            // In this branch totalAmount is the single-unit subResellerPriceText and is not
            // multiplied by qty.
            totalAmount = Utils.fmt(product.subResellerPriceText)
            mBinding.layoutCost.visibility = View.GONE
        }
        //If showRecommendedCost is True
        if (showRecommendedCost) {
            currency = Utils.getUserCurrency()
            val recommendedCost =
                "${Utils.fmt(product.recommendedRetailPriceDouble)} $currency"
            val recommendedTotalCost =
                "${Utils.fmt(product.recommendedRetailPriceDouble * qty)} $currency"
            val productAfterVat =
                "${Utils.fmt(product.getRecommendedRetailPriceAfterVatDouble(qty))} $currency"

            //If showCost is False and showRecommendedCost is True
            if (!showCost) {
                if (Globals.lang == "ar") {
                    productPrice =
                        "${getString(R.string.recommended_retail_price)} ${Utils.fmt(product.recommendedRetailPriceDouble)} $currency"
                } else {
                    productPrice = "${getString(R.string.recommended_retail_price)}\n" +
                            "${Utils.fmt(product.recommendedRetailPriceDouble)} $currency"
                    mBinding.txtProductPrice.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
                mBinding.txtProductPrice.text = productPrice
                mBinding.txtProductPrice.visibility = View.VISIBLE
                mBinding.layoutRecommendedRetailPrice.visibility = View.GONE
            }
            mBinding.txtRecommendedRetailPrice.text = recommendedCost
            mBinding.txtTotalRecommendedRetailPrice.text = recommendedTotalCost
            mBinding.txtTotalRecommendedRetailAfterVat.text = productAfterVat
        }
        else {
            mBinding.layoutRecommended.visibility = View.GONE
        }

        // This final assignment overrides the visibility set in the branches above.
        mBinding.txtProductPrice.visibility = if (showRecommendedCost || showCost) View.VISIBLE else View.GONE
    }

    private fun setupTitle() {
        // popBackStack with inclusive false returns to mainFragment and keeps it on the stack.
        mBinding.toolbar.btnClose.setOnClickListener {
            Navigation.findNavController(it).popBackStack(R.id.mainFragment, false)
        }
        mBinding.toolbar.txtTitle.text = product.name
        mBinding.toolbar.txtTitle.maxWidth =
            resources.getDimensionPixelOffset(R.dimen.tool_bar_maxWidth)
        mBinding.toolbar.txtTitle.maxLines = 1
        mBinding.toolbar.txtTitle.ellipsize = TextUtils.TruncateAt.END
    }

    private fun setupViewModel() {
        // The null check means the observer is attached only once, even if the view is created
        // again.
        if (viewModel == null) {
            viewModel = PurchaseViewModel()
            // The activity is the lifecycle owner, so this observer outlives the fragment's view;
            // onDestroy removes it.
            viewModel?.mutableLiveData?.observe(requireActivity()) {
                hideLoader()
                if (it.errors.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable("PRODUCT_DATA", product)
                    // The success screen receives the product, the purchase response and the
                    // quantity that was bought.
                    bundle.putSerializable("PRODUCT_DETAILS_DATA", it)
                    bundle.putInt("qty", qty)
                    Navigation.findNavController(mBinding.btnBuy)
                        .navigate(R.id.action_productDetailsFragment_to_purchaseSuccessFragment, bundle)
                    mBinding.btnBuy.isEnabled = true
                } else {
                    // Only the first error code in the response decides which message is shown.
                    handleError(it.errors!![0].errorCode)
                    mBinding.btnBuy.isEnabled = true
                }
            }
        }
    }

    private fun handleError(errorCode: String) {
        // An auth error clears the stored user data and reloads the home screen instead of showing
        // a dialog. Other codes map to specific messages, and unknown codes fall back to the
        // service-not-available text.
        if (errorCode == Globals.ErrorType.Auth.value.toString()) {
            Utils.deleteUserData()
            Utils.loadHome(requireActivity(), true)
        } else {
            Utils.showErrorDialog(
                requireContext(),
                when (errorCode) {
                    Errors.PurchaseErrors.PRODUCT_OUT_OF_STOCK.value -> R.string.err_out_of_stock
                    Errors.PurchaseErrors.INSUFFICIENT_ITEMS_IN_STOCK.value -> R.string.err_insufficient_stock
                    Errors.PurchaseErrors.INSUFFICIENT_RESELLER_BALANCE.value -> R.string.err_insufficient_balance
                    Errors.PurchaseErrors.PRODUCT_PRICE_CHANGED.value -> R.string.err_price_changed
                    else -> R.string.err_service_not_available
                }
            )

        }
    }

    private fun showLoader() {
        // The dialog is created once and then reused by later purchases.
        if (loader == null) {
            loader = LoaderDialog(requireContext(), getString(R.string.loading))
        }
        loader?.show()
    }

    private fun hideLoader() {
        loader?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every observer that the activity owns on this LiveData, including the one added
        // in setupViewModel.
        viewModel?.mutableLiveData?.removeObservers(requireActivity())
    }

    override fun onBackPressed(): Boolean {
        // Back behaves like the toolbar close button, returning to mainFragment, and then returns
        // true.
        Navigation.findNavController(mBinding.toolbar.btnClose)
            .popBackStack(R.id.mainFragment, false)
        return true
    }

    ///////////////////////////////// WRITE STORAGE PERMISSION /////////////////////////////////
    private val permReqLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isGranted.all { x -> x.value }) {
                // Download the merchant logo
                downloadMerchantLogo()
            }
        }

    /**
     * Triggered either directly by setupPermissions or by the permission callback once every
     * requested permission is granted.
     */
    private fun downloadMerchantLogo() {
        // The file name is product.merchant, so the existence check and the download target below
        // name the same file.
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        // The download is skipped when the logo, named after the merchant, is already in the
        // public Downloads folder.
        if (!File(folder, product.merchant).exists()) {
            val downloadLink: Uri = Uri.parse(product.merchantLogo)
            val download = DownloadManager.Request(downloadLink)
            // Allows the download over both Wi-Fi and mobile networks; the request's title is the
            // merchant id.
            download.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            download.setTitle(product.merchantId)
            download.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, product.merchant
            )
            val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // enqueue hands the download to the system DownloadManager and returns without waiting
            // for it to finish.
            downloadManager.enqueue(download)
        }
    }

    private fun setupPermissions() {
        // When WRITE_EXTERNAL_STORAGE is missing, the permission set defined in
        // BankTransferLogFragment is requested, and the logo is downloaded only if every
        // permission in that set is granted. When the permission is already held, the download
        // starts at once.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permReqLauncher.launch(BankTransferLogFragment.PERMISSIONS)
        } else {
            // Download the merchant logo
            downloadMerchantLogo()
        }
    }

    companion object {
        private const val TAG = "ProductDetailsFragment"
    }

}
