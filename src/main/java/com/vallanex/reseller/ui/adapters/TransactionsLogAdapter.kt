/*
 * Binds a list of TransactionLog entries into expandable RecyclerView rows, each inflated from
 * item_transaction_log through data binding. Which sections of a row are visible depends on three
 * sources: the constructor flags, display settings read once from Utils when the adapter is built,
 * and fields of each log such as cancelled, channelCode and productType. Taps on a row's support
 * and print areas are passed, with the row position, to the OnClickDoubleListener registered
 * through setOnClickListerManage. Binding a row may also queue a download of the merchant logo
 * into the public Downloads folder.
 */
package com.vallanex.reseller.ui.adapters

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.ItemTransactionLogBinding
import com.vallanex.reseller.interfaces.OnClickDoubleListener
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import java.io.File
import unnamed.TransactionLog

/**
 * itemsList is held by reference and swapped by setItems. The three Boolean flags are read again
 * on every bind, so changing one only affects rows bound after the change.
 */
class TransactionsLogAdapter(
    val context: Context,
    var itemsList: ArrayList<TransactionLog>,
    var viewBalance: Boolean,
    var hasSupportPermission: Boolean,
    var hasDiscountPermission: Boolean
) :
    RecyclerView.Adapter<TransactionsLogAdapter.Holder>() {
    /**
     * Stays null until setOnClickListerManage is called, and until then taps on the support and
     * print areas do nothing.
     */
    private var mClickListener: OnClickDoubleListener? = null
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * These four settings are read from Utils only once, when the adapter is built, so a later
     * change to them only shows in a new adapter.
     */
    private var showRecommendedCost: Boolean = Utils.showRecommended()
    private var showCost: Boolean = Utils.showCost()
    private var showAllAccounts: Boolean = Utils.showAllAccounts()
    private var showDifferentPrice: Boolean = Utils.showDifferentPrice()


    /**
     * attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            DataBindingUtil.inflate(
                mLayoutInflater,
                R.layout.item_transaction_log,
                parent,
                false
            )
        )
    }

    /**
     * Counts the list currently held, so it follows whatever list setItems last stored.
     */
    override fun getItemCount(): Int {
        return itemsList.size
    }


    /**
     * Stores the given list without copying it and redraws every row, because no finer change
     * information is given.
     */
    fun setItems(list: ArrayList<TransactionLog>) {
        itemsList = list
        notifyDataSetChanged()
    }


    /**
     * The click handlers set in bindTransactionLog capture this position, so they report the index
     * the row had when it was last bound.
     */
    override fun onBindViewHolder(holder: Holder, @SuppressLint("RecyclerView") position: Int) {
        holder.bindTransactionLog(position)
    }


    /**
     * Replaces any earlier listener, so only one receiver gets the support and print clicks.
     */
    fun setOnClickListerManage(listener: OnClickDoubleListener) {
        mClickListener = listener
    }

    /**
     * Keeps the binding so that each rebind can update the same views without looking them up
     * again.
     */
    inner class Holder(itemBinding: ItemTransactionLogBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemTransactionLogBinding = itemBinding
        /**
         * Fills one row in a fixed order. First it sets visibility from the permissions, then the
         * default texts, then reseller-specific overrides, then the product secret and serial
         * fields, and last the click and expand handlers. Later steps overwrite values set by
         * earlier ones, so the order of the blocks decides what the row finally shows.
         */
        @SuppressLint("SetTextI18n")
        fun bindTransactionLog(position: Int) {
            val log = itemsList[position]
            // The support entry is shown or hidden only by the constructor flag, not by anything
            // in the log.
            mItemBinding.layoutSupport.visibility =
                if (hasSupportPermission) View.VISIBLE else View.GONE
            // Cancelled logs show the cancel section and hide print. Logs that are not cancelled
            // show print and hide cancel.
            mItemBinding.layoutCancel.visibility = if (log.cancelled) View.VISIBLE else View.GONE
            mItemBinding.layoutPrint.visibility = if (log.cancelled) View.GONE else View.VISIBLE
            mItemBinding.layoutPassword.visibility =
                if (Utils.showPin()) View.VISIBLE else View.GONE
            // With reprinting allowed, print stays enabled. Otherwise it is enabled only while
            // printIntCounter is 0. For example, a counter of 1 disables it and dims it to half
            // opacity.
            if (Utils.reprintReceipt()) {
                mItemBinding.layoutPrint.isEnabled = true
                mItemBinding.layoutPrint.alpha = 1f
            } else {
                if (log.printIntCounter == 0) {
                    mItemBinding.layoutPrint.isEnabled = true
                    mItemBinding.layoutPrint.alpha = 1f
                } else {
                    mItemBinding.layoutPrint.isEnabled = false
                    mItemBinding.layoutPrint.alpha = .5f
                }
            }
            // Wallet-channel logs never show print, whatever the cancel and reprint checks above
            // decided.
            if (log.channelCode == Globals.CHANNEL.WALLET.value) {
                mItemBinding.layoutPrint.visibility = View.GONE
            }
            Log.e("TAG", "bindTransactionLog: "+log.channelCode+" "+Globals.CHANNEL.WALLET.value )
            // Every branch of the reseller when below resets the visibility of txtCostAfterVat,
            // layoutCost and layouVatAmount from showCost. This means the discount permission only
            // decides the final state of the cost title and the two profit views.
            mItemBinding.txtCostAfterVatTitle.visibility =
                if (hasDiscountPermission) View.VISIBLE else View.GONE
            mItemBinding.txtCostAfterVat.visibility =
                if (hasDiscountPermission) View.VISIBLE else View.GONE
            mItemBinding.txtExpectedProfitValue.visibility =
                if (hasDiscountPermission) View.VISIBLE else View.GONE
            mItemBinding.txtExpectedProfitTitle.visibility =
                if (hasDiscountPermission) View.VISIBLE else View.GONE
            mItemBinding.layoutCost.visibility =
                if (hasDiscountPermission) View.VISIBLE else View.GONE
            mItemBinding.layouVatAmount.visibility =
                if (hasDiscountPermission) View.VISIBLE else View.GONE


            mItemBinding.txtProductName.text = log.productName
            mItemBinding.txtDate.text = DateUtils.getLogDate(log.date)
            mItemBinding.txtTransIdValue.text = log.transactionId
            // Runs on every bind. The download is skipped once a file named after the merchant
            // exists in Downloads.
            downloadMerchantLogo(log.merchant, log.merchantLogo)
            // A null or empty expiry date hides the whole expiry section instead of showing a
            // blank value.
            if (log.itemExpirationDate.isNullOrEmpty()) {
                mItemBinding.layoutExpiry.visibility = View.GONE
            } else {
                mItemBinding.layoutExpiry.visibility = View.VISIBLE
                mItemBinding.txtExpiry.text = log.itemExpirationDate
            }
            // These are local aliases for binding views. Note that txtCostAfterVatError and
            // txtCostAfterVat point to the same view, so a write through either name changes the
            // same text.
            val txtCostAfterVat = mItemBinding.txtCostAfterVat
            val layoutCost = mItemBinding.layoutCost
            val layouVatAmount = mItemBinding.layouVatAmount
            val layoutRecommendedRetailPrice = mItemBinding.layoutRecommendedRetailPrice
            val layoutRecommendedRetailPriceAfterVAT =
                mItemBinding.layoutRecommendedRetailPriceAfterVAT
            val layoutExpectedProfit = mItemBinding.layoutExpectedProfit
            val txtCostValue = mItemBinding.txtCostValue
            val txtVatAmountValue = mItemBinding.txtVatAmountValue
            val txtCostAfterVatError = mItemBinding.txtCostAfterVat
            val txtProductName = mItemBinding.txtProductName
            val txtDate = mItemBinding.txtDate
            val txtTransIdValue = mItemBinding.txtTransIdValue
            val txtUserName = mItemBinding.txtUserName
            val txtSerialNo = mItemBinding.txtSerialNo
            val txtRecommendedRetailPrice = mItemBinding.txtRecommendedRetailPrice
            val txtRecommendedRetailPriceValue = mItemBinding.txtRecommendedRetailPriceValue
            val txtExpectedProfitTitle = mItemBinding.txtExpectedProfitTitle
            val txtExpectedProfitValue = mItemBinding.txtExpectedProfitValue
            val txtRecommendedRetailPriceAfterVATTitle =
                mItemBinding.txtRecommendedRetailPriceAfterVATTitle
            val txtRecommendedRetailPriceAfterVATValue =
                mItemBinding.txtRecommendedRetailPriceAfterVATValue
            val balance = mItemBinding.balance
            val txtBalance = mItemBinding.txtBalance
            val txtPasswordTitle = mItemBinding.txtPasswordTitle
            val txtPassword = mItemBinding.txtPassword

            // These are the default figures for every reseller type. The BALANCE branches below
            // replace some of them with sub-transaction values or different labels.
            txtProductName.text = log.productName
            txtDate.text = DateUtils.getLogDate(log.date)
            txtTransIdValue.text = log.transactionId
            // The total price is written into the cost-after-VAT view through its second alias.
            txtCostAfterVatError.text = log.totalPrice
            txtCostValue.text = log.price()
            txtRecommendedRetailPriceValue.text = log.recommendedRetailPriceText
            txtRecommendedRetailPriceAfterVATValue.text = log.recommendedRetailPriceAfterVATText
            txtExpectedProfitValue.text = log.expectedProfit()
            txtVatAmountValue.text = log.vatAmount()
            txtBalance.text = log.balanceAfter()
            txtUserName.text = log.subAccount
            txtSerialNo.text = log.productSerial
            // A missing user, reseller or reseller type gives null, which matches no string case
            // and takes the else branch.
            val resellerType = Utils.getUserData()?.reseller?.resellerType
            // Balance resellers see sub-account figures depending on price and account settings
            when (resellerType) {
                "BALANCE" -> {
                    // Under the different-price setting, BALANCE resellers see sub-account figures
                    // in place of the standard recommended-price fields.
                    if (showDifferentPrice) {
                        // When showAllAccounts is set or the user is a master account, the
                        // recommended-price, VAT and profit slots are relabelled to show the
                        // sub-account price, amount, balance and actual profit.
                        if (showAllAccounts || Utils.getUserData()?.accountType == "MASTER_ACCOUNT") {
                            print("joeeeeeeeeeeeee 4,5")
                            layoutRecommendedRetailPrice.visibility = View.VISIBLE
                            layoutRecommendedRetailPriceAfterVAT.visibility = View.VISIBLE
                            layouVatAmount.visibility = View.VISIBLE
                            layoutExpectedProfit.visibility = View.VISIBLE
                            txtCostAfterVat.visibility = View.VISIBLE
                            layoutCost.visibility = View.VISIBLE
                            txtRecommendedRetailPrice.text =
                                context.getString(R.string.sub_account_price)
                            txtRecommendedRetailPriceValue.text = log.subTransactionPrice()
                            txtRecommendedRetailPriceAfterVATTitle.text =
                                context.getString(R.string.sub_account_price_after_vat)
                            txtRecommendedRetailPriceAfterVATValue.text =
                                log.subTransactionAmount()
                            balance.text = context.getString(R.string.sub_account_balance)
                            txtBalance.text = log.subTransactionBalanceAfter()
                            txtExpectedProfitTitle.text = context.getString(R.string.profit)
                            txtExpectedProfitValue.text = log.subTransactionActualProfit()
                            txtPasswordTitle.text = context.getString(R.string.pin)
                            txtPassword.text = log.productSecret

                            // The cost views were made visible just above, so this check is what
                            // finally hides them when showCost is off.
                            if (showCost) {
                                txtCostAfterVat.visibility = View.VISIBLE
                                layoutCost.visibility = View.VISIBLE
                                layouVatAmount.visibility = View.VISIBLE
                            } else {
                                txtCostAfterVat.visibility = View.GONE
                                layoutCost.visibility = View.GONE
                                layouVatAmount.visibility = View.GONE
                            }

                        } else {
                            // These users are neither shown all accounts nor master accounts.
                            // Their rows hide the recommended and profit sections first, then turn
                            // them back on only under the settings below.
                            print("joeeeeeeeeeeeee 6")
                            layoutRecommendedRetailPrice.visibility = View.GONE
                            layoutRecommendedRetailPriceAfterVAT.visibility = View.GONE
                            layoutExpectedProfit.visibility = View.GONE
                            if (showRecommendedCost) {
                                layoutRecommendedRetailPrice.visibility = View.VISIBLE
                                layoutRecommendedRetailPriceAfterVAT.visibility = View.VISIBLE
                            } else {
                                layoutRecommendedRetailPrice.visibility = View.GONE
                                layoutRecommendedRetailPriceAfterVAT.visibility = View.GONE
                            }

                            // Expected profit needs both the cost and the recommended price to be
                            // shown. For example, showCost true with showRecommendedCost false
                            // hides it.
                            layoutExpectedProfit.visibility =
                                if (showCost && showRecommendedCost) View.VISIBLE else View.GONE

                            if (showCost) {
                                txtCostAfterVat.visibility = View.VISIBLE
                                layoutCost.visibility = View.VISIBLE
                                layouVatAmount.visibility = View.VISIBLE
                            } else {
                                txtCostAfterVat.visibility = View.GONE
                                layoutCost.visibility = View.GONE
                                layouVatAmount.visibility = View.GONE
                            }


                            // The row's own figures are replaced with sub-transaction values.
                            // txtBalance is written twice, so the value left on screen is
                            // subTransactionBalanceAfter.
                            balance.text = context.getString(R.string.balance)
                            txtBalance.text = log.subTransactionPrice()
                            txtCostValue.text = log.subTransactionPrice()
                            txtVatAmountValue.text = log.subTransactionVatValue()
                            txtCostAfterVatError.text = log.subTransactionAmount()
                            txtExpectedProfitValue.text = log.subTransactionExpectedProfit()
                            txtBalance.text = log.subTransactionBalanceAfter()
                        }
                    } else {
                        // Without the different-price setting, visibility follows showCost and
                        // showRecommendedCost directly. Only the balance label and value depend on
                        // the account check.
                        if (showAllAccounts || Utils.getUserData()?.accountType == "MASTER_ACCOUNT") {
                            print("joeeeeeeeeeeeee 7,8")
                            if (showCost) {
                                txtCostAfterVat.visibility = View.VISIBLE
                                layoutCost.visibility = View.VISIBLE
                                layouVatAmount.visibility = View.VISIBLE
                            } else {
                                txtCostAfterVat.visibility = View.GONE
                                layoutCost.visibility = View.GONE
                                layouVatAmount.visibility = View.GONE
                            }
                            if (showRecommendedCost) {
                                layoutRecommendedRetailPrice.visibility = View.VISIBLE
                                layoutRecommendedRetailPriceAfterVAT.visibility = View.VISIBLE
                            } else {
                                layoutRecommendedRetailPrice.visibility = View.GONE
                                layoutRecommendedRetailPriceAfterVAT.visibility = View.GONE
                            }
                            // Expected profit keeps the log's own value here, not a
                            // sub-transaction figure.
                            txtExpectedProfitValue.text = log.expectedProfit()
                            layoutExpectedProfit.visibility =
                                if (showCost && showRecommendedCost) View.VISIBLE else View.GONE
                            // Master or all-accounts users see the sub-account balance after the
                            // transaction in the balance slot.
                            balance.text = context.getString(R.string.sub_account_balance)
                            txtBalance.text = log.subTransactionBalanceAfter()

                        } else {
                            // Other BALANCE users keep the standard balance label and the log's
                            // own balance after the transaction.
                            print("joeeeeeeeeeeeee 9")
                            if (showCost) {
                                txtCostAfterVat.visibility = View.VISIBLE
                                layoutCost.visibility = View.VISIBLE
                                layouVatAmount.visibility = View.VISIBLE
                            } else {
                                txtCostAfterVat.visibility = View.GONE
                                layoutCost.visibility = View.GONE
                                layouVatAmount.visibility = View.GONE
                            }
                            if (showRecommendedCost) {
                                layoutRecommendedRetailPrice.visibility = View.VISIBLE
                                layoutRecommendedRetailPriceAfterVAT.visibility = View.VISIBLE
                            } else {
                                layoutRecommendedRetailPrice.visibility = View.GONE
                                layoutRecommendedRetailPriceAfterVAT.visibility = View.GONE
                            }
                            layoutExpectedProfit.visibility =
                                if (showCost && showRecommendedCost) View.VISIBLE else View.GONE

                            txtExpectedProfitValue.text = log.expectedProfit()
                            balance.text = context.getString(R.string.balance)
                            txtBalance.text = log.balanceAfter()
                        }
                    }

                }
                else -> {
                    // Reseller types other than BALANCE change only visibility here. The texts set
                    // from the log earlier are left as they are.
                    print("joeeeeeeeeeeeee 1,2,3")
                    if (showCost) {
                        txtCostAfterVat.visibility = View.VISIBLE
                        layoutCost.visibility = View.VISIBLE
                        layouVatAmount.visibility = View.VISIBLE
                    } else {
                        txtCostAfterVat.visibility = View.GONE
                        layoutCost.visibility = View.GONE
                        layouVatAmount.visibility = View.GONE
                    }
                    if (showRecommendedCost) {
                        layoutRecommendedRetailPrice.visibility = View.VISIBLE
                        layoutRecommendedRetailPriceAfterVAT.visibility = View.VISIBLE
                    } else {
                        layoutRecommendedRetailPrice.visibility = View.GONE
                        layoutRecommendedRetailPriceAfterVAT.visibility = View.GONE
                    }
                    layoutExpectedProfit.visibility =
                        if (showCost && showRecommendedCost) View.VISIBLE else View.GONE
                }
            }



            // The serial text is set again here after fixSecretsForAr, which replaces the
            // unformatted value set earlier in the bind.
            mItemBinding.txtSerialTitle.text = log.productSerialTitle
            mItemBinding.txtSerialNo.text = Utils.fixSecretsForAr(log.productSerial)
            mItemBinding.txtUserName.text = log.subAccount
            // For wallet logs the credential user row is hidden, and the password slot shows the
            // product name instead of a secret.
            if (log.channelCode == Globals.CHANNEL.WALLET.value) {
                mItemBinding.layoutCredentialUser.visibility = View.GONE
                mItemBinding.txtPassword.text = log.productName
            } else {
                // Credential products show both a user name and a secret, each passed through
                // fixSecretsForAr. Both are controlled by the showPin setting.
                if (log.productType == Globals.ProductType.Credential.value) {
                    mItemBinding.layoutCredentialUser.visibility =
                        if (Utils.showPin()) View.VISIBLE else View.GONE
                    mItemBinding.layoutPassword.visibility =
                        if (Utils.showPin()) View.VISIBLE else View.GONE
                    mItemBinding.txtCredUserTitle.text = log.productUserNameTitle
                    mItemBinding.txtCredUserTitleValue.text =
                        Utils.fixSecretsForAr(log.productUserName)
                    mItemBinding.txtPasswordTitle.text = log.productSecretTitle
                    mItemBinding.txtPassword.text = Utils.fixSecretsForAr(log.productSecret)
                } else {
                    // Other products show only the secret, still controlled by showPin.
                    mItemBinding.layoutCredentialUser.visibility = View.GONE
                    mItemBinding.layoutPassword.visibility =
                        if (Utils.showPin()) View.VISIBLE else View.GONE
                    mItemBinding.txtPasswordTitle.text = log.productSecretTitle
                    mItemBinding.txtPassword.text = Utils.fixSecretsForAr(log.productSecret)
                }
            }

            // The balance section depends only on the constructor flag, whichever branch above set
            // its label and value.
            mItemBinding.layoutBalance.visibility =
                if (viewBalance) View.VISIBLE else View.GONE

            // Sends the position captured at bind time, and only when a listener has been
            // registered.
            mItemBinding.layoutSupport.setOnClickListener(View.OnClickListener {

                if (mClickListener != null) {
                    mClickListener!!.onTransLogClick(position)
                }
            })

            // The tag stores the expand state, 0 for collapsed and 1 for expanded. Resetting it on
            // every bind makes a recycled row start collapsed. For example, a row expanded and
            // then scrolled away comes back closed.
            mItemBinding.layoutMain.tag = 0
            mItemBinding.layoutExpand.visibility = View.GONE
            mItemBinding.imgArr.setImageResource(R.drawable.ic_arr_left)
            mItemBinding.layoutMain.setOnClickListener {
                // Each tap toggles the state, switching the details section and the arrow icon
                // together so the two stay in step.
                if (mItemBinding.layoutMain.tag == 0) {
                    mItemBinding.layoutMain.tag = 1
                    mItemBinding.layoutExpand.visibility = View.VISIBLE
                    mItemBinding.imgArr.setImageResource(R.drawable.ic_arrow_up)
                } else {
                    mItemBinding.layoutMain.tag = 0
                    mItemBinding.layoutExpand.visibility = View.GONE
                    mItemBinding.imgArr.setImageResource(R.drawable.ic_arr_left)
                }
            }

            // An empty print counter hides the printed notice. Otherwise the notice shows the
            // receiptPrinted text followed by the counter.
            if (log.printCounter.isEmpty())
                mItemBinding.layoutPrinted.visibility = View.GONE
            else {
                mItemBinding.txtPrinted.text =
                    context.getString(R.string.receiptPrinted) + " " + log.printCounter + " "
                mItemBinding.layoutPrinted.visibility = View.VISIBLE
            }

            // Android does not deliver taps to a disabled view, so when the reprint check above
            // disabled layoutPrint, this listener does not fire.
            mItemBinding.layoutPrint.setOnClickListener {
                if (mClickListener != null)
                    mClickListener?.onManageBtnClick(position)
            }

        }
    }

    /**
     * Works only when the storage write permission is granted and no file named merchantId exists
     * in the public Downloads folder. The file is saved under merchantId with no extension.
     */
    private fun downloadMerchantLogo(merchantId: String, merchantLogo: String) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && !File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                merchantId
            ).exists()
        ) {
            // The logo string is used as the download URI as it is.
            val mgr = Uri.parse(merchantLogo)
            val request = DownloadManager.Request(mgr).apply {
                // The download is allowed over both Wi-Fi and mobile data.
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, merchantId)

            }
            // The download runs in the system DownloadManager service, so this call returns
            // without waiting for it to finish.
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The download id returned by enqueue is not kept, so this adapter cannot track or
            // cancel the download.
            downloadManager.enqueue(request)
        }

    }
}
