/*
 * Lists TransactionLog entries, each with a print button, an optional cost block and a support
 * link. Each bind sets the print state. When Utils.reprintReceipt() is true the button is usable.
 * Otherwise it is usable only if printIntCounter is 0, and it is faded and disabled next to a
 * printed count when it is not. The cost block follows showCost, which is fixed at construction,
 * and the support link follows Utils.canAccessSupport(). Print taps go to the listener from
 * setOnPrintClicked; support taps navigate directly.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.ItemTopLogBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.utilities.Utils
import unnamed.TransactionLog

class TopLogAdapter(
    private val context: Context,
    private var listData: ArrayList<TransactionLog>,
    val showCost: Boolean
) :
    RecyclerView.Adapter<TopLogAdapter.TopLogViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    private var onPrintClicked: OnFinishWithPosition? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TopLogViewHolder {
        val itemBinding =
            DataBindingUtil.inflate<ItemTopLogBinding>(
                layoutInflater,
                R.layout.item_top_log,
                parent,
                false
            )
        return TopLogViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holderRecy: TopLogViewHolder, position: Int) {
        val model = listData[position]
        holderRecy.setData(model, position)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class TopLogViewHolder(itemBinding: ItemTopLogBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemTopLogBinding = itemBinding

        fun setData(model: TransactionLog, position: Int) {
            if (Utils.reprintReceipt()) {
                mItemBinding.btnPrint.isEnabled = true
                mItemBinding.btnPrint.alpha = 1f
            } else if (model.printIntCounter == 0) {
                mItemBinding.txtPrinted.visibility = View.GONE
                mItemBinding.btnPrint.isEnabled = true
                mItemBinding.btnPrint.alpha = 1f
            } else {
                mItemBinding.txtPrinted.visibility = View.VISIBLE
                // The label is the localized printed string, a colon and printCounter.
                mItemBinding.txtPrinted.text =
                    "${mItemBinding.root.context.getString(R.string.printed)} : ${model.printCounter}"
                mItemBinding.btnPrint.isEnabled = false
                // Half alpha fades the disabled button; the other branches restore full alpha.
                mItemBinding.btnPrint.alpha = .5f
            }
            mItemBinding.txtName.text = model.productName
            mItemBinding.txtSerial.text = model.productSerial

            // Each bind sets visibility both ways, so a recycled row does not keep the previous
            // row's state.
            mItemBinding.layoutTotal.visibility =
                if (showCost) View.VISIBLE
                else View.GONE

            mItemBinding.txtTotalCost.text = model.totalPrice

            mItemBinding.layoutSupport.visibility =
                if (Utils.canAccessSupport()) View.VISIBLE
                else View.GONE
            mItemBinding.layoutSupport.setOnClickListener {
                val bundle = Bundle()
                // The whole log is passed under the "IS_TRANS" key, so TransactionLog must be
                // Serializable for putSerializable to accept it.
                bundle.putSerializable("IS_TRANS", model)
                // The nav controller is looked up from the tapped view, so this works only when
                // the list sits in a navigation host whose graph has this action.
                Navigation.findNavController(mItemBinding.layoutSupport)
                    .navigate(R.id.action_mainFragment_to_supportCenterFragment, bundle)
            }

            mItemBinding.btnPrint.setOnClickListener {
                // Reports the position captured when the row was bound; the printing itself is
                // left to the listener.
                onPrintClicked?.onFinish(position)
            }
        }
    }

    fun setOnPrintClicked(onPrintClicked: OnFinishWithPosition?) {
        this.onPrintClicked = onPrintClicked
    }
}
