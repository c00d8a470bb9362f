/*
 * Lists bank transfer requests, each showing a status button and a rejection-reason panel that can
 * be expanded. Binding sets the RequestLog on the data-binding layout, then picks the status label
 * from a case-insensitive match on the status string. Only rejected rows get an arrow icon and a
 * click handler. The adapter-level openedIds list is the shared state that records which rows are
 * expanded, and it survives holder recycling. setList replaces the data and clears that state
 * before redrawing.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.RequestLog
import com.vallanex.reseller.databinding.ItemBankTransferLogBinding
import com.vallanex.reseller.utilities.Globals

class BankTransferLogAdapter (private val context: Context,private var listData: ArrayList<RequestLog>): RecyclerView.Adapter<BankTransferLogAdapter.BankTransferLogViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds adapter positions, not request ids, of rows whose rejection reason is expanded;
     * setData reads it and the status button's click handler changes it.
     */
    var openedIds = ArrayList<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankTransferLogViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemBankTransferLogBinding>(layoutInflater, R.layout.item_bank_transfer_log, parent, false)
        return BankTransferLogViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holderRecy: BankTransferLogViewHolder, position: Int) {
        val model: RequestLog = listData[position]
        holderRecy.setData(model,position)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Clearing openedIds is needed because the stored positions point into the old list and would
     * open the wrong rows in the new one.
     */
    fun setList(listData: ArrayList<RequestLog>) {
        this.listData = listData
        openedIds.clear()
        notifyDataSetChanged()
    }

    inner class BankTransferLogViewHolder(var mItemBinding: ItemBankTransferLogBinding): RecyclerView.ViewHolder(mItemBinding.root) {



        fun setData(model: RequestLog,position: Int) {
            mItemBinding.request = model
            // The icon and listener are cleared first because a recycled holder may still carry
            // them from a rejected row bound earlier.
            mItemBinding.btnStatus.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            mItemBinding.btnStatus.setOnClickListener(null)
            if(openedIds.contains(position)){
                mItemBinding.layoutRejectionReason.visibility = View.VISIBLE
            }
            else{
                mItemBinding.layoutRejectionReason.visibility = View.GONE
            }

            // Both sides are lowercased, so a status of "Rejected" or "REJECTED" matches the same
            // branch; any status that matches none of the three gets the "all" label.
            when(model.status.lowercase() ){
                    Globals.BankTransferStatus.PENDING.value.lowercase() -> {
                        mItemBinding.btnStatus.text = context.getString(R.string.btrr_status_pending)
                    }
                    Globals.BankTransferStatus.ACCEPTED.value.lowercase() -> {
                        mItemBinding.btnStatus.text = context.getString(R.string.btrr_status_accepted)
                    }
                    Globals.BankTransferStatus.REJECTED.value.lowercase() -> {
                        mItemBinding.btnStatus.text = context.getString(R.string.btrr_status_rejected)

                        // The drawable arguments are left, top, right, bottom, so for "en" the
                        // arrow sits on the right, and for any other language it sits on the left.
                        if(Globals.lang == "en") {
                            mItemBinding.btnStatus.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arr_left,0)
                        } else {
                            mItemBinding.btnStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arr_left,0,0,0)
                        }
                        // Restores the down arrow for a row that was expanded before it scrolled
                        // away; the panel itself was already made visible above.
                        if(openedIds.contains(position)) openReason()

                        mItemBinding.btnStatus.setOnClickListener {
                            if(openedIds.contains(position)){
                                // With an ArrayList<Int>, remove(position) removes the matching
                                // value, not the element at that index.
                                openedIds.remove(position)
                                closeReason()
                            }
                            else{
                                openedIds.add(position)
                                openReason()
                            }
                        }
                    }
                else -> {
                    mItemBinding.btnStatus.text = context.getString(R.string.btrr_status_all)
                }
            }

        }

        /**
         * Shows the panel and swaps the arrow to point down, using the same left or right side
         * rule as setData.
         */
        private fun openReason(){
            mItemBinding.layoutRejectionReason.visibility = View.VISIBLE

            if (Globals.lang == "en") {
                mItemBinding.btnStatus.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arr_down,0)
            } else {
                mItemBinding.btnStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arr_down,0,0,0)
            }
        }

        /**
         * Hides the panel and brings back the sideways arrow, so the icon matches the collapsed
         * state.
         */
        private fun closeReason() {
            mItemBinding.layoutRejectionReason.visibility = View.GONE

            if (Globals.lang == "en") {
                mItemBinding.btnStatus.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arr_left,0)
            } else {
                mItemBinding.btnStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arr_left,0,0,0)
            }
        }
    }


}
