/*
 * A RecyclerView adapter for product search results, where each row shows the image, name, price
 * and recommended retail price with the reseller's currency. The cost and recommended-price
 * sections appear only when the matching entry in the reseller's permissions is enabled, and
 * out-of-stock products show an overlay. A tap on the row or on either price button reports the
 * bound position to the listener registered through setOnClickListener, but only for in-stock
 * products. Until a listener is registered, taps do nothing.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.databinding.ItemSearchResultBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.bumptech.glide.Glide

import java.util.ArrayList

class ProductSearchAdapter(
    val context: Context,
    var itemsList: ArrayList<Product>,
) : RecyclerView.Adapter<ProductSearchAdapter.Holder>() {
    /**
     * Read at tap time through a safe call, so a listener registered after rows are bound still
     * receives their taps.
     */
    private var onClickListener: OnFinishWithPosition? = null
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    inner class Holder(itemBinding: ItemSearchResultBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemSearchResultBinding = itemBinding

        fun bindProduct(position: Int) {
            // The position must index the current itemsList; setItems keeps the two in step by
            // notifying the adapter.
            val product = itemsList[position]
            if (product.image.isNotEmpty()) {
                Glide.with(context)
                    .load(product.image)
                    .placeholder(R.drawable.nerd)
                    .into(this.mItemBinding.imgLogo)
            } else {
                Log.e("TAG", "bindProduct: ")
                this.mItemBinding.imgLogo.setImageResource(R.drawable.nerd)
            }
            this.mItemBinding.txtName.text = product.name
            // If user data or reseller is missing, the currency part becomes the text "null", e.g.
            // "9.99 null".
            this.mItemBinding.btnPrice.text =
                product.price.toString() + " " + Utils.getUserData()?.reseller?.currentCurrency

            this.mItemBinding.btnRecommendedPrice.text =
                product.recommendedRetailPrice.toString() + " " + Utils.getUserData()?.reseller?.currentCurrency

            // Unlike a role-based check, this applies to every account type; the section shows
            // only when the permission entry is found and enabled is true.
            if (Utils.getUserData()?.reseller?.permissions?.firstOrNull { it.id == Globals.PERMISSIONS_IDS.VIEW_PRODUCT_DISCOUNT.value }?.enabled != true) {
                this.mItemBinding.layoutCost.visibility = View.GONE
            } else {
                this.mItemBinding.layoutCost.visibility = View.VISIBLE
            }

            if (Utils.getUserData()?.reseller?.permissions?.firstOrNull { it.id == Globals.PERMISSIONS_IDS.RECOMMENDED_RETAIL_PRICE.value }?.enabled != true) {
                this.mItemBinding.layoutRecommended.visibility=View.GONE
            } else {
                this.mItemBinding.layoutRecommended.visibility = View.VISIBLE
            }

            // Set on every bind in both directions, so a recycled holder never keeps a stale
            // overlay.
            this.mItemBinding.layoutOutOfStock.visibility =
                if (product.isInStock) View.GONE else View.VISIBLE


            // The position captured here is the one passed to this bind; taps on out-of-stock
            // products are ignored without feedback.
            this.itemView.setOnClickListener {
                if (product.isInStock) {
                    onClickListener?.onFinish(position)
                }
            }
            // A button with its own click listener consumes the touch, so the row listener would
            // not fire here; each button repeats the same guarded callback.
            this.mItemBinding.btnRecommendedPrice.setOnClickListener {
                if (product.isInStock) {
                    onClickListener?.onFinish(position)
                }
            }
            this.mItemBinding.btnPrice.setOnClickListener {
                if (product.isInStock) {
                    onClickListener?.onFinish(position)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * Stores the given list reference and rebinds all rows.
     */
    fun setItems(list: ArrayList<Product>) {
        this.itemsList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
            mLayoutInflater,
            R.layout.item_search_result,
            parent,
            false
        ) as ItemSearchResultBinding

        return Holder(itemBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindProduct(position)
    }


    /**
     * Replaces any earlier listener; only one receiver is kept.
     */
    fun setOnClickListener(onClickListener: OnFinishWithPosition) {
        this.onClickListener = onClickListener
    }

}
