/*
 * Fills a printable receipt view either from a fresh purchase (a Product, its ProductDetails and
 * an index into that item list) or from a stored TransactionLog for a reprint. Both entry points
 * follow the same order: merchant logo, copy counter, product name, purchase date and time,
 * credentials, how-to-use details, barcodes, then sections controlled by the reseller settings,
 * and finally the print date and device id. Private helpers used by both paths set text on views
 * from the synthetic bindings of component_receipt and switch layout sections between VISIBLE and
 * GONE. Reseller switches come from the global Utils.userData. A view's visibility changes only
 * where a branch sets it, so views a call leaves alone keep their layout defaults or their earlier
 * state.
 */
package com.vallanex.reseller.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Environment
import android.text.Html
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources

import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.data.models.ProductData
import com.vallanex.reseller.data.models.ProductDetails
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.UlTagHandler
import com.vallanex.reseller.utilities.Utils

import java.io.File
import java.io.IOException
import java.net.URL
import java.util.Locale

import kotlinx.android.synthetic.main.component_receipt.view.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import unnamed.TransactionLog

class ReceiptComponent(
    private val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attributeSet, defStyleAttr) {

    init {
        // With attachToRoot true the inflated children become children of this FrameLayout, which
        // lets the synthetic view properties used by every method resolve against it.
        LayoutInflater.from(ctx).inflate(R.layout.component_receipt, this,true)
    }

    /**
     * index must be a valid position in productDetails.products, because products[index] is read
     * without a bounds check. secondCopy only changes the printed counter.
     */
    fun setData(product: Product, productDetails: ProductDetails, index: Int, secondCopy: Boolean = false) {
        // The logo is only looked up when the merchant name is non-empty, since that name is the
        // file name in loadMerchantImage.
        if (!product.merchant.isNullOrEmpty()) loadMerchantImage(product.merchantLogo, product.merchant)

        // For example, secondCopy = true prints "2" in both counter views, and the default prints
        // "1".
        val copy = if (secondCopy) "2" else "1"

        printCounter2.text = copy
        printCounter.text = copy

        // Only "en" selects the English name; any other language value prints the Arabic name.
        if (Globals.lang == "en") productName.text = product.nameEn
        else productName.text = product.nameAr

        // When purchaseDateTime is null, purchaseDate is used in its place.
        var localPurchaseDateTime = productDetails.purchaseDateTime
        if (localPurchaseDateTime == null) { localPurchaseDateTime = productDetails.purchaseDate }

        // The ", " separator is turned into a single space before DateUtils parses the value, so
        // "a, b" reaches it as "a b".
        purchaseDate.text = DateUtils.getTransLogDateOnly(localPurchaseDateTime.replace(", ", " "))
        purchaseTime.text = DateUtils.getTransLogTime(localPurchaseDateTime.replace(", ", " "))

        // This runs before the products check, so the SKU barcode is drawn even when the item list
        // is null.
        setupSkuBarCode(productDetails.skuBarcode, productDetails.showSKUBarcode)

        // When products is null, the credentials, how-to-use details, product barcode and all
        // reseller-driven sections are skipped.
        productDetails.products?.let { products ->
            setupProductCredentials(products[index], product)

            setupReceiptDetails(products[index])

            // Without a logged-in reseller, none of these sections are touched. The barcode value
            // is the first non-null of productSecret, productPassword and barcode.
            Utils.userData?.reseller?.let { reseller ->
                setupBarCode(products[index].productSecret ?: products[index].productPassword ?: products[index].barcode, products[index].showBarCode, reseller)

                // As in setTransLogReceipt, sub-accounts print the parent reseller's name and
                // every other account type prints its own.
                if (reseller.printResellerInfo == true) { layoutShop.visibility = View.VISIBLE; resellerCommercialName.text = if (Utils.userData?.accountType == Globals.Role.SubAccount.value) reseller.parentResellerFullName else reseller.fullName; line.visibility = View.VISIBLE }
                else {layoutShop.visibility = View.GONE; resellerCommercialName.visibility = View.GONE; line.visibility = View.GONE }

                // The WhatsApp and hotline views are shown or hidden together.
                if (reseller.showReceiptSupportNumbers == true) { whatsapp.visibility = View.VISIBLE; hotLine.visibility = View.VISIBLE }
                else { whatsapp.visibility = View.GONE; hotLine.visibility = View.GONE }


                if (reseller.showReceiptUrl == true) url.visibility = View.VISIBLE else url.visibility = View.GONE

                baanNumber.text = reseller.baanNumber
            }
        }
        // This is the moment of printing, not the purchase time set above.
        txtPrintDate.text = DateUtils.getCurrentDate()

        deviceNumber.text = Globals.DEV_ID
    }

    /**
     * Reprints a receipt from a stored transaction. It uses the log's own product name, date and
     * reference number instead of the live product data.
     */
    fun setTransLogReceipt(transLog: TransactionLog) {
        if (transLog.merchant.isNotEmpty()) { loadMerchantImage(transLog.merchantLogo, transLog.merchant) }

        // The counter is one higher than the stored print count, so a log with printIntCounter 0
        // prints "1" and one with 1 prints "2".
        val copy = (transLog.printIntCounter + 1)

        productName.text = transLog.productName

        printCounter2.text = "$copy"
        printCounter.text = "$copy"

        purchaseDate.text = DateUtils.getTransLogDateOnly(transLog.date)
        purchaseTime.text = DateUtils.getTransLogTime(transLog.date)

        // This fills serial, secret and username fields. The reference number is set at the end of
        // this method rather than inside this helper.
        setupCredentialsFromTransactionLog(transLog)

        setupReceiptDetailsFromTransactionLog(transLog)


        val userData = Utils.userData
        userData?.reseller?.let { reseller ->
            setupBarCode(transLog.productSecret, transLog.showBarCode, reseller)

            // Unlike setData, the SKU barcode here is only drawn when a reseller is present,
            // because the call sits inside the reseller block.
            setupSkuBarCode(transLog.skuBarcode, transLog.showSkuBarcode)

            baanNumber.text = reseller.baanNumber

            if (reseller.printResellerInfo == true) {
                layoutShop.visibility = View.VISIBLE
                if (userData?.accountType == Globals.Role.SubAccount.value) {
                    resellerCommercialName.text = reseller.parentResellerFullName
                } else resellerCommercialName.text = reseller.fullName
                line.visibility = View.VISIBLE
            } else {layoutShop.visibility = View.GONE; resellerCommercialName.visibility = View.GONE; line.visibility = View.GONE }

            if (reseller.showReceiptSupportNumbers == true) { whatsapp.visibility = View.VISIBLE; hotLine.visibility = View.VISIBLE }
            else { whatsapp.visibility = View.GONE; hotLine.visibility = View.GONE }


            if (reseller.showReceiptUrl == true) url.visibility = View.VISIBLE else url.visibility = View.GONE
        }

        // The expiry row appears only for a non-empty date. This mirrors the check in
        // setupProductCredentials.
        if(!transLog.itemExpirationDate.isNullOrEmpty()) {
            layoutExpiryDate.visibility = View.VISIBLE
            itemExpirationDate.visibility = View.VISIBLE
            itemExpirationDate.text = transLog.itemExpirationDate
        } else {
            layoutExpiryDate.visibility = View.GONE
            itemExpirationDate.visibility = View.GONE
        }

        txtPrintDate.text = DateUtils.getCurrentDate()

        // In setData this field is filled by setupProductCredentials from transRefNumber instead.
        transNumberTxt.text = transLog.transactionRefNumber

        deviceNumber.text = Globals.DEV_ID
    }



    /**
     * Sets the expiry row, serial, secret titles and reference number. It then picks one of three
     * layouts for the secret: boxed, username plus password, or plain.
     */
    private fun setupProductCredentials(productData: ProductData, product: Product) {

        if(!productData.itemExpirationDate.isNullOrEmpty()) {
            layoutExpiryDate.visibility = View.VISIBLE
            itemExpirationDate.visibility = View.VISIBLE
            itemExpirationDate.text = productData.itemExpirationDate
        } else {
            layoutExpiryDate.visibility = View.GONE
            itemExpirationDate.visibility = View.GONE
        }

        serialTitleEn.text = productData.serialTitleEn
        serialTitleAr.text = productData.serialTitleAr

        transNumberTxt.text = productData.transRefNumber

        productSerialTxt.text = productData.productSerial


        txtSecretTitle.text = productData.productSecretTitleAr
        txtSecretTitleEn.text = productData.productSecretTitleEn

        // Boxed layout for serial products flagged as iTunes: the password box gets a 6-pixel
        // black stroke, and the normal secret row is hidden.
        if (product.productType == Globals.ProductType.Serial.value && productData.isItunesMerchant == true) {
            layoutPasswordBox.visibility = View.VISIBLE
            layoutProductSecret.visibility = View.GONE
            val boxDrawable = AppCompatResources.getDrawable(context, R.drawable.drawable_password_box) as GradientDrawable?
            boxDrawable?.let{ drawable ->
                drawable.setStroke(6, Color.BLACK)
                layoutPasswordBox.background = drawable
            }
            // The first non-null of productSecret and productPassword is used, or empty text if
            // both are null. It is upper-cased with the default locale before being shown in the
            // box.
            txtSecretInBox.text = (productData.productSecret ?: productData.productPassword ?: "").uppercase(Locale.getDefault())
            productSecret.visibility = View.GONE
        } else if (product.productType == Globals.ProductType.Credential.value && !productData.productUsername.isNullOrEmpty()) {
            // The username layout needs a Credential product with a non-empty username; otherwise
            // control falls to the plain branch. Here the password is preferred over the secret.
            layoutUserName.visibility = View.VISIBLE
            productUsername.visibility = View.VISIBLE
            usernameTitleAr.text = productData.productUsernameTitleAr
            usernameTitleEn.text = productData.productUsernameTitleEn
            productUsername.text = productData.productUsername
            productSecret.text = productData.productPassword ?: productData.productSecret ?: ""
        } else {
            // In the plain layout the order is reversed: the secret is preferred over the
            // password.
            productSecret.text = productData.productSecret ?: productData.productPassword ?: ""
        }
    }

    private fun setupCredentialsFromTransactionLog(transactionLog: TransactionLog) {
        serialTitleEn.text = transactionLog.productSerialTitleEn
        serialTitleAr.text = transactionLog.productSerialTitleAr

        productSerialTxt.text = transactionLog.productSerial


        txtSecretTitle.text = transactionLog.productSecretTitleAr
        txtSecretTitleEn.text = transactionLog.productSecretTitleEn

        // Same three-way choice as setupProductCredentials, using the log's fields. The log's
        // secret is used directly with no password fallback.
        if (transactionLog.productType == Globals.ProductType.Serial.value && transactionLog.isItunesMerchant == true) {
            layoutPasswordBox.visibility = View.VISIBLE
            layoutProductSecret.visibility = View.GONE
            val boxDrawable = AppCompatResources.getDrawable(context, R.drawable.drawable_password_box) as GradientDrawable?
            boxDrawable?.let{ drawable ->
                drawable.setStroke(6, Color.BLACK)
                layoutPasswordBox.background = drawable
            }
            txtSecretInBox.text = transactionLog.productSecret.uppercase(Locale.getDefault())
        } else if (transactionLog.productType == Globals.ProductType.Credential.value && transactionLog.productUserName.isNotBlank()) {
            // The username check here is isNotBlank, so a username of only spaces falls through to
            // the plain layout.
            layoutUserName.visibility = View.VISIBLE
            productUsername.visibility = View.VISIBLE
            usernameTitleAr.text = transactionLog.productUserNameTitleAr
            usernameTitleEn.text = transactionLog.productUserNameTitleEn
            productUsername.text = transactionLog.productUserName
            productSecret.text = transactionLog.productSecret
        } else productSecret.text = transactionLog.productSecret
    }


    /**
     * Nothing changes unless receipt details are enabled and details is non-empty. Each language
     * section is then shown only if its own text is non-empty, and the separator line is always
     * shown.
     */
    private fun setupReceiptDetails(productData: ProductData) {
        if (productData.enableReceiptDetails == true) {
            if (productData.details.isNotEmpty()) {
                if (productData.detailsEn.isNotEmpty()) layoutHowToUseEn.visibility = View.VISIBLE
                else layoutHowToUseEn.visibility = View.GONE

                if (productData.detailsAr.isNotEmpty()) layoutHowToUseAr.visibility = View.VISIBLE
                else layoutHowToUseAr.visibility = View.GONE

                lineHowToUse.visibility = View.VISIBLE

                // From API 24 the compact HTML mode is used; older versions use the three-argument
                // overload. UlTagHandler is passed in both cases.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    if (productData.detailsEn.isNotEmpty()) {
                        howToUseEn.text = Html.fromHtml(productData.detailsEn, Html.FROM_HTML_MODE_COMPACT, null, UlTagHandler())
                    }
                    if (productData.detailsAr.isNotEmpty()) {
                        howToUseAr.text = Html.fromHtml(productData.detailsAr, Html.FROM_HTML_MODE_COMPACT, null, UlTagHandler())
                    }
                } else {
                    if(productData.detailsEn.isNotEmpty()) howToUseEn.text = Html.fromHtml(productData.detailsEn, null, UlTagHandler())
                    if(productData.detailsAr.isNotEmpty()) howToUseAr.text = Html.fromHtml(productData.detailsAr, null, UlTagHandler())
                }
            }
        }
    }

    /**
     * This uses isNotBlank where setupReceiptDetails uses isNotEmpty. For example, detailsEn = "
     * " hides the English section here but shows it in the purchase path.
     */
    private fun setupReceiptDetailsFromTransactionLog(transactionLog: TransactionLog) {
        if (transactionLog.enableReceiptDetails == true && transactionLog.details.isNotEmpty()) {
            if (transactionLog.detailsEn.isNotBlank()) layoutHowToUseEn.visibility = View.VISIBLE
            else layoutHowToUseEn.visibility = View.GONE

            if (transactionLog.detailsAr.isNotBlank()) layoutHowToUseAr.visibility = View.VISIBLE
            else layoutHowToUseAr.visibility = View.GONE

            lineHowToUse.visibility = View.VISIBLE

            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (transactionLog.detailsEn.isNotBlank()) {
                    howToUseEn.text = Html.fromHtml(transactionLog.detailsEn, Html.FROM_HTML_MODE_COMPACT, null, UlTagHandler())
                }
                if(transactionLog.detailsAr.isNotBlank()) {
                    howToUseAr.text = Html.fromHtml(transactionLog.detailsAr, Html.FROM_HTML_MODE_COMPACT, null, UlTagHandler())
                }
            } else {
                if (transactionLog.detailsEn.isNotBlank()) howToUseEn.text = Html.fromHtml(transactionLog.detailsEn, null, UlTagHandler())
                if (transactionLog.detailsAr.isNotBlank()) howToUseAr.text = Html.fromHtml(transactionLog.detailsAr, null, UlTagHandler())
            }
        }
    }




    /**
     * The barcode appears only when three conditions hold: the reseller's showBarCode is true, the
     * item's flag is true, and the value is not null or blank. A null flag counts as false.
     */
    private fun setupBarCode(barcode: String?, productBarcode: Boolean?, ri: UserInfo) {
        if (ri.showBarCode == true && productBarcode == true && !barcode.isNullOrBlank()) {
            layoutBarCode.visibility = View.VISIBLE

            // getDimensionPixelSize converts the dimension resources to whole pixels for the
            // current screen density.
            val barcodeWidth = resources.getDimensionPixelSize(R.dimen.width_barcode)
            val barcodeHeight = resources.getDimensionPixelSize(R.dimen.height_barcode)

            val bitmap = Utils.createBarcodeBitmap(barcode, barcodeWidth, barcodeHeight)
            imgBarCode.setImageBitmap(bitmap)
        } else {
            layoutBarCode.visibility = View.GONE
        }
    }

    /**
     * The title row and the image are shown together when the flag is true and the value is
     * non-blank.
     */
    private fun setupSkuBarCode(skuBarcode: String?, showSkuBarcode: Boolean?) {
        if (showSkuBarcode == true && !skuBarcode.isNullOrBlank()) {
            layoutSkuBarCodeTitles.visibility = View.VISIBLE
            layoutSkuBarcode.visibility = View.VISIBLE

            val barcodeWidth = resources.getDimensionPixelSize(R.dimen.width_barcode)
            val barcodeHeight = resources.getDimensionPixelSize(R.dimen.height_barcode)

            val skuBitmap = Utils.createBarcodeBitmap(skuBarcode, barcodeWidth, barcodeHeight)
            imgSkuBarCode.setImageBitmap(skuBitmap)
        }
    }

    // Merchant logos are read from files already stored in the public Downloads folder.
    private fun loadMerchantImage(imageLog: String?, imageName: String) {
        // The file is looked up by the merchant name alone inside the public Downloads directory.
        val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) , imageName)
        if (storageDir.exists()) {
            // If the file exists, decodeFile returns null when it cannot decode it, and setting a
            // null bitmap clears the image. When the file is missing, the current image is left in
            // place.
            val bitmap = BitmapFactory.decodeFile(storageDir.getAbsolutePath())
            imgMerchant.setImageBitmap(bitmap)
        }
    }

    private fun convertUrlToBitmap(path: String, bitmap: (Bitmap?) -> Unit) {
        try {
            val url = URL(path)
                GlobalScope.launch(Dispatchers.Main) {
                    val mIcon = async(Dispatchers.IO) {
                        return@async try { BitmapFactory.decodeStream(url.openConnection().getInputStream())
                        } catch (e: Exception) { null }
                    }.await()
                    bitmap(mIcon)
                }
            } catch (e: IOException) {
                Log.e("error", e.toString())
            }
    }


}
