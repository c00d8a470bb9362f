/*
 * Shows product categories as tappable rows, each with a name and an arrow image whose direction
 * depends on the app language. onBindViewHolder passes each Category and its index to the holder.
 * The holder sets the text, mirrors the arrow when needed, and on a tap sends the index to the
 * listener registered through setOnClickListener. setList swaps in a new list and redraws all
 * rows.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Category
import com.vallanex.reseller.databinding.ItemCategoryBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.utilities.Globals

class CategoryAdapter (private val context: Context,private var listData: ArrayList<Category>): RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * This is null until setOnClickListener is called, and until then taps are ignored.
     */
    private var onClickListener: OnFinishWithPosition? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemCategoryBinding>(layoutInflater, R.layout.item_category, parent, false)
        return CategoryViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holderRecy: CategoryViewHolder, position: Int) {
        val model: Category = listData[position]
        holderRecy.setData(model,position)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    fun setList(listData: ArrayList<Category>) {
        this.listData = listData
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: OnFinishWithPosition) {
        this.onClickListener = onClickListener
    }

    inner class CategoryViewHolder(var mItemBinding: ItemCategoryBinding): RecyclerView.ViewHolder(mItemBinding.root) {


        fun setData(model: Category,position: Int) {
            mItemBinding.txtName.text = model.name

            // scaleX -1 flips the arrow image horizontally for "en", while 1 keeps it as drawn for
            // other languages. Both cases are set explicitly so a recycled holder does not keep
            // the flip from an earlier row.
            if(Globals.lang == "en") {
                mItemBinding.imgArr.scaleX = -1f
            } else {
                mItemBinding.imgArr.scaleX = 1f
            }

            // The safe call skips the tap when no listener is set; otherwise the listener receives
            // the position captured at bind time.
            this.itemView.setOnClickListener {
                onClickListener?.onFinish(position)
            }

        }
    }


}
