/*
 * Binds a list of Report rows into item_sales_report data-binding views for a RecyclerView. Flags
 * passed to the constructor and flags read from Utils when the adapter is built decide which price
 * sections appear and which labels and values fill them. onBindViewHolder hands each Report to the
 * holder's setData. setData resets every view it touches, so recycled holders keep no state from
 * an earlier row. Tapping a row switches between the cost card and the expanded section, with the
 * current state kept in the layoutMain tag.
 */
package com.vallanex.reseller.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Report
import com.vallanex.reseller.databinding.ItemSalesReportBinding
import com.vallanex.reseller.utilities.Utils

import java.util.ArrayList

class ReportAdapter(
    private val context: Context,
    var listData: ArrayList<Report>,
    var showPrice: Boolean,
    var showRecommended: Boolean,
    var visibleShowRecommended: Boolean,
    var checked: Boolean
) : RecyclerView.Adapter<ReportAdapter.ReportViewHolder>() {

    /**
     * Assigned in init from the context, and reused for every row inflated in onCreateViewHolder.
     */
    private val layoutInflater: LayoutInflater
    /**
     * Read once when the adapter is constructed, so a later change to this Utils setting takes
     * effect only in a new adapter.
     */
    private var showReportsForAllAccounts: Boolean = Utils.showReportsForAllAccounts();
    private var showDifferentPrice: Boolean = Utils.showDifferentPrice()
    /**
     * The nullable String equals extension returns false for null, so missing user data or
     * reseller info makes this false.
     */
    var isBalanceAccount = Utils.getUserData()?.reseller?.resellerType.equals("BALANCE")
    /**
     * With no user data, equals gives false and not() turns it into true, so an unknown account
     * counts as a reseller.
     */
    var isReseller = Utils.getUserData()?.accountType.equals("SUB_ACCOUNT").not()


    init {
        showPrice = Utils.showCost()
        layoutInflater = LayoutInflater.from(context)
        visibleShowRecommended = Utils.showRecommended()
    }

    /**
     * Inner class, so setData and its click listener read the adapter's current flags each time
     * they run.
     */
    inner class ReportViewHolder(itemBinding: ItemSalesReportBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemSalesReportBinding = itemBinding
        fun setData(model: Report) {
            if (showPrice) {
                mItemBinding.layoutUserName.visibility = View.VISIBLE
                mItemBinding.layoutTotalCost.visibility = View.VISIBLE
                // A null sub-account name shows as empty text instead of "null".
                mItemBinding.txtUserName.text = model.subAccountName ?: ""
                mItemBinding.txtOtherTitle.text = context.getString(R.string.report_cost_price)
                val cost = model.price()
                val totalCost = model.totalTransAmount()
                mItemBinding.txtOther.text = cost
                mItemBinding.txtTotalCost.text = totalCost
            } else {
                mItemBinding.layoutUserName.visibility = View.GONE
                mItemBinding.layoutTotalCost.visibility = View.GONE
                // With prices hidden, the same txtOther slot shows the user name instead of the
                // cost, under a relabelled title.
                mItemBinding.txtOtherTitle.text = context.getString(R.string.report_username)
                mItemBinding.txtOther.text = model.subAccountName ?: ""
            }
            mItemBinding.txtReportTransNo.text = model.numberOfTrans.toString()
            mItemBinding.txtReportServiceValue.text = model.merchantName
            mItemBinding.txtTotalCostPriceValue.text = model.totalTransAmount()
            mItemBinding.txtProductName.text = model.productName
            mItemBinding.txtServiceName.text = model.merchantName

            mItemBinding.txtTransNo.text = model.numberOfTrans.toString()
            mItemBinding.layoutTotalExpectedPrice.visibility = if (showPrice) {
                if (showRecommended) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
            mItemBinding.layoutTotalExpectedPrice.visibility = if (showPrice) {
                if (visibleShowRecommended) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
            // Both recommended-price rows and the arrow show only when checked is true and at
            // least one flag is set. INVISIBLE keeps the arrow's space in the layout, unlike GONE.
            if ((visibleShowRecommended || showDifferentPrice) && checked) {
                mItemBinding.layoutTotalRecommendedRetailPrice.visibility = View.VISIBLE
                mItemBinding.layoutRecommendedRetailPrice.visibility = View.VISIBLE
                mItemBinding.imgArr.visibility = View.VISIBLE
            } else {
                mItemBinding.layoutTotalRecommendedRetailPrice.visibility = View.GONE
                mItemBinding.layoutRecommendedRetailPrice.visibility = View.GONE
                mItemBinding.imgArr.visibility = View.INVISIBLE
            }
            val isCostVisible = if (showPrice) View.VISIBLE else View.GONE
            // Reduces to isBalanceAccount && showDifferentPrice && (isReseller ||
            // showReportsForAllAccounts). For example, a balance sub-account with different
            // pricing gets the sub-account labels only when reports for all accounts are enabled.
            if ((isBalanceAccount && showDifferentPrice && isReseller) || (isBalanceAccount && showDifferentPrice && !isReseller && showReportsForAllAccounts)) {
                mItemBinding.layoutRecommendedRetailPrice.visibility = View.VISIBLE
                mItemBinding.layoutTotalRecommendedRetailPrice.visibility = View.VISIBLE
                mItemBinding.layoutTotalCostPrice.visibility = isCostVisible
                mItemBinding.txtRecommendedRetailPrice.text = context.getString(R.string.sub_account_price)
                mItemBinding.txtTotalRecommendedRetailPrice.text = context.getString(R.string.total_sub_account_price)
                mItemBinding.txtTotalExpectedPriceTitle.text = context.getString(R.string.total_profit)
                mItemBinding.txtRecommendedRetailPriceValue.text = model.subSubResellerPrice()
                mItemBinding.txtTotalRecommendedRetailPriceNo.text = model.totalSubResellerPrice
                mItemBinding.txtTotalExpectedPrice.text = model.totalProfitText
            } else {
                mItemBinding.layoutTotalCostPrice.visibility = isCostVisible
                mItemBinding.txtRecommendedRetailPrice.text = context.getString(R.string.recommended_retail_price)
                mItemBinding.txtTotalRecommendedRetailPrice.text = context.getString(R.string.total_recommended_retail_price)
                mItemBinding.txtTotalExpectedPriceTitle.text = context.getString(R.string.total_expected_profit)
                mItemBinding.txtRecommendedRetailPriceValue.text = model.recommendedPriceText
                mItemBinding.txtTotalRecommendedRetailPriceNo.text = model.totalRecommendedPriceText
                mItemBinding.txtTotalExpectedPrice.text = model.totalExpectedProfitText
            }


            // Tag 0 means collapsed, with the cost card shown and the left arrow. Tag 1 means
            // expanded. Resetting here and on the next three lines matters because a recycled view
            // may still hold the expanded state.
            mItemBinding.layoutMain.tag = 0
            mItemBinding.imgArr.setImageResource(R.drawable.ic_arr_left)
            mItemBinding.cardViewCost.visibility = View.VISIBLE
            mItemBinding.layoutExpand.visibility = View.GONE
            // A new listener replaces the old one on each bind, so it always acts on the current
            // row's views.
            mItemBinding.layoutMain.setOnClickListener {
                // When either price flag is set, a tap toggles only if checked is true. When
                // neither is set, every tap toggles.
                if (visibleShowRecommended || showDifferentPrice) {
                    if (checked) {
                        // The tag holds a boxed Int, and == compares it by value through equals.
                        if (mItemBinding.layoutMain.tag == 0) {
                            mItemBinding.layoutMain.tag = 1
                            mItemBinding.imgArr.setImageResource(R.drawable.ic_arrow_up)
                            mItemBinding.cardViewCost.visibility = View.GONE
                        } else {
                            mItemBinding.layoutMain.tag = 0
                            mItemBinding.imgArr.setImageResource(R.drawable.ic_arr_left)
                            mItemBinding.cardViewCost.visibility = View.VISIBLE
                        }

                        // layoutExpand flips from its current visibility, not from the tag; each
                        // bind resets it so the two start in step.
                        mItemBinding.layoutExpand.visibility = if (mItemBinding.layoutExpand.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                } else {
                    if (mItemBinding.layoutMain.tag == 0) {
                        mItemBinding.layoutMain.tag = 1
                        mItemBinding.imgArr.setImageResource(R.drawable.ic_arrow_up)
                        mItemBinding.cardViewCost.visibility = View.GONE
                    } else {
                        mItemBinding.layoutMain.tag = 0
                        mItemBinding.imgArr.setImageResource(R.drawable.ic_arr_left)
                        mItemBinding.cardViewCost.visibility = View.VISIBLE
                    }
                    mItemBinding.layoutExpand.visibility = if (mItemBinding.layoutExpand.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself. The cast holds
        // because this layout generates ItemSalesReportBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_sales_report, parent, false)
        return ReportViewHolder(binding as ItemSalesReportBinding)
    }

    override fun onBindViewHolder(holderRecy: ReportViewHolder, position: Int) {
        val model = listData[position]
        holderRecy.setData(model)
    }

    /**
     * Counts whatever list setList last stored, so it stays in step with onBindViewHolder's
     * indexing.
     */
    override fun getItemCount(): Int = listData.size

    @SuppressLint("NotifyDataSetChanged")
    fun setList(reports: ArrayList<Report>) {
        // Keeps the caller's list object without copying it, so later changes the caller makes to
        // that list show up on the next redraw.
        listData = reports
        // Redraws every row without diffing, so each visible holder runs setData again and falls
        // back to the collapsed state.
        notifyDataSetChanged()
    }
}
