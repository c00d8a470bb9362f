/*
 * A RecyclerView adapter that shows a list of instruction strings, one row each, by putting each
 * string into the row's title text. Rows are inflated through data binding, and onBindViewHolder
 * passes the string at the position to the holder's setData.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.ItemRechargeInstructionsBinding

import java.util.ArrayList

/**
 * The list is kept by reference and has no setter, so changes made by the caller show only after
 * the adapter is notified.
 */
class RechargeInstructionAdapter(private val context: Context, private val listData: ArrayList<String>
) : RecyclerView.Adapter<RechargeInstructionAdapter.RechargeInstructionViewHolder>() {
    inner class RechargeInstructionViewHolder(itemBinding: ItemRechargeInstructionsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemRechargeInstructionsBinding = itemBinding

        fun setData(model: String, position: Int) {
            with(mItemBinding) {
                this.txtTitle.text = model
            }
        }
    }

    /**
     * Created once from the given context and reused for each inflated row.
     */
    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeInstructionViewHolder {
        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_recharge_instructions, parent, false) as ItemRechargeInstructionsBinding
        return RechargeInstructionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holderRecy: RechargeInstructionViewHolder, position: Int) {
        // Only the string is shown, so an empty string yields a row with blank title text.
        holderRecy.setData(listData[position], position)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
