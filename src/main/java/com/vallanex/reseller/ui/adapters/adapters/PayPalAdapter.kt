/*
 * Shows PayPal denominations as a single-choice list with a recharge button on each row. Selection
 * is held in two places that must agree. The isSelected flag on each item sets the background at
 * bind time, and lastSelectedPosition tells which item to clear when another is picked. Tapping a
 * row selects it, while pressing recharge selects the row if needed and then reports its position
 * to the listener set through setOnItemSelected.
 */
package com.vallanex.reseller.ui.adapters.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.PayPalDenomination
import com.vallanex.reseller.databinding.ItemPaypalBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.bumptech.glide.Glide
import java.util.ArrayList

class PayPalAdapter(
    val context: Context, var itemsList: ArrayList<PayPalDenomination>

) : RecyclerView.Adapter<PayPalAdapter.Holder>() {
    private val mLayoutInflater: LayoutInflater
    /**
     * -1 means nothing has been selected yet. Otherwise this is an index into itemsList, and
     * setItems re-derives it from the new list.
     */
    private var lastSelectedPosition: Int = -1
    /**
     * The listener is read at click time through a safe call, so it can be set before or after
     * binding. While it is null, taps still change the selection but nothing is reported.
     */
    private var onItemSelected: OnFinishWithPosition? = null

    init {
        mLayoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemBinding =
            DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, R.layout.item_paypal, parent, false) as ItemPaypalBinding
        return Holder(itemBinding)
    }

    fun setItems(list: ArrayList<PayPalDenomination>) {
        itemsList = list
        // indexOfFirst gives -1 when no item is flagged, and if several items are flagged, the
        // first one wins.
        lastSelectedPosition = list.indexOfFirst { it.isSelected }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindPayPalDenomination(position)

    }

    fun setOnItemSelected(onFinishWithPosition: OnFinishWithPosition?) {
        onItemSelected = onFinishWithPosition
    }

    inner class Holder(itemBinding: ItemPaypalBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemPaypalBinding

        init {
            mItemBinding = itemBinding
        }

        fun bindPayPalDenomination(position: Int) {

            val currentItem = itemsList[position]
            Log.e("TAG", "bindPayPalDenomination: $position $lastSelectedPosition ")
            if (!currentItem.logo.isNullOrEmpty())
                Glide.with(context).load(currentItem.logo).into(mItemBinding.imgLogo)
            mItemBinding.txtAmountValue.text = currentItem.amount.toString()
            mItemBinding.txtCardPriceValue.text = currentItem.resellerPrice.toString() + " " + context.getString(R.string.USD)

            // Rows refreshed by notifyItemChanged are repainted here from their flag, which is how
            // the old selection loses its highlight.
            if (currentItem.isSelected)
                mItemBinding.layoutMain.setBackgroundResource(R.drawable.drawable_paypal_item_selected)
            else
                mItemBinding.layoutMain.setBackgroundResource(R.color.colorBackground)


            // Selecting a new item deselects the previous one and arms the recharge button
            mItemBinding.layoutMain.setOnClickListener {
                // The position is captured when the row binds. For example, with row 2 selected,
                // tapping row 5 flags item 5, clears item 2 and rebinds row 2, paints row 5
                // directly without a rebind, and sets lastSelectedPosition to 5. Tapping the row
                // that is already selected does nothing.
                if (position != lastSelectedPosition) {
                    currentItem.isSelected = true
                    if (lastSelectedPosition != -1) {
                        itemsList[lastSelectedPosition].isSelected = false
                        notifyItemChanged(lastSelectedPosition)
                    }
                    // This replaces the recharge listener set during binding with one that only
                    // reports the position, because the row is now selected.
                    mItemBinding.btnRecharge.setOnClickListener {
                        onItemSelected?.onFinish(position)
                    }
                    mItemBinding.layoutMain.setBackgroundResource(R.drawable.drawable_paypal_item_selected)
                    lastSelectedPosition = position
                }
            }

            // Recharge on a row that is not yet selected first selects it, then reports its
            // position. onFinish fires on every recharge press.
            mItemBinding.btnRecharge.setOnClickListener {
                if (position != lastSelectedPosition) {
                    currentItem.isSelected = true
                    if (lastSelectedPosition != -1) {
                        itemsList[lastSelectedPosition].isSelected = false
                        notifyItemChanged(lastSelectedPosition)
                    }
                    mItemBinding.layoutMain.setBackgroundResource(R.drawable.drawable_paypal_item_selected)
                    lastSelectedPosition = position
                }
                onItemSelected?.onFinish(position)
            }
        }
    }

}
