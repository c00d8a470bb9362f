/*
 * Lists sub-accounts with their name, limit type and sales total. Each row is bound from
 * item_home_subaccount. The type label comes from matching subAccountType against two
 * Globals.SubAccountType values, and sales are shown with the user's currency appended. setItems
 * replaces the list and redraws every row.
 */
package com.vallanex.reseller.ui.adapters.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.ItemHomeSubaccountBinding
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import java.util.ArrayList
import unnamed.HomeSubAccount

class HomeSubAccountsAdapter(
    val context: Context, var itemsList: ArrayList<HomeSubAccount>

) : RecyclerView.Adapter<HomeSubAccountsAdapter.Holder>() {
    private val mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemBinding =
            DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, R.layout.item_home_subaccount, parent, false) as ItemHomeSubaccountBinding
        return Holder(itemBinding)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    fun setItems(list: ArrayList<HomeSubAccount>) {
        itemsList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindHomeSubAccount(position)
    }

    inner class Holder(itemBinding: ItemHomeSubaccountBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemHomeSubaccountBinding

        init {
            mItemBinding = itemBinding
        }

        fun bindHomeSubAccount(position: Int) {

            val currentItem = itemsList[position]
            // The limit label is the default. Any type other than NO_LIMIT or PERIODICAL_LIMIT,
            // including an unknown one, shows it. The match uses == on the raw values, so it must
            // be exact.
            var subType = context.getString(R.string.limit)
            if (currentItem.subAccountType == Globals.SubAccountType.NO_LIMIT.value) {
                subType = context.getString(R.string.notLimited)
            } else if (currentItem.subAccountType == Globals.SubAccountType.PERIODICAL_LIMIT.value) {
                subType = context.getString(R.string.periodic_limit)
            }

            mItemBinding.txtUserName.text = currentItem.subAccountName
            mItemBinding.txtAccountType.text = subType
            // Utils.userCurrency is read at bind time. For example, sales of 150.0 with currency
            // "USD" show as "150.0 USD", and a currency change appears only once rows bind again.
            mItemBinding.txtSales.text = currentItem.sales.toString() + " " + Utils.userCurrency
        }
    }
}
