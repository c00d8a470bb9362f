/*
 * Lists notifications, with the English text of each one's contents as the title and a relative
 * time built from its completed_at value as the content line. The list is fixed when the adapter
 * is built, and the rows have no click handlers.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Notification
import com.vallanex.reseller.databinding.ItemNotificationBinding
import com.vallanex.reseller.utilities.getDefDate

class NotificationAdapter(private val context: Context, private val notificationList: ArrayList<Notification>) : RecyclerView.Adapter<NotificationAdapter.LanguageViewHolder>() {

    private val layoutInflater: LayoutInflater =  LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_notification,parent, false))
    }

    override fun onBindViewHolder(holderRecy: LanguageViewHolder, position: Int) {
        holderRecy.setData()
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }


   inner class LanguageViewHolder(itemBinding: ItemNotificationBinding): RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemNotificationBinding

        init {
            this.mItemBinding = itemBinding
        }
        fun setData(){

            // Each row finds its item through adapterPosition, because setData receives no model
            // or position.
            mItemBinding.txtTitle.text = notificationList[adapterPosition].contents.en

            // getDefDate passes its result to this lambda, which adds " ago" before the text is
            // shown.
            getDefDate(notificationList[adapterPosition].completed_at ) {
                mItemBinding.txtContent.text = "$it ago"
            }
        }
    }


}
