/*
 * Shows recharge log entries in a RecyclerView, one data-bound row per entry with its date,
 * method, amount and balance. onCreateViewHolder inflates the row, and onBindViewHolder passes
 * only the position to the Holder, which reads the entry from the adapter's current itemsList.
 * setItems swaps that list and triggers a full rebind. Rows with a manual refill reason get a
 * tap-to-expand reason panel whose open state is kept in the panel's tag.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.RechargingLog
import com.vallanex.reseller.databinding.ItemRechargingLogBinding
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.Globals

class RechargeLogAdapter(context: Context, var itemsList: ArrayList<RechargingLog>): RecyclerView.Adapter<RechargeLogAdapter.Holder>() {

    val context = context
    private val mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = LayoutInflater.from(context)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: ItemRechargingLogBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_recharging_log, parent, false)
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * Stores the caller's list reference itself, and notifyDataSetChanged is needed because no
     * per-item changes are computed.
     */
    fun setItems(list: ArrayList<RechargingLog>){
        itemsList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindRechargingLog(position)
    }

    inner class Holder(var mItemBinding: ItemRechargingLogBinding): RecyclerView.ViewHolder(mItemBinding.root){

        fun bindRechargingLog(position: Int) {
            val rechargingLog: RechargingLog = itemsList[position]

            // Only position 0 shows the header, so it appears once at the top of the list.
            mItemBinding.header.layoutHeader.visibility = if(position == 0) View.VISIBLE else View.GONE
            mItemBinding.txtDate.text = DateUtils.getTransDate(rechargingLog.date)
            mItemBinding.txtMethods.text = rechargingLog.chargingMethod
            mItemBinding.txtAmount.text = "${rechargingLog.amount} ${rechargingLog.currency}"
            mItemBinding.txtBalance.text = "${rechargingLog.balanceAfter} ${rechargingLog.currency}"
            // An empty reason takes the else branch, which resets the tag, visibility, text and
            // listener so a recycled holder drops state left by an earlier entry.
            if(rechargingLog.manualRefillReason.length > 0){
                // The arrow points right when Globals.lang is "en" and left for any other value.
                mItemBinding.imgShowReason.setImageResource(if(Globals.lang == "en") R.drawable.ic_right_arr else R.drawable.ic_arrow_left)
                mItemBinding.imgShowReason.visibility = View.VISIBLE
                mItemBinding.txtReasonValue.text = rechargingLog.manualRefillReason

                // Toggles the reason panel; its tag holds "1" while shown and "0" while hidden
                mItemBinding.layoutMethod.setOnClickListener {
                    // The down arrow is set first, and the collapse branch below replaces it with
                    // the sideways arrow.
                    mItemBinding.imgShowReason.setImageResource(R.drawable.ic_arrow_down)
                    if(mItemBinding.layoutReason.tag == "0"){
                        mItemBinding.layoutReason.tag = "1"
                        mItemBinding.layoutReason.visibility = View.VISIBLE
                    }else{
                        mItemBinding.imgShowReason.setImageResource(if(Globals.lang == "en") R.drawable.ic_right_arr else R.drawable.ic_arrow_left)
                        mItemBinding.layoutReason.tag = "0"
                        mItemBinding.layoutReason.visibility = View.GONE
                    }
                }

            }else{
                mItemBinding.imgShowReason.visibility = View.GONE
                mItemBinding.layoutReason.tag = "0"
                mItemBinding.layoutReason.visibility = View.GONE
                mItemBinding.txtReasonValue.text = ""
                // Removing the listener stops a recycled row from toggling a reason panel it no
                // longer has.
                mItemBinding.layoutMethod.setOnClickListener(null)
            }

        }
    }

}
