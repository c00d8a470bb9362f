/*
 * Shows SavedAccount rows with a single choice and a delete button on each row. Each model's
 * isSelected flag holds the choice, so the list given to the adapter is both the display source
 * and the selection state. A row tap rewrites every flag, redraws every row, then reports the
 * position to the OnSavedAccountClicked listener, which may be null.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.SavedAccount
import com.vallanex.reseller.databinding.ItemSavedAccountsBinding
import com.vallanex.reseller.interfaces.OnSavedAccountClicked

class SavedAccountAdapter(
    private val context: Context,
    private val listData: ArrayList<SavedAccount>
) :
    RecyclerView.Adapter<SavedAccountAdapter.SavedAccountViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Null until setOnAccountSelected is called; taps still change the selection then, but no
     * listener is told.
     */
    private var onAccountSelected: OnSavedAccountClicked? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SavedAccountViewHolder {
        val itemBinding =
            DataBindingUtil.inflate<ItemSavedAccountsBinding>(
                layoutInflater,
                R.layout.item_saved_accounts,
                parent,
                false
            )
        return SavedAccountViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holderRecy: SavedAccountViewHolder, position: Int) {
        val model = listData[position]
        holderRecy.setData(model, position)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class SavedAccountViewHolder(itemBinding: ItemSavedAccountsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemSavedAccountsBinding = itemBinding

        fun setData(model: SavedAccount, position: Int) {
            mItemBinding.account = model
            if (model.isSelected)
                check()
            else
                uncheck()

            // Tapping row 2 of four sets the flags to false, false, true, false, so at most one
            // account stays selected, even when several were flagged before.
            itemView.setOnClickListener {
                for ((index, value) in listData.withIndex()) {
                    value.isSelected = index == position
                }
                // A full refresh is needed because the row that was checked before must also
                // redraw as unchecked.
                notifyDataSetChanged()

                onAccountSelected?.onSelect(position)
            }

            mItemBinding.btnDelete.setOnClickListener {
                // Only reports the position; the item stays in listData until the listener's owner
                // removes it and refreshes the list.
                onAccountSelected?.onDelete(position)
            }

        }

        private fun check() {
            mItemBinding.viewCheck.setImageResource(R.drawable.ic_check_mark)
            mItemBinding.viewCheck.setBackgroundResource(R.drawable.drawable_check_box_selected_bg)
        }

        private fun uncheck() {
            // Resource id 0 clears the check image, so only the empty box background shows.
            mItemBinding.viewCheck.setImageResource(0)
            mItemBinding.viewCheck.setBackgroundResource(R.drawable.drawable_check_box_bg)
        }
    }

    fun setOnAccountSelected(onAccountSelected: OnSavedAccountClicked?) {
        this.onAccountSelected = onAccountSelected
    }

}
