/*
 * Renders sub-account UserInfo rows and forwards row actions to two receivers. What a row shows
 * depends on the logged-in reseller's type from Utils.getUserData(): BALANCE resellers see the
 * sub-account balance, others see the account type and purchase limit. The update-balance link
 * calls the constructor lambda with that row's UserInfo. The manage and transaction-log buttons go
 * through an OnClickDoubleListener registered with setOnClickListerManage, and until it is set
 * those taps do nothing. setList replaces the whole list and redraws every row.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.databinding.ItemManageSubAccountBinding
import com.vallanex.reseller.interfaces.OnClickDoubleListener
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils

class ManageSubAccountListAdapter(val context: Context, var itemsList: ArrayList<UserInfo>, val onUpdateBalanceClick: (UserInfo) -> Unit) :
        RecyclerView.Adapter<ManageSubAccountListAdapter.Holder>() {

    private var mClickListener: OnClickDoubleListener? = null
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    inner class Holder(itemBinding: ItemManageSubAccountBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
        var mItemBinding: ItemManageSubAccountBinding = itemBinding

        fun bindUserInfo(position: Int) {

            // This check runs on every bind, so the layout follows the current user data. A null
            // user or reseller compares unequal and takes the else branch.
            if (Utils.getUserData()?.reseller?.resellerType == "BALANCE") {
                mItemBinding.containerTypeOfAccount.visibility = View.GONE
                mItemBinding.containerSubAccountBalance.visibility = View.VISIBLE
                mItemBinding.btnManageProductsPrice.visibility = View.GONE
            } else {
                mItemBinding.containerTypeOfAccount.visibility = View.VISIBLE
                mItemBinding.containerSubAccountBalance.visibility = View.GONE
            }
            val user: UserInfo = itemsList[position]
            // A null or empty username falls back to the email.
            mItemBinding.txtUserName.text =
                    if (user.username.isNullOrEmpty()) user.email else user.username
            mItemBinding.txtFullName.text = user.fullName
            // equals on a nullable String is Kotlin's null-safe extension, so a missing
            // subAccountDetailsDTO makes both checks false and the row reads as limit.
            mItemBinding.txtAccountType.text =
                    if (user.subAccountDetailsDTO?.subResellerType.equals(
                                    Globals.SubAccountType.NO_LIMIT.value
                            )
                    ) context.getString(
                            R.string.notLimited
                    ) else if (user.subAccountDetailsDTO?.subResellerType.equals(
                                    Globals.SubAccountType.PERIODICAL_LIMIT.value
                            )
                    ) context.getString(
                            R.string.periodic_limit
                    ) else context.getString(
                            R.string.limit
                    )
            mItemBinding.txtStatus.text =
                    if (user.accountLocked) context.getString(
                            R.string.disabled
                    ) else context.getString(
                            R.string.enabled
                    )

            mItemBinding.txtSubAccountBalance.text = user.balanceText
            mItemBinding.txtUpdateBalance.setOnClickListener {
                onUpdateBalanceClick(user)
            }

            // Only LIMIT and PERIODICAL_LIMIT rows show a purchase limit; a limit of 500 with
            // currency USD gives "500 USD". The explicit empty text clears a value left over from
            // a recycled row.
            if (user.subAccountDetailsDTO?.subResellerType.equals(
                            Globals.SubAccountType.LIMIT.value
                    ) || user.subAccountDetailsDTO?.subResellerType.equals(
                            Globals.SubAccountType.PERIODICAL_LIMIT.value
                    )
            ) {
                mItemBinding.txtBalance.text =
                        "${user.subAccountDetailsDTO?.purchaseLimit} ${user.currentCurrency}"
            } else {
                mItemBinding.txtBalance.text = ""
            }
            // These callbacks receive the bind-time position, not the UserInfo, so the listener
            // has to index the same list the adapter holds.
            mItemBinding.btnManage.setOnClickListener {
                mClickListener?.onManageBtnClick(position)
            }
            mItemBinding.btnTransLog.setOnClickListener {
                mClickListener?.onTransLogClick(position)
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which also reapplies the reseller-type visibility.
     */
    fun setList(list: ArrayList<UserInfo>) {
        this.itemsList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindUserInfo(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val mItemBinding: ItemManageSubAccountBinding =
                DataBindingUtil.inflate(mLayoutInflater, R.layout.item_manage_sub_account, parent, false)
        return Holder(mItemBinding)
    }

    fun setOnClickListerManage(listener: OnClickDoubleListener) {
        this.mClickListener = listener
    }
}
