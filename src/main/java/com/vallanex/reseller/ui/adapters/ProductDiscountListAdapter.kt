/*
 * A RecyclerView adapter that shows one row per product, with its image, name, price, VAT, price
 * after VAT, merchant, id and an optional barcode made from the SKU. onCreateViewHolder inflates a
 * data-binding row, and onBindViewHolder hands the position to Holder.bindProduct, which reads the
 * product from itemsList and fills every view. Each bind resets the barcode section to collapsed,
 * and the arrow button then toggles it using the view tag as its state. For sub-accounts without
 * the discount-view permission, the row hides the card and shows the merchant name in the cost
 * slot instead.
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
import com.vallanex.reseller.databinding.ItemProductDiscountListBinding
import com.vallanex.reseller.utilities.BarcodeEncoder
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.bumptech.glide.Glide

import java.util.ArrayList

class ProductDiscountListAdapter(
    val context: Context,
    var itemsList: ArrayList<Product>,
) : RecyclerView.Adapter<ProductDiscountListAdapter.Holder>() {
    /**
     * Built once from the constructor context and reused for every row that onCreateViewHolder
     * inflates.
     */
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    inner class Holder(itemBinding: ItemProductDiscountListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        // Holders are recycled, so bindProduct must set every view it might change, or a new row
        // keeps the previous row's state.
        var mItemBinding: ItemProductDiscountListBinding = itemBinding

        fun bindProduct(position: Int) {
            // The position must be valid for the current itemsList, which is why setItems notifies
            // the adapter after replacing the list.
            val product = itemsList[position]
            // With an empty URL Glide is skipped and the drawable is set directly; otherwise the
            // placeholder shows while the image loads.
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

            // The currency comes from a safe-call chain, so missing user data or reseller gives
            // null, and the concatenation then reads e.g. "12.5 null".
            this.mItemBinding.txtCostValue.text =
                product.price.toString() + " " + Utils.getUserData()?.reseller?.currentCurrency
            this.mItemBinding.txtVat.text =
                product.vat.toString() + " " + Utils.getUserData()?.reseller?.currentCurrency
            this.mItemBinding.txtAfterVat.text =
                product.priceAfterVat.toString() + " " + Utils.getUserData()?.reseller?.currentCurrency
            this.mItemBinding.txtMerchant.text = product.merchantName

            this.mItemBinding.productId.text = product.id.toString()
            // Tag 0 = barcode collapsed, 1 = barcode expanded
            this.mItemBinding.imgArr.tag = 0
            // Collapsing on every bind stops a recycled holder that was expanded from showing an
            // open barcode on a new product.
            this.mItemBinding.barcodeContainer.visibility = View.GONE
            this.mItemBinding.imgArr.setImageResource(R.drawable.ic_arr_left)
            // The listener reads the tag at click time, so it toggles on each tap; any tag other
            // than 0 is treated as expanded.
            this.mItemBinding.imgArr.setOnClickListener {
                if (this.mItemBinding.imgArr.tag == 0) {
                    this.mItemBinding.imgArr.tag = 1
                    this.mItemBinding.barcodeContainer.visibility = View.VISIBLE
                    this.mItemBinding.imgArr.setImageResource(R.drawable.ic_arrow_up)
                } else {
                    this.mItemBinding.imgArr.tag = 0
                    this.mItemBinding.barcodeContainer.visibility = View.GONE
                    this.mItemBinding.imgArr.setImageResource(R.drawable.ic_arr_left)
                }
            }
            this.mItemBinding.skuCode.text = product.skuCode
            // A null or empty SKU hides the whole SKU block, so no barcode is generated for it.
            if (product.skuCode.isNullOrEmpty()) {
                this.mItemBinding.conSku.visibility = View.GONE
            } else {
                // If genBarcode128 returns null, the image view is left as it was.
                BarcodeEncoder.genBarcode128(product.skuCode, 550, 222)?.let {
                    this.mItemBinding.idIVQrcode.setImageBitmap(it)
                }
                this.mItemBinding.conSku.visibility = View.VISIBLE
            }

            // Only sub-accounts reach this check; other account types keep the views as set above.
            if(Utils.getUserData()?.accountType==Globals.Role.SubAccount.value){
                // The permission counts only when the entry exists and enabled is exactly true;
                // missing user data, a missing list or no matching id all take the hidden branch.
                if (Utils.getUserData()?.reseller?.permissions?.firstOrNull {it.id == Globals.PERMISSIONS_IDS.VIEW_PRODUCT_DISCOUNT.value}?.enabled != true){
                    mItemBinding.cardContainer.visibility=View.GONE
                    mItemBinding.txtCostTitle.text=context.resources.getString(R.string.service)
                    // Overwrites the price text set earlier, so this block must stay after the
                    // price binding.
                    mItemBinding.txtCostValue.text = product.merchantName

                }else{
                    // Set explicitly so that a recycled row hidden for an earlier bind becomes
                    // visible again.
                    mItemBinding.cardContainer.visibility=View.VISIBLE
                }
            }


        }

    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * Keeps the caller's list reference and rebinds every visible row through
     * notifyDataSetChanged.
     */
    fun setItems(list: ArrayList<Product>) {
        this.itemsList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
            mLayoutInflater,
            R.layout.item_product_discount_list,
            parent,
            false
        ) as ItemProductDiscountListBinding

        return Holder(itemBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindProduct(position)
    }
}
