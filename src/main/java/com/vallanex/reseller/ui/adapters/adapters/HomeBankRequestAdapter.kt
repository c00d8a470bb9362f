/*
 * Shows bank transfer request logs, one row per RequestLog, through data binding. Each row
 * inflates item_home_bank_request, passes the whole RequestLog to the layout's request variable,
 * then sets the date and status text in code. The adapter keeps the list it was given and replaces
 * it only through setItems, which redraws every row.
 */
package com.vallanex.reseller.ui.adapters.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.RequestLog
import com.vallanex.reseller.databinding.ItemHomeBankRequestBinding
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.Globals
import java.util.ArrayList
import java.util.Locale

class HomeBankRequestAdapter(
    val context: Context, var itemsList: ArrayList<RequestLog>

) : RecyclerView.Adapter<HomeBankRequestAdapter.Holder>() {
    private val mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The generic inflate result is cast to the generated binding class, so the layout must be
        // a data binding layout of exactly this type or the cast throws.
        val itemBinding =
            DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, R.layout.item_home_bank_request, parent, false) as ItemHomeBankRequestBinding
        return Holder(itemBinding)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    fun setItems(list: ArrayList<RequestLog>) {
        // The caller's list is kept as is, not copied, and notifyDataSetChanged makes every
        // visible row bind again.
        itemsList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindRequestLog(position)
    }

    inner class Holder(itemBinding: ItemHomeBankRequestBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemHomeBankRequestBinding

        init {
            mItemBinding = itemBinding
        }

        fun bindRequestLog(position: Int) {

            val currentItem = itemsList[position]
            mItemBinding.request = currentItem
            mItemBinding.txtDate.text = DateUtils.getDateBankHome(currentItem.creationDate)

            // Lowercasing with Locale.ROOT makes the match ignore case in the same way under every
            // device locale, so "Pending" and "PENDING" both give the pending label. A status that
            // matches none of the three leaves txtStatus with whatever text it had before.
            if (currentItem.status.toLowerCase(Locale.ROOT) == Globals.BankTransferStatus.PENDING.value.toLowerCase(Locale.ROOT)) {
                mItemBinding.txtStatus.text = context.getString(R.string.btrr_status_pending)
            } else if (currentItem.status.toLowerCase(Locale.ROOT) == Globals.BankTransferStatus.ACCEPTED.value.toLowerCase(Locale.ROOT)) {
                mItemBinding.txtStatus.text = context.getString(R.string.btrr_status_accepted)
            } else if (currentItem.status.toLowerCase(Locale.ROOT) == Globals.BankTransferStatus.REJECTED.value.toLowerCase(Locale.ROOT)) {
                mItemBinding.txtStatus.text = context.getString(R.string.btrr_status_rejected)
            }
        }
    }
}
