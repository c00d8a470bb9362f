/*
 * Lists language names and marks the one that matches the current app language. setData compares
 * Globals.lang, together with the row's text, against the localized English or Arabic string. On a
 * match it highlights the row and shows a check icon. A tap reports the row's position through
 * onFinishWithPosition.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.ItemLanguageBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.utilities.Globals

class LanguageAdapter(
    private val context: Context, private val listData: ArrayList<String>,
    var onFinishWithPosition: OnFinishWithPosition
) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)

    inner class LanguageViewHolder(itemBinding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemLanguageBinding = itemBinding

        fun setData(
            model: String,
            position: Int
        ) {
            mItemBinding.txtTitle.text = model

            // A row counts as selected only when the language code and its displayed name agree.
            // For example, lang "en" matches only the row showing the English string; any other
            // code or name falls to the else branch.
            if ((Globals.lang == "en") && (model == context.getString(R.string.english))) {
                mItemBinding.layoutMain.setBackgroundResource(R.drawable.selected_language_background)
                mItemBinding.icCheck.visibility = View.VISIBLE
            } else if ((Globals.lang == "ar") && (model == context.getString(R.string.arabic))) {
                mItemBinding.layoutMain.setBackgroundResource(R.drawable.selected_language_background)
                mItemBinding.icCheck.visibility = View.VISIBLE
            } else {
                // Rows are recycled, so this branch resets both the background and the icon;
                // otherwise a reused row could keep an earlier highlight.
                mItemBinding.layoutMain.setBackgroundResource(R.color.colorWhite)
                mItemBinding.icCheck.visibility = View.GONE

            }
            // The listener captures the position given at bind time and is set again on every
            // bind.
            itemView.setOnClickListener {
                onFinishWithPosition.onFinish(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val mItemBinding: ItemLanguageBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_language, parent, false)
        return LanguageViewHolder(mItemBinding)
    }

    override fun onBindViewHolder(holderRecy: LanguageViewHolder, position: Int) {
        holderRecy.setData(listData[position], position)
    }

    override fun getItemCount() = listData.size
}
