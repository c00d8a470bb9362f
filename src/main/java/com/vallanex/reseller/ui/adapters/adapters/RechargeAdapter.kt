/*
 * Shows recharge type codes as grid tiles and reports taps on them. Each Int in itemsList is
 * matched against the five RECHARGE_TYPE values to pick a title string and an icon. A tap on a
 * tile hands that same code, not the adapter position, to the listener registered through
 * setOnClickLister. setItems swaps the whole array and redraws every row.
 */
package com.vallanex.reseller.ui.adapters.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.ItemRechargeBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.utilities.Globals.RECHARGE_TYPE

/**
 * itemsList holds RECHARGE_TYPE codes, one tile per entry, in display order.
 */
class RechargeAdapter(val context: Context, var itemsList: IntArray) :
    RecyclerView.Adapter<RechargeAdapter.Holder>() {

    private var mClickListener: OnFinishWithPosition? = null
    private val mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = LayoutInflater.from(context)
    }

    inner class Holder(itemBinding: ItemRechargeBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemRechargeBinding

        init {
            mItemBinding = itemBinding
        }

        /**
         * A code that matches none of the five branches leaves the title and icon as the binding
         * last had them, and the click handler is still set.
         */
        fun bindRecharge(item: Int) {
            when {
                item == RECHARGE_TYPE.BANK.value -> {
                    mItemBinding.txtTitle.text = context.getString(R.string.bank_transfer)
                    mItemBinding.imgIcon.setImageResource(R.drawable.ic_bank_transfer_icon)
                }
                item == RECHARGE_TYPE.MADA.value -> {
                    mItemBinding.txtTitle.text = context.getString(R.string.mada)
                    mItemBinding.imgIcon.setImageResource(R.drawable.mada_icon)
                }
                item == RECHARGE_TYPE.CREDIT.value -> {
                    mItemBinding.txtTitle.text = context.getString(R.string.credit)
                    mItemBinding.imgIcon.setImageResource(R.drawable.ic_credit_icon)
                }
                item == RECHARGE_TYPE.AMEX.value -> {
                    mItemBinding.txtTitle.text = context.getString(R.string.amex)
                    mItemBinding.imgIcon.setImageResource(R.drawable.ic_amex_icon)
                }
                item == RECHARGE_TYPE.PAYPAL.value -> {
                    mItemBinding.txtTitle.text = context.getString(R.string.paypal)
                    mItemBinding.imgIcon.setImageResource(R.drawable.ic_paypal_icon)
                }
            }
            // The listener gets the tile's code, for example RECHARGE_TYPE.MADA.value for a mada
            // tile, so callers branch on type rather than on position. Each bind replaces the
            // previous handler on a recycled view, because a View keeps only one click listener.
            mItemBinding.mainRechargeLayout.setOnClickListener {
                if (mClickListener != null)
                    mClickListener?.onFinish(item)
            }
        }
    }


    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * Stores the given array reference rather than a copy, and refreshes every row because no
     * per-item change is worked out.
     */
    fun setItems(list: IntArray) {
        itemsList = list
        notifyDataSetChanged()
    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself. The cast fails if
     * item_recharge does not produce an ItemRechargeBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layoutInflater = DataBindingUtil.inflate(
            mLayoutInflater,
            R.layout.item_recharge, parent, false
        ) as ViewDataBinding

        return Holder(layoutInflater as ItemRechargeBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindRecharge(itemsList[position])
    }

    fun setOnClickLister(listener: OnFinishWithPosition) {
        mClickListener = listener
    }
}
