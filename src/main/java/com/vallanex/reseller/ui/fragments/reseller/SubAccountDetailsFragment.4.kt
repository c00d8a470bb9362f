package com.vallanex.reseller.ui.fragments.reseller

import androidx.fragment.app.Fragment
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.databinding.FragmentSubAccountDetailsBinding
import com.vallanex.reseller.utilities.Globals
import unnamed.SubPermission

class SubAccountDetailsFragment : Fragment() {

    /**
     * Null until an account is supplied; every toggle below dereferences it with !!, so it must be
     * set before any option can be tapped.
     */
    private var subAccount: UserInfo? = null
    /**
     * lateinit: reading it before the binding is assigned throws, so toggles must only run once
     * the view exists.
     */
    private lateinit var mBinding: FragmentSubAccountDetailsBinding

    // Toggles the recharge option of the given type. The main layout's tag holds the
    // checked state (0 = unchecked, 1 = checked); the matching child permission of the
    // recharge permission is enabled or disabled to match.
    private fun setRechargeOnClick(type: Int) {

        // A type that matches none of these branches changes nothing, neither the view nor the
        // account.
        if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.RECHARGE_LOG.value) {
            // The tag is compared as an object, so only an Int 0 counts as unchecked. A null or
            // any other tag takes the else branch, and that tap unchecks the option.
            if (mBinding.layoutRechargeLog.mainLayout.tag == 0) {
                mBinding.layoutRechargeLog.mainLayout.tag = 1
                mBinding.layoutRechargeLog.imgChecked.setImageResource(R.drawable.checkbox_checked)
                // Takes the first RECHARGE permission and its first child with this id. If either
                // is absent, [0] throws IndexOutOfBoundsException, and any later duplicates stay
                // untouched. filter keeps the same element objects, so the flag lands on the
                // account's own child permission.
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    true

            } else {
                // The tag, icon and flag are written together so they stay in step, since the next
                // tap reads this tag to choose its direction.
                mBinding.layoutRechargeLog.mainLayout.tag = 0
                mBinding.layoutRechargeLog.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    false
            }
        }

        else if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.BANK.value) {
            if (mBinding.layoutBankTransfer.mainLayout.tag == 0) {
                mBinding.layoutBankTransfer.mainLayout.tag = 1
                mBinding.layoutBankTransfer.imgChecked.setImageResource(R.drawable.checkbox_checked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    true

            } else {
                mBinding.layoutBankTransfer.mainLayout.tag =
                    0
                mBinding.layoutBankTransfer.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    false
            }
        }

        else if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.MADA.value) {

            if (mBinding.layoutMada.mainLayout.tag == 0) {
                mBinding.layoutMada.mainLayout.tag = 1
                mBinding.layoutMada.imgChecked.setImageResource(R.drawable.checkbox_checked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    true

            } else {
                mBinding.layoutMada.mainLayout.tag = 0
                mBinding.layoutMada.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    false
            }
        }

        else if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.CREDIT.value) {

            if (mBinding.layoutCredit.mainLayout.tag == 0) {
                mBinding.layoutCredit.mainLayout.tag = 1
                mBinding.layoutCredit.imgChecked.setImageResource(R.drawable.checkbox_checked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = true

            } else {
                mBinding.layoutCredit.mainLayout.tag = 0
                mBinding.layoutCredit.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = false
            }
        }

        else if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.AMEX.value) {

            if (mBinding.layoutAmex.mainLayout.tag == 0) {
                mBinding.layoutAmex.mainLayout.tag = 1
                mBinding.layoutAmex.imgChecked.setImageResource(R.drawable.checkbox_checked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = true

            } else {
                mBinding.layoutAmex.mainLayout.tag = 0
                mBinding.layoutAmex.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = false
            }
        }

        else if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.PAYPAL.value) {

            if (mBinding.layoutPayPal.mainLayout.tag == 0) {
                mBinding.layoutPayPal.mainLayout.tag = 1
                mBinding.layoutPayPal.imgChecked.setImageResource(R.drawable.checkbox_checked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = true

            } else {
                mBinding.layoutPayPal.mainLayout.tag = 0
                mBinding.layoutPayPal.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = false
            }
        }

    }
}
