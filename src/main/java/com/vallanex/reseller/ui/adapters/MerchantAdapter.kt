/*
 * Shows merchants as cards with a name, a logo and a delete button. Delete taps hand the tapped
 * Merchant to onItemDelete. Card taps report the row position to the listener given to
 * setOnClickListener.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Merchant
import com.vallanex.reseller.databinding.ItemMerchantBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.bumptech.glide.Glide

class MerchantAdapter(private val context: Context, private var listData: ArrayList<Merchant>, val onItemDelete: (Merchant) -> Unit) : RecyclerView.Adapter<MerchantAdapter.MerchantViewHolder>() {
    /**
     * This is optional. While it is unset, card taps do nothing.
     */
    private var onClickListener: OnFinishWithPosition? = null
    private val layoutInflater: LayoutInflater =
        LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        return MerchantViewHolder(
            DataBindingUtil.inflate(layoutInflater, R.layout.item_merchant, parent, false)
        )
    }

    override fun onBindViewHolder(holderRecy: MerchantViewHolder, position: Int) {
        holderRecy.setData(listData[position],position)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class MerchantViewHolder(itemBinding: ItemMerchantBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemMerchantBinding = itemBinding
        fun setData(model: Merchant,position:Int) {

            // The row's position is read when the user taps. Taps are ignored while the row has no
            // position, such as during a removal animation.
            mItemBinding.btnDeleteMerchant.setOnClickListener {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemDelete(listData[pos])
            }
            // The first item's isDelete flag sets delete mode for every row. In delete mode the
            // button shows and the card is disabled. An empty list leaves both unchanged.
            if (listData.isNotEmpty()){
                if (listData[0].isDelete){
                    mItemBinding.btnDeleteMerchant.visibility =View.VISIBLE
                    mItemBinding.card.isEnabled = false
                }else{
                    mItemBinding.btnDeleteMerchant.visibility =View.INVISIBLE
                    mItemBinding.card.isEnabled = true
                }
            }
            // A null logo path clears the image, so a recycled row does not keep another
            // merchant's logo.
            model.logoPath?.let { Glide.with(context).load(it).into(mItemBinding.img) }
                ?: mItemBinding.img.setImageResource(0)

            mItemBinding.txtName.text = model.name
            // This sends the position captured at bind time.
            mItemBinding.card.setOnClickListener {
                onClickListener?.onFinish(position)
            }


        }
    }

    /**
     * The adapter keeps the passed list itself and redraws all rows.
     */
    fun setList(listData: ArrayList<Merchant>) {
        this.listData = listData
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: OnFinishWithPosition){
        this.onClickListener = onClickListener

    }
}
