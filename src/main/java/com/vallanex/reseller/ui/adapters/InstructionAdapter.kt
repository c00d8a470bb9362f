/*
 * Shows a list of strings in a RecyclerView, one item_instruction row per string.
 * onCreateViewHolder inflates the data-bound row and wraps it in InstructionViewHolder.
 * onBindViewHolder then hands the string at the bound position to setData, which writes it to the
 * row's text after passing it through replaceName.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.ItemInstructionBinding
import com.vallanex.reseller.utilities.replaceName

class InstructionAdapter(private val context: Context, private val listData: ArrayList<String>, isInstruction: Boolean = false) : RecyclerView.Adapter<InstructionAdapter.InstructionViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)

    inner class InstructionViewHolder(itemBinding: ItemInstructionBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemInstructionBinding = itemBinding

        fun setData(model: String, position: Int) {
            mItemBinding.txt.text = model.replaceName()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder {
        // The parent is passed so the row's layout params resolve against it, but attachToRoot is
        // false because RecyclerView attaches the view itself.
        val mItemBinding: ItemInstructionBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_instruction, parent, false)
        return InstructionViewHolder(mItemBinding)
    }

    override fun onBindViewHolder(holderRecy: InstructionViewHolder, position: Int) {
        holderRecy.setData(listData[position], position)
    }

    override fun getItemCount() = listData.size
}
