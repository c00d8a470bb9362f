/*
 * Shows the result screen after a sub-reseller purchase: the product image, the purchase time,
 * cost and VAT figures gated by reseller permissions, and the purchased codes, either inline for
 * one item or as a list for several. Product and ProductDetails arrive as serialized arguments in
 * onCreate, and onCreateView binds them through setupData, which also prints the receipts
 * automatically once. Printing renders one ReceiptComponent per purchased entry to a bitmap and
 * sends it to the Sunmi printer or as ESC data over Bluetooth, then reports the print through
 * GeneralAPIs. Sharing builds a text summary and returns home when the chooser comes back, as does
 * a manual print whose report succeeds.
 */
package com.vallanex.reseller.ui.fragments.subReseller.purchase

import CTOS.CtPrint

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.data.models.ProductDetails
import com.vallanex.reseller.data.services.GeneralAPIs
import com.vallanex.reseller.databinding.FragmentPurchaseSuccessBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.adapters.ProductDataAdapter
import com.vallanex.reseller.ui.components.ReceiptComponent
import com.vallanex.reseller.ui.dialogs.DevicesDialog
import com.vallanex.reseller.ui.fragments.BaseFragment
import com.vallanex.reseller.utilities.getBitmapFromView
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.SunmiPrintHelper
import com.vallanex.reseller.utilities.Utils
import com.vallanex.reseller.utilities.bluetooth.BluetoothUtil
import com.vallanex.reseller.utilities.bluetooth.ESCUtil
import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PurchaseSuccessFragment : BaseFragment() {

    private lateinit var mBinding: FragmentPurchaseSuccessBinding
    private var print: CtPrint? = null
    private lateinit var product: Product
    private lateinit var productDetails: ProductDetails
    /**
     * Passed to every ReceiptComponent. It starts false, so the automatic print renders the first
     * copy, and it becomes true only after the automatic print's report succeeds.
     */
    private var secondCopy = false
    /**
     * Both defaults are overwritten in setupData before setupCost reads them.
     */
    private var showCost = true
    private var showRecommendedCost = true
    /**
     * Filled only when showCost is true.
     */
    private var currency = ""
    /**
     * Read from the "qty" argument. Bundle.getInt gives 0 when the key is missing, which makes the
     * cost totals 0. Only the cost lines use it; the recommended totals and the quantity label use
     * itemsCount.
     */
    private var qty = 1

    companion object {
        private const val TAG = "PurchaseSuccessFragment"
        private const val SHARE_REQUEST_CODE = 1099
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing or wrongly typed argument makes these casts throw, because the targets are
            // non-null types.
            product = getSerializable("PRODUCT_DATA") as Product
            productDetails = getSerializable("PRODUCT_DETAILS_DATA") as ProductDetails
            qty = getInt("qty")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before setupData, which writes into it and may print at once.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_success, container, false)
        setupData()
        mBinding.btnPrint.setOnClickListener {
            choosePrintMethod()
        }

        mBinding.btnShare.setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, getSharedData())
            // The result comes back in onActivityResult under SHARE_REQUEST_CODE, and any result
            // code there leads home.
            startActivityForResult(
                Intent.createChooser(sendIntent, getString(R.string.share_to)),
                SHARE_REQUEST_CODE
            )
        }
        return mBinding.root
    }


    private fun choosePrintMethod() {
        // With no Sunmi printer detected, the user picks a device in DevicesDialog before anything
        // prints.
        if (SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.NoSunmiPrinter) {
            DevicesDialog(
                requireContext(),
                requireActivity()
            ).apply {
                setOnFinishListener(object : OnFinishWithPosition {
                    override fun onFinish(position: Int) {
                        // Only position 0 continues to printing; every other position shows the
                        // no_printer error.
                        if (position != 0)
                            Utils.showErrorDialog(requireContext(), R.string.no_printer)
                        else {
                            // The paper check still goes through SunmiPrintHelper in this branch.
                            // A result of 4 blocks printing with the no_printer_paper error.
                            if (SunmiPrintHelper.getInstance().checkPrinterPaper() == 4) {
                                Utils.showErrorDialog(
                                    requireContext(),
                                    R.string.no_printer_paper
                                )
                            } else {
                                printReceipt()
                            }
                        }
                    }
                })
                show()
            }
        } else {
            if (SunmiPrintHelper.getInstance().checkPrinterPaper() == 4) {
                Utils.showErrorDialog(requireContext(), R.string.no_printer_paper)
            } else {
                printReceipt()
            }
        }
    }

    /**
     * Clears both globals before loading home. The toolbar close button in setupTitle resets only
     * CURRENT_INDEX.
     */
    fun goHome() {
        Globals.IS_CENTER_SELECTED = false
        Globals.CURRENT_INDEX = 0
        Utils.loadHome(requireActivity())
    }

    private fun printReceipt() {
        // When products is null, nothing prints and no report is sent, so the screen stays open.
        productDetails.products?.let {
            for (index in it.indices) {
                // A new view per entry, sized to receipt_width and WRAP_CONTENT so that
                // view2Bitmap gets a fixed width. The index picks which entry setData renders.
                val orderView = ReceiptComponent(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.receipt_width),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setData(product, productDetails, index, this@PurchaseSuccessFragment.secondCopy)
                    layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                }
                // The transport is chosen per receipt. Sunmi gets the bitmap plus feedPaper;
                // Bluetooth gets ESC bitmap bytes plus nextLine(3).
                if (!BluetoothUtil.isBlueToothPrinter) {
                    SunmiPrintHelper.getInstance().printBitmap(Utils.view2Bitmap(orderView))
                    SunmiPrintHelper.getInstance().feedPaper()
                } else {
                    BluetoothUtil.sendData(ESCUtil.printBitmap(Utils.view2Bitmap(orderView)))
                    BluetoothUtil.sendData(ESCUtil.nextLine(3))
                }
            }
            // The report is sent once after all receipts, and goHome runs only on success, so a
            // failed report leaves the user on this screen.
            GeneralAPIs.print(
                productDetails,
                object : OnServiceReturn() {
                    override fun onSuccess() {
                        goHome()
                    }
                }
            )
        }
    }

    /**
     * call after get purchase response to print report automatically
     */
    private fun autoPrintReceipt() {
        // Renders the same receipts as printReceipt but does not navigate, because it runs from
        // setupData while the screen is still being built.
        productDetails.products?.let {
            for (index in it.indices) {
                val orderView = ReceiptComponent(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.receipt_width),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setData(product, productDetails, index, this@PurchaseSuccessFragment.secondCopy)
                    layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                }
                if (!BluetoothUtil.isBlueToothPrinter) {
                    SunmiPrintHelper.getInstance().printBitmap(Utils.view2Bitmap(orderView))
                    SunmiPrintHelper.getInstance().feedPaper()
                } else {
                    BluetoothUtil.sendData(ESCUtil.printBitmap(Utils.view2Bitmap(orderView)))
                    BluetoothUtil.sendData(ESCUtil.nextLine(3))
                }
            }
            // The purchase is reported once after all receipts. On success secondCopy becomes
            // true, so any later print from the Print button renders the second-copy flag.
            GeneralAPIs.print(
                productDetails,
                object : OnServiceReturn() {
                    override fun onSuccess() {
                        secondCopy = true
                    }
                }
            )
        }
    }

    /**
     * get purchased data to be shared
     * if have multiple product it will be shown like numbered list
     */
    private fun getSharedData(): String {
        // Starts with a date line and a product line, each as a label, a space and the value.
        val data = StringBuilder()
        data.append(getString(R.string.date) + " ")
            .append(productDetails.purchaseDateTime).append("\n")
            .append(getString(R.string.product) + " ")
            .append(product.name).append("\n")
        productDetails.products?.let { list ->
            list.indices.forEach { i ->
                val index = i + 1
                val productData = list[i]
                // Numbering appears only for more than one entry. With two entries, every line
                // group of the first starts with "1. " and of the second with "2. ".
                if (list.size > 1) data.append("$index. ")
                data.append(productData.serialTitle + ":").append("\n")
                    .append(productData.productSerial).append("\n")
                // A credential with a non-null username adds the username and then the password,
                // falling back to the secret. Any other entry, including a credential without a
                // username, gets only the secret, falling back to the password.
                if (product.productType == Globals.ProductType.Credential.value &&
                    productData.productUsername != null
                ) {
                    if (list.size > 1) data.append("$index. ")
                    data.append(productData.userNameTitle + ":").append("\n")
                        .append(productData.productUsername ?: "").append("\n")
                        .apply {
                            if (list.size > 1) this.append("$index. ")
                        }.append(productData.userSecretTitle + ":").append("\n")
                        .append(productData.productPassword ?: productData.productSecret ?: "")
                        .apply {
                            // The expiry is added only when non-empty, as a labelled pair of lines
                            // carrying the same number prefix.
                            if (!productData.itemExpirationDate.isNullOrEmpty()) {
                                append("\n")
                                    .apply {
                                        if (list.size > 1) this.append("$index. ")
                                    }.append(getString(R.string.purchase_expiry) + ":").append("\n")
                                    .append(productData.itemExpirationDate)
                            }
                        }.append("\n")
                } else {
                    data.apply {
                        if (list.size > 1) this.append("$index. ")
                    }.append(productData.userSecretTitle + ":").append("\n")
                        .append(productData.productSecret ?: productData.productPassword ?: "")
                        .apply {
                            if (!productData.itemExpirationDate.isNullOrEmpty()) {
                                append("\n")
                                    .apply {
                                        if (list.size > 1) this.append("$index. ")
                                    }
                                    .append(getString(R.string.purchase_expiry) + ":").append("\n")
                                    .append(productData.itemExpirationDate)
                            }
                        }.append("\n")
                }
            }

        }
        // With null products, only the date and product lines are returned.
        return data.toString()
    }

    private fun setupData() {
        // The first permission whose id matches decides the flag. Without a loaded user or a
        // matching permission, the flag is false.
        showCost = Utils.userData?.reseller?.permissions?.firstOrNull {
            it.id == Globals.PERMISSIONS_IDS.VIEW_PRODUCT_DISCOUNT.value
        }?.enabled == true
        showRecommendedCost = Utils.userData?.reseller?.permissions?.firstOrNull {
            it.id == Globals.PERMISSIONS_IDS.RECOMMENDED_RETAIL_PRICE.value
        }?.enabled == true

        // An empty image string skips Glide and leaves the layout's own image in place.
        if (product.image.isNotEmpty())
            Glide.with(requireContext()).load(product.image).placeholder(R.drawable.nerd)
                .into(mBinding.imgProduct)

        // Locale.ENGLISH keeps the digits and the AM/PM marker the same whatever the device locale
        // is.
        val formatter = SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.ENGLISH)
        mBinding.txtProductName.text = product.name
        // purchaseDate is shown as it is. The time comes from formatting purchaseDateTime as epoch
        // milliseconds and keeping the text after the comma, such as " 03:45 PM" with its leading
        // space.
        val date =
            "${getString(R.string.purchase_date)}  ${productDetails.purchaseDate}, ${formatter.format(
                Date(productDetails.purchaseDateTime)
            ).split(",")[1]}"
        mBinding.txtPurchaseDate.text = date
        // Shows itemsCount, not the qty argument.
        mBinding.txtQty.text = productDetails.itemsCount.toString()

        setupTitle()
        setupCost()
        setupProductInfo()


        // Receipts print automatically once per purchase, not again when the view is recreated.
        if (arguments?.getBoolean("AUTO_PRINTED") != true) {
            // The flag lives in the arguments bundle, which stays with the fragment when its view
            // is recreated. It is set before printing starts.
            arguments?.putBoolean("AUTO_PRINTED", true)
            autoPrintReceipt()
        }
    }

    private fun setupCost() {
        if (showCost) {
            // The currency is fetched only on this branch.
            currency = Utils.getUserCurrency()

            val productCost = "${Utils.fmt(product.priceDouble)} $currency"
            // With price 10, VAT 1.5 and qty 3, the total is 30 and the VAT is 4.5 before
            // Utils.fmt formats them.
            val total = "${Utils.fmt(product.priceDouble * qty)} $currency"
            val vat = "${Utils.fmt(product.vatDouble * qty)} $currency"
            val afterVat = "${Utils.fmt(product.getPriceAfterVatDouble(qty))} $currency"

            mBinding.txtProductPrice.text = productCost
            mBinding.txtTotalCost.text = total
            // String.replace swaps every "%" in the template for the toString form of
            // vatePercentage.
            mBinding.txtVatPercentage.text =
                getString(R.string.vat_amount_per).replace("%", product.vatePercentage.toString())
            mBinding.txtVatAmount.text = vat
            mBinding.txtCostAfterVat.text = afterVat
        } else {
            // Hides every cost group, together with the separator view.
            mBinding.layoutPrice.visibility = View.GONE
            mBinding.layoutVat.visibility = View.GONE
            mBinding.layoutTotalAfterVat.visibility = View.GONE
            mBinding.layoutTotal.visibility = View.GONE
            mBinding.view.visibility = View.GONE
        }
        if (showRecommendedCost) {
            // The unit price is shown without Utils.fmt, and a null price leaves only the
            // currency. The two totals multiply by itemsCount.
            mBinding.txtRecommendedRetailPrice.text =
                "${product.recommendedRetailPrice ?: ""} ${Utils.getUserCurrency()}"
            mBinding.txtTotalRecommendedRetailPrice.text =
                "${Utils.fmt(product.recommendedRetailPriceDouble * productDetails.itemsCount)} ${Utils.getUserCurrency()}"
            mBinding.txtTotalRecommendedRetailAfterVat.text =
                "${Utils.fmt(product.getRecommendedRetailPriceAfterVatDouble(productDetails.itemsCount))} ${Utils.getUserCurrency()}"
        } else {
            mBinding.layoutRecommended.visibility = View.GONE
        }
    }

    /**
     * if have only 1 product data,we show it directly else we show multiple data in RecyclerView
     */
    private fun setupProductInfo() {
        productDetails.products?.let { products ->
            if (productDetails.itemsCount == 1) {
                // This local shadows the product field, so this.product below means the purchased
                // Product and product means the first entry.
                val product = products.first()
                if (product.itemExpirationDate.isNullOrEmpty()) mBinding.layoutExpiry.visibility =
                    View.GONE
                else mBinding.txtExpiryDate.text = product.itemExpirationDate
                mBinding.txtSerialTitle.text = product.serialTitle
                mBinding.txtUserNameTitle.text = product.userNameTitle
                mBinding.txtSecretTitle.text = product.userSecretTitle
                if (this.product.productType == Globals.ProductType.Credential.value) {
                    mBinding.txtSerial.text = Utils.fixSecretsForAr(product.productSerial)
                    mBinding.layoutUserName.visibility = View.VISIBLE
                    // The username falls back to transRefNumber, then to an empty string.
                    mBinding.txtUserName.text = Utils.fixSecretsForAr(product.productUsername
                        ?: product.transRefNumber
                        ?: "")
                    mBinding.txtSecret.text = Utils.fixSecretsForAr(product.productPassword
                        ?: product.productSecret
                        ?: "")
                } else {
                    mBinding.txtSerial.text = Utils.fixSecretsForAr(product.productSerial)
                    mBinding.layoutUserName.visibility = View.GONE
                    // Non-credential items hide the username row, and the secret falls back to the
                    // password.
                    mBinding.txtSecret.text =
                        Utils.fixSecretsForAr(product.productSecret ?: product.productPassword ?: "")
                }
                mBinding.layoutInfo.visibility = View.VISIBLE
                mBinding.recyclerView.visibility = View.GONE
            } else {
                mBinding.layoutInfo.visibility = View.GONE
                mBinding.recyclerView.visibility = View.VISIBLE
                // The adapter receives the full list and the product type, so the rows are bound
                // there instead of in layoutInfo.
                mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                mBinding.recyclerView.adapter =
                    ProductDataAdapter(requireContext(), products, this.product.productType)
            }
        }
    }

    private fun setupTitle() {
        // Unlike goHome, this leaves IS_CENTER_SELECTED unchanged.
        mBinding.toolbar.btnClose.setOnClickListener {
            Globals.CURRENT_INDEX = 0
            Utils.loadHome(requireActivity())
        }

        mBinding.toolbar.txtTitle.text = resources.getText(R.string.purchase_success)
        mBinding.toolbar.txtTitle.maxWidth =
            resources.getDimensionPixelOffset(R.dimen.tool_bar_maxWidth)
        mBinding.toolbar.txtTitle.maxLines = 1
        // The title stays on one line within tool_bar_maxWidth and ends with an ellipsis when cut.
        mBinding.toolbar.txtTitle.ellipsize = TextUtils.TruncateAt.END
    }

    override fun onBackPressed(): Boolean {
        // The controller is found through the close button's view. With inclusive false, the stack
        // pops back to mainFragment and keeps it, and the method returns true.
        Navigation.findNavController(mBinding.toolbar.btnClose)
            .popBackStack(R.id.mainFragment, false)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code goes home, including a cancelled share.
        if (requestCode == SHARE_REQUEST_CODE) goHome()
    }

    // prints the given view on the CTOS printer
    private fun doPrinting(v: View) {
        val img: Bitmap = getBitmapFromView(v)
        // The page height equals the bitmap height. The image is drawn at the origin, printed, and
        // then the paper rolls 100.
        print!!.initPage(img.height)
        print!!.drawImage(img, 0, 0)
        print!!.printPage()
        print!!.roll(100)
    }

    /**
     * check if mada app is installed
     */
    private fun isMadaAppInstalled(): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is mapped to false; any returned info means true.
            requireActivity().packageManager.getPackageInfo(
                "com.surepay.mada",
                PackageManager.GET_ACTIVITIES
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
