/*
 * Hosts the recharge popup: a three-column grid of recharge methods, plus rows for bank transfer
 * and the recharge log. init builds the adapter with an empty list. setRechargeMethods stores the
 * supplied methods, and setupRecharge turns their codes into RECHARGE_TYPE values, fills the grid
 * and shows or hides the extra rows by permission. A tap on a tile goes through the adapter
 * listener to openRecharge, which navigates with a Bundle and then notifies the listener set via
 * setOnClickLister.
 */
package com.vallanex.reseller.ui.components

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager

import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.RechargeMethod
import com.vallanex.reseller.databinding.ComponentRechargePopupBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.ui.adapters.adapters.RechargeAdapter
import com.vallanex.reseller.utilities.Globals.CHILD_RECHARGE_PERMISSIONS_IDS
import com.vallanex.reseller.utilities.Globals.PERMISSIONS_IDS
import com.vallanex.reseller.utilities.Globals.RECHARGE_METHODS
import com.vallanex.reseller.utilities.Globals.RECHARGE_TYPE
import com.vallanex.reseller.utilities.Globals.Role
import com.vallanex.reseller.utilities.Utils

class RechargeComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0,
    attachToRoot: Boolean = false
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * This is inflated and attached at construction, before the init block that follows it runs,
     * so setupRechargeDialog can already use it.
     */
    val binding = ComponentRechargePopupBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Rebuilt from scratch on every setupRecharge call, and handed to the adapter through
     * setItems.
     */
    var rechargeList = intArrayOf()
    private lateinit var adapter: RechargeAdapter
    private var rechargeMethods = arrayListOf<RechargeMethod>()
    private var onFinishListener: OnFinishWithPosition? = null
    private var hasRechargeLogPermission = true
    /**
     * Set only when a method maps to RECHARGE_TYPE.BANK and the sub-account rule does not clear
     * it. It decides whether the bank-transfer row and request title show.
     */
    private var hasBankPermission = false


    init { setupRechargeDialog() }

    fun setRechargeMethods(data : ArrayList<RechargeMethod>){
        rechargeMethods = data
        setupRecharge()
    }

    private fun setupRechargeDialog() {
        adapter = RechargeAdapter(context, rechargeList)
        val gridLayoutManager = GridLayoutManager(context, 3)
        binding.recyclerViewRecharge.layoutManager = gridLayoutManager
        // The adapter passes the tapped tile's type code, and codes outside the five known types
        // are ignored.
        adapter.setOnClickLister(object: OnFinishWithPosition {
            override fun onFinish(pos: Int) {
                when {
                    pos == RECHARGE_TYPE.BANK.value -> openRecharge(RECHARGE_TYPE.BANK.value)
                    pos == RECHARGE_TYPE.MADA.value -> openRecharge(RECHARGE_TYPE.MADA.value)
                    pos == RECHARGE_TYPE.CREDIT.value -> openRecharge(RECHARGE_TYPE.CREDIT.value)
                    pos == RECHARGE_TYPE.AMEX.value -> openRecharge(RECHARGE_TYPE.AMEX.value)
                    pos == RECHARGE_TYPE.PAYPAL.value -> openRecharge(RECHARGE_TYPE.PAYPAL.value)
                }
            }

        })
        // This row navigates to the transaction destination, unlike a BANK tile, which
        // openRecharge sends to bank transfer.
        binding.layoutBankTransfer.setOnClickListener {
            Navigation.findNavController(it)
                .navigate(R.id.action_go_to_transaction)
        }
        binding.layoutRechargeLog.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_go_to_RechargeLog)
        }
        binding.recyclerViewRecharge.adapter = adapter
    }

    /**
     * BANK goes straight to bank transfer with no arguments. Other types put TYPE. When the type
     * equals a RECHARGE_METHODS typeF, the first method whose chargingMCode equals that constant's
     * value is put as METHOD, and filter()[0] throws IndexOutOfBoundsException if none matches.
     * PAYPAL uses its own destination, while the rest share the recharge fragment. The listener is
     * called after navigation in both branches.
     */
    fun openRecharge(type : Int){
        val bundle = Bundle()
        if (type==RECHARGE_TYPE.BANK.value) {
            Navigation.findNavController(binding.recyclerViewRecharge)
                .navigate(R.id.action_go_to_bank_transfer)
        } else {
            bundle.putInt("TYPE", type)
            if (type == RECHARGE_METHODS.CREDIT_CARD.typeF) {
                bundle.putSerializable("METHOD",
                    rechargeMethods.filter { it.chargingMCode == RECHARGE_METHODS.CREDIT_CARD.value }[0])
            } else if (type == RECHARGE_METHODS.MADA.typeF) {
                bundle.putSerializable("METHOD",
                    rechargeMethods.filter { it.chargingMCode == RECHARGE_METHODS.MADA.value }[0])
            } else if (type == RECHARGE_METHODS.AMEX.typeF) {
                bundle.putSerializable("METHOD",
                    rechargeMethods.filter { it.chargingMCode == RECHARGE_METHODS.AMEX.value }[0])
            } else if (type == RECHARGE_METHODS.PAYPAL.typeF) {
                bundle.putSerializable("METHOD",
                    rechargeMethods.filter { it.chargingMCode == RECHARGE_METHODS.PAYPAL.value }[0])
            }
            if (type != RECHARGE_TYPE.PAYPAL.value)
                Navigation.findNavController(binding.recyclerViewRecharge)
                    .navigate(R.id.action_recharge_fragment, bundle)
            else
                Navigation.findNavController(binding.recyclerViewRecharge)
                    .navigate(R.id.action_paypal_recharge, bundle)
        }

        if (onFinishListener!=null){
            onFinishListener?.onFinish(type)
        }
    }

    /**
     * This can run more than once, so the list, the bank flag and the error row are reset at the
     * start instead of accumulating.
     */
    fun setupRecharge() {
        binding.layoutError.visibility = View.GONE
        rechargeList = intArrayOf()
        hasBankPermission = false
        // For codes MADA, an empty string and one that names no constant, rechargeList ends with
        // the single entry RECHARGE_METHODS.MADA.typeF, and kept entries stay in input order.
        rechargeMethods.forEach{
            if (!it.chargingMCode.isNullOrEmpty()){
                // A code that names no RECHARGE_METHODS constant is skipped, as are null or empty
                // codes. typeF is compared with
                // RECHARGE_TYPE values, so a BANK method turns on bank transfer.
                val type = RECHARGE_METHODS.values().firstOrNull { m -> m.name == it.chargingMCode }?.typeF
                    ?: return@forEach
                rechargeList = Utils.append(rechargeList, type)
                if (type == RECHARGE_TYPE.BANK.value){
                    hasBankPermission = true
                }
            }
        }

        adapter.setItems(rechargeList)

        // Rows are made visible first so that a hide from an earlier run does not persist, and the
        // checks below may hide them again.
        binding.layoutBankTransfer.visibility = View.VISIBLE
        binding.requestTitle.visibility = View.VISIBLE
        binding.layoutRechargeLog.visibility = View.VISIBLE
        // Only sub-accounts are checked. If RECHARGE is enabled but its RECHARGE_LOG child is not,
        // both the recharge log and bank transfer are hidden. A missing permission or child counts
        // as not enabled.
        if (Utils.getUserData()?.accountType == Role.SubAccount.value) {
            if (Utils.getUserData()?.reseller?.permissions?.firstOrNull { it.id == PERMISSIONS_IDS.RECHARGE.value }
                    ?.enabled == true) {
                if (Utils.getUserData()?.reseller?.permissions?.firstOrNull { it.id == PERMISSIONS_IDS.RECHARGE.value }
                        ?.childPermssions?.firstOrNull { it.id == CHILD_RECHARGE_PERMISSIONS_IDS.RECHARGE_LOG.value }
                        ?.enabled != true) {
                    hasRechargeLogPermission = false
                    binding.layoutRechargeLog.visibility = View.GONE
                    // Clearing the flag here overrides a BANK method found above, so the block
                    // below hides the bank row as well.
                    hasBankPermission = false
                }
            }
        }

        // For example, with a BANK-typed method and a user who is not a sub-account, the title and
        // bank row stay visible. With no BANK-typed method, both are hidden.
        if (hasBankPermission) {
            binding.requestTitle.visibility = View.VISIBLE
            binding.layoutBankTransfer.visibility = View.VISIBLE
        } else {
            binding.requestTitle.visibility = View.GONE
            binding.layoutBankTransfer.visibility = View.GONE
        }
    }

    /**
     * Registers the callback that openRecharge calls after navigating. Only one is kept, and a
     * later call replaces it.
     */
    fun setOnClickLister(listener: OnFinishWithPosition){
        onFinishListener = listener
    }
}
