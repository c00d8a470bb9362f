/*
 * Shows bank accounts as tappable rows. Each row binds its Account to the layout's account
 * variable and loads the bank logo with Glide. A tap reports the row position to the listener from
 * setOnBankSelected. setData swaps in a new list and redraws every row.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Account
import com.vallanex.reseller.databinding.ItemOneCardBankAccountBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.bumptech.glide.Glide

class OneCardAccountsAdapter(
    private val context: Context,
    private var listData: ArrayList<Account>
) : RecyclerView.Adapter<OneCardAccountsAdapter.OneCardAccountsViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * This is nullable, so passing null to setOnBankSelected makes row taps do nothing.
     */
    private var onBankSelected: OnFinishWithPosition? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneCardAccountsViewHolder {
        return OneCardAccountsViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_one_card_bank_account,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holderRecy: OneCardAccountsViewHolder, position: Int) {
        holderRecy.setData(listData[position], position)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * The incoming list is logged at error level. The adapter then keeps the passed list itself
     * and refreshes all rows.
     */
    fun setData(list: ArrayList<Account>) {
        Log.e(TAG, "setData: $list")
        this.listData = list
        notifyDataSetChanged()
    }

    fun setOnBankSelected(onBankSelected: OnFinishWithPosition?) {
        this.onBankSelected = onBankSelected
    }

    inner class OneCardAccountsViewHolder(itemBinding: ItemOneCardBankAccountBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemOneCardBankAccountBinding = itemBinding

        fun setData(model: Account, position: Int) {
            mItemBinding.account = model
            // The position is fixed when the row is bound.
            itemView.setOnClickListener {
                onBankSelected?.onFinish(position)
            }
            // This clips the logo to its view's outline, so the image follows the outline shape of
            // its background.
            mItemBinding.imgLogo.clipToOutline = true
            // A null or empty path clears the image, so a recycled row does not keep another
            // bank's logo.
            if (model.oneCardBankLogoPath.isNullOrEmpty()) mItemBinding.imgLogo.setImageResource(0)
            else Glide.with(context).load(model.oneCardBankLogoPath)
                .into(mItemBinding.imgLogo)
        }
    }

    companion object {
        private const val TAG = "OneCardAccountsAdapter"
    }
}
