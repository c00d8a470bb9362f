/*
 * Fills a list of pie chart legend entries, one row per HomeReportPie, each with a title, a
 * percentage and a color swatch. Rows are built through data binding from item_home_pie_chart, and
 * setItems swaps the whole list and redraws it. Only the first row gets a white, raised card;
 * every other row is flat and transparent.
 */
package com.vallanex.reseller.ui.adapters.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.home.HomeReportPie
import com.vallanex.reseller.databinding.ItemHomePieChartBinding
import java.util.ArrayList

class HomeReportPieAdapter(
    val context: Context, var itemsList: ArrayList<HomeReportPie>

) : RecyclerView.Adapter<HomeReportPieAdapter.Holder>() {
    private val mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemBinding =
            DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, R.layout.item_home_pie_chart, parent, false) as ItemHomePieChartBinding
        return Holder(itemBinding)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    fun setItems(list: ArrayList<HomeReportPie>) {
        itemsList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindHomeReportPie(position)
    }

    inner class Holder(itemBinding: ItemHomePieChartBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemHomePieChartBinding

        init {
            mItemBinding = itemBinding
        }

        fun bindHomeReportPie(position: Int) {
            val currentItem = itemsList[position]
            // Plain concatenation means a title "Sales" with percentage 40 shows as "Sales(40)",
            // with no space before the bracket.
            mItemBinding.txtTitle.text = currentItem.title + "(" + currentItem.percentage + ")"
            // The value is passed as a color int, not a resource id, so each item must carry an
            // already resolved color.
            mItemBinding.cardInside.setCardBackgroundColor(currentItem.color)
            // Both branches set the color and the elevation. A recycled holder that once showed
            // row 0 therefore loses the highlight when it is bound to another position.
            if (position == 0) {
                mItemBinding.cardParent.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
                mItemBinding.cardParent.elevation = 2f
            } else {
                mItemBinding.cardParent.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent))
                mItemBinding.cardParent.elevation = 0f
            }

        }


    }
}
