/*
 * Shows purchased product items as a table. Row 0 is a header with column titles. Each later row
 * holds one item's serial, an optional username, its secret and an optional expiry.
 * getItemViewType chooses the header or the item layout, and onCreateViewHolder builds a holder
 * with the matching binding. onBindViewHolder shifts positions by one to index listData. The
 * expiry column appears only when at least one item has an expiration date.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.ProductData
import com.vallanex.reseller.databinding.ItemProductDataBinding
import com.vallanex.reseller.databinding.ItemProductDataHeaderBinding
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils

/**
 * productType is public and read on every bind, so a new value only affects rows bound after the
 * change.
 */
class ProductDataAdapter(
    context: Context,
    private var listData: ArrayList<ProductData>,
    var productType: String?
) :
    RecyclerView.Adapter<ProductDataAdapter.ProductDataViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDataViewHolder {
        // View type 0, used only for position 0, inflates the header layout. Every other type
        // inflates the item layout.
        return if (viewType == 0) {
            ProductDataViewHolder(
                DataBindingUtil.inflate<ItemProductDataHeaderBinding>(
                    layoutInflater,
                    R.layout.item_product_data_header, parent, false
                )
            )
        } else {
            ProductDataViewHolder(
                DataBindingUtil.inflate<ItemProductDataBinding>(
                    layoutInflater,
                    R.layout.item_product_data, parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holderRecy: ProductDataViewHolder, position: Int) {
        // This is recomputed on every bind by scanning the whole list, so the header and the item
        // rows agree on whether the expiry column exists.
        val hasExpiryOnce = listData.any { it.itemExpirationDate.isNullOrEmpty().not() }
        // The header takes its column titles from the first item. An item row at position p shows
        // listData[p - 1], so position 3 shows the third item.
        if (position == 0) holderRecy.setDataHeader(listData[0], hasExpiryOnce)
        else holderRecy.setData(listData[position - 1], hasExpiryOnce)
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even the header. Three items give four rows: the header
        // plus one row for each item.
        return if (listData.isEmpty()) 0 else listData.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            0
        else
            1
    }

    /**
     * One holder class serves both layouts. Exactly one of the two bindings is non-null, depending
     * on which constructor built the holder.
     */
    inner class ProductDataViewHolder :
        RecyclerView.ViewHolder {
        private var mItemBinding: ItemProductDataBinding? = null
        private var mItemHeaderBinding: ItemProductDataHeaderBinding? = null

        constructor(itemBinding: ItemProductDataHeaderBinding) : super(itemBinding.root) {
            mItemHeaderBinding = itemBinding
        }

        constructor(itemBinding: ItemProductDataBinding) : super(itemBinding.root) {
            mItemBinding = itemBinding
        }

        fun setData(model: ProductData, hasExpiryOnce: Boolean) {
            // This does nothing on a header holder, whose item binding is null.
            if (mItemBinding != null) {
                // Credential items show a username, falling back to transRefNumber and then to an
                // empty string. They prefer the password over the secret.
                if (productType == Globals.ProductType.Credential.value) { // is credential
                    mItemBinding?.txtSerial?.text =
                        Utils.fixSecretsForAr(model.productSerial)
                    mItemBinding?.txtUserName?.text =
                        Utils.fixSecretsForAr(model.productUsername ?: model.transRefNumber ?: "")
                    mItemBinding?.txtUserName?.visibility = View.VISIBLE
                    mItemBinding?.txtSecret?.text =
                        Utils.fixSecretsForAr(model.productPassword ?: model.productSecret ?: "")
                    if (hasExpiryOnce) {
                        mItemBinding?.txtExpiry?.visibility = View.VISIBLE
                        mItemBinding?.txtExpiry?.text = model.itemExpirationDate ?: ""
                    }
                } else {
                    // Other product types hide the username column and prefer the secret over the
                    // password.
                    mItemBinding?.txtSerial?.text =
                        Utils.fixSecretsForAr(model.productSerial)
                    mItemBinding?.txtUserName?.visibility = View.GONE
                    mItemBinding?.txtSecret?.text =
                        Utils.fixSecretsForAr(model.productSecret ?: model.productPassword ?: "")
                    if (hasExpiryOnce) {
                        mItemBinding?.txtExpiry?.visibility = View.VISIBLE
                        mItemBinding?.txtExpiry?.text = model.itemExpirationDate ?: ""
                    }
                }
            }
        }

        /**
         * This does nothing on an item holder. Otherwise it sets the expiry and username column
         * visibility to match the item rows, then fills in the titles.
         */
        fun setDataHeader(model: ProductData, hasExpiryOnce: Boolean) {
            if (mItemHeaderBinding != null) {
                if (!hasExpiryOnce) mItemHeaderBinding?.txtExpiry?.visibility = View.GONE
                else mItemHeaderBinding?.txtExpiry?.visibility = View.VISIBLE
                if (productType == Globals.ProductType.Credential.value) { // is credential
                    mItemHeaderBinding?.txtUserName?.visibility = View.VISIBLE
                } else mItemHeaderBinding?.txtUserName?.visibility = View.GONE

                mItemHeaderBinding?.txtSerial?.text = model.serialTitle
                mItemHeaderBinding?.txtUserName?.text = model.userNameTitle
                mItemHeaderBinding?.txtSecret?.text = model.userSecretTitle
            }
        }
    }
}
