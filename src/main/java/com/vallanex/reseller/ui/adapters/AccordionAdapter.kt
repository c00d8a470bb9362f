/*
 * Shows a list of collapsible question-and-answer rows, where each header is plain text and each
 * body is HTML rendered into a TextView. The RecyclerView creates holders through
 * onCreateViewHolder and fills them through onBindViewHolder, which pairs header and body by the
 * same index. Each holder keeps its own open or closed state in the body view's tag, and a tap on
 * the header toggles it.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.ItemAccordionBinding
import com.vallanex.reseller.utilities.replaceName

/**
 * headerList and bodyList are parallel lists: bodyList needs at least as many entries as
 * headerList, or binding the last rows throws IndexOutOfBoundsException.
 */
class AccordionAdapter (private val context: Context,private val headerList: ArrayList<String>, private val bodyList: ArrayList<String>): RecyclerView.Adapter<AccordionAdapter.AccordionViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccordionViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemAccordionBinding>(layoutInflater, R.layout.item_accordion, parent, false)
        return AccordionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holderRecy: AccordionViewHolder, position: Int) {
        val model: String = headerList[position]
        val body = bodyList[position]
        holderRecy.setData(model,body)
    }

    override fun getItemCount(): Int {
        // The row count comes from headerList alone, so any extra entries in bodyList are never
        // shown.
        return headerList.size
    }

    inner class AccordionViewHolder(var mItemBinding: ItemAccordionBinding): RecyclerView.ViewHolder(mItemBinding.root) {


        /**
         * Every bind resets the row to collapsed, so a recycled holder never keeps the open state
         * of the row it showed before.
         */
        fun setData(header: String,body: String) {
            mItemBinding.txtHeader.text = header.replaceName()
            // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT needs API 24; older
            // devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                mItemBinding.txtBody.text = Html.fromHtml(body.replaceName(),Html.FROM_HTML_MODE_COMPACT)
            } else {
                mItemBinding.txtBody.text = Html.fromHtml(body.replaceName())
            }

            // Tag 0 marks the body as collapsed, 1 as expanded
            mItemBinding.txtBody.tag = 0
            mItemBinding.txtBody.visibility = View.GONE
            mItemBinding.icArrow.text = context.getString(R.string.ic_arrow_r)
            // Setting a new listener replaces the one from the previous bind, so each tap acts
            // only on this holder's current views.
            mItemBinding.layoutHeader.setOnClickListener {


                // The tag holds a boxed Int, so == compares by equals against 0.
                if(mItemBinding.txtBody.tag == 0){
                    mItemBinding.icArrow.text = context.getString(R.string.ic_arrow_down)
                    mItemBinding.txtBody.tag = 1
                    mItemBinding.txtBody.visibility  = View.VISIBLE

                } else {
                    mItemBinding.icArrow.text = context.getString(R.string.ic_arrow_r)
                    mItemBinding.txtBody.tag = 0
                    mItemBinding.txtBody.visibility = View.GONE
                }

            }

        }
    }


}
