// Stand-in for the Kotlin Android Extensions synthetic views of layout component_receipt: finds each view by its id.
package kotlinx.android.synthetic.main.component_receipt.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallanex.reseller.R

/**
 * Because of the !!, each property here throws a NullPointerException as soon as it is read on a
 * view that lacks the id. In Kotlin Android Extensions the same property has a platform type, so
 * it gives null there and fails only when the view is used.
 */
val View.baanNumber: TextView get() = findViewById<TextView>(R.id.baanNumber)!!
val View.deviceNumber: TextView get() = findViewById<TextView>(R.id.deviceNumber)!!
val View.howToUseAr: TextView get() = findViewById<TextView>(R.id.howToUseAr)!!
val View.howToUseEn: TextView get() = findViewById<TextView>(R.id.howToUseEn)!!
val View.itemExpirationDate: TextView get() = findViewById<TextView>(R.id.itemExpirationDate)!!
val View.printCounter: TextView get() = findViewById<TextView>(R.id.printCounter)!!
val View.printCounter2: TextView get() = findViewById<TextView>(R.id.printCounter2)!!
val View.productName: TextView get() = findViewById<TextView>(R.id.productName)!!
val View.productSecret: TextView get() = findViewById<TextView>(R.id.productSecret)!!
val View.productSerialTxt: TextView get() = findViewById<TextView>(R.id.productSerialTxt)!!
val View.productUsername: TextView get() = findViewById<TextView>(R.id.productUsername)!!
val View.purchaseDate: TextView get() = findViewById<TextView>(R.id.purchaseDate)!!
val View.purchaseTime: TextView get() = findViewById<TextView>(R.id.purchaseTime)!!
val View.resellerCommercialName: TextView get() = findViewById<TextView>(R.id.resellerCommercialName)!!
val View.serialTitleAr: TextView get() = findViewById<TextView>(R.id.serialTitleAr)!!
val View.serialTitleEn: TextView get() = findViewById<TextView>(R.id.serialTitleEn)!!
val View.transNumberTxt: TextView get() = findViewById<TextView>(R.id.transNumberTxt)!!
val View.txtPrintDate: TextView get() = findViewById<TextView>(R.id.txtPrintDate)!!
val View.txtSecretInBox: TextView get() = findViewById<TextView>(R.id.txtSecretInBox)!!
val View.txtSecretTitle: TextView get() = findViewById<TextView>(R.id.txtSecretTitle)!!
val View.txtSecretTitleEn: TextView get() = findViewById<TextView>(R.id.txtSecretTitleEn)!!
val View.usernameTitleAr: TextView get() = findViewById<TextView>(R.id.usernameTitleAr)!!
val View.usernameTitleEn: TextView get() = findViewById<TextView>(R.id.usernameTitleEn)!!
val View.imgBarCode: ImageView get() = findViewById<ImageView>(R.id.imgBarCode)!!
val View.imgMerchant: ImageView get() = findViewById<ImageView>(R.id.imgMerchant)!!
val View.imgSkuBarCode: ImageView get() = findViewById<ImageView>(R.id.imgSkuBarCode)!!
val View.hotLine: TextView get() = findViewById<TextView>(R.id.hotLine)!!
val View.layoutBarCode: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutBarCode)!!
val View.layoutExpiryDate: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutExpiryDate)!!
val View.layoutHowToUseAr: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutHowToUseAr)!!
val View.layoutHowToUseEn: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutHowToUseEn)!!
val View.layoutPasswordBox: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutPasswordBox)!!
val View.layoutProductSecret: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutProductSecret)!!
val View.layoutShop: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutShop)!!
val View.layoutSkuBarCodeTitles: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutSkuBarCodeTitles)!!
val View.layoutSkuBarcode: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutSkuBarcode)!!
val View.layoutUserName: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutUserName)!!
val View.line: View get() = findViewById<View>(R.id.line)!!
val View.lineHowToUse: View get() = findViewById<View>(R.id.lineHowToUse)!!
val View.url: TextView get() = findViewById<TextView>(R.id.url)!!
val View.whatsapp: TextView get() = findViewById<TextView>(R.id.whatsapp)!!
