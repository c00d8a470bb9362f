/*
 * Shows Ticket rows as a radio list in which one ticket appears checked. The choice lives in the
 * adapter's selectedTicket, not in the models; it may be passed to the constructor or left null so
 * that no row starts checked. setData compares it with each row by id. A tap reports the position
 * to the listener given to setOnSelected, records the tapped ticket and redraws all rows.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Ticket
import com.vallanex.reseller.databinding.ItemRadioButtonBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition

class TicketAdapter(
    private val context: Context,
    private val listData: ArrayList<Ticket>,
    private var selectedTicket: Ticket? = null
) :
    RecyclerView.Adapter<TicketAdapter.TicketViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    private var onFinishWithPosition: OnFinishWithPosition? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TicketViewHolder {
        val itemBinding =
            DataBindingUtil.inflate<ItemRadioButtonBinding>(
                layoutInflater,
                R.layout.item_radio_button,
                parent,
                false
            )
        return TicketViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holderRecy: TicketViewHolder, position: Int) {
        val model = listData[position]
        holderRecy.setData(model, position)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class TicketViewHolder(itemBinding: ItemRadioButtonBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemRadioButtonBinding = itemBinding

        fun setData(model: Ticket, position: Int) {
            // Matching is by id, so a different Ticket instance with the same id still shows as
            // checked.
            if (selectedTicket != null && model.id == selectedTicket!!.id) {
                checked()
            } else {
                unchecked()
            }

            mItemBinding.txt.text = model.name
            itemView.setOnClickListener {
                // The listener runs before selectedTicket changes, so during the callback the
                // adapter still holds the earlier choice.
                onFinishWithPosition?.onFinish(position)
                selectedTicket = model
                // Every row is redrawn, so the earlier radio clears and the new one fills.
                notifyDataSetChanged()
            }
        }

        private fun checked() {
            mItemBinding.img.setImageResource(R.drawable.ic_checked_radio)
            // SRC_IN recolours the icon's drawn pixels with the accent colour and keeps its shape;
            // unchecked() tints with textColorPrimary in the same way.
            mItemBinding.img.setColorFilter(
                ContextCompat.getColor(context, R.color.colorAccent),
                PorterDuff.Mode.SRC_IN
            )
        }

        private fun unchecked() {
            mItemBinding.img.setImageResource(R.drawable.ic_unchecked_radio)
            mItemBinding.img.setColorFilter(
                ContextCompat.getColor(context, R.color.textColorPrimary),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun setOnSelected(onFinishWithPosition: OnFinishWithPosition? = null) {
        this.onFinishWithPosition = onFinishWithPosition
    }

}
