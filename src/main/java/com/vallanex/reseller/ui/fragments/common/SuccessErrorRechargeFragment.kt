/*
 * Shows the result screen after a recharge attempt. onCreate reads a type and a success flag from
 * the arguments, and setupUI then sets the toolbar title, message, image and button text from
 * them. For non-bank types, success and failure show different content, while bank transfer always
 * shows its success message. The done button, back press and close button all pop the navigation
 * back stack, and how many times depends on the type and the outcome. On done, the bank path
 * instead resets home-screen globals and reloads home.
 */
package com.vallanex.reseller.ui.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.FragmentSuccessErrorRechargeBinding
import com.vallanex.reseller.ui.fragments.BaseFragment
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils

class SuccessErrorRechargeFragment : BaseFragment() {

    private lateinit var mBinding: FragmentSuccessErrorRechargeBinding

    private var isSuccess: Boolean = false
    /**
     * Stays -1 when no TYPE argument is passed.
     */
    private var type: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These values are read here, before onCreateView calls setupUI, so the texts built there
        // see the passed values.
        arguments?.let {
            type = it.getInt("TYPE", -1)
            isSuccess = it.getBoolean("SUCCESS", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_success_error_recharge, container, false)
        setupUI()
        return mBinding.root
    }

    private fun setupUI() {

        // A type that matches none of the listed values leaves the toolbar title empty.
        val title: String =
            if (type == Globals.RECHARGE_TYPE.CREDIT.value)
                getString(R.string.credit)
            else if (type == Globals.RECHARGE_TYPE.MADA.value)
                getString(R.string.mada)
            else if (type == Globals.RECHARGE_TYPE.AMEX.value)
                getString(R.string.amex)
            else if (type == Globals.RECHARGE_TYPE.BANK.value)
                getString(R.string.bank_transfer)
            else if (type == Globals.RECHARGE_TYPE.PAYPAL.value)
                getString(R.string.paypal)
            else
                ""

        mBinding.toolbar.txtTitle.text = title

        // Counting the pop in close(), a non-bank type pops twice on success and three times on
        // failure, while bank transfer pops only once.
        mBinding.toolbar.btnClose.setOnClickListener {

            if (type != Globals.RECHARGE_TYPE.BANK.value) {

                Navigation.findNavController(mBinding.btnDone).popBackStack()

                // on failure pop one more destination
                if (!isSuccess)
                    Navigation.findNavController(mBinding.btnDone).popBackStack()
            }

            close()

        }

        // Bank transfer ignores isSuccess and always shows the success title with its message.
        if (type != Globals.RECHARGE_TYPE.BANK.value) {

            if (isSuccess) {
                mBinding.txtTitle.text = getString(R.string.success_recharged)
                mBinding.txtError.visibility = View.GONE
                mBinding.btnDone.text = getString(R.string.doneRecharge)

            } else {

                mBinding.txtTitle.text = getString(R.string.error_recharged)
                mBinding.txtError.visibility = View.VISIBLE
                mBinding.txtError.text = getString(R.string.error_recharged_sub)
                mBinding.btnDone.text = getString(R.string.retryRecharge)
                mBinding.imgRequest.setImageResource(R.drawable.ic_error_request)
            }

        } else {
            mBinding.txtTitle.text = getString(R.string.btrr_success)
            mBinding.txtError.visibility = View.VISIBLE
            mBinding.txtError.text = getString(R.string.btrr_success_msg)
            mBinding.btnDone.text = getString(R.string.doneRecharge)
        }



        mBinding.btnDone.setOnClickListener { handleDone() }
    }

    /**
     * A non-bank type pops two destinations, one here and one in close(), whatever the outcome; on
     * success it also resets the home selection globals first. Bank transfer resets the same
     * globals but does not pop and reloads home instead.
     */
    fun handleDone() {

        if (type != Globals.RECHARGE_TYPE.BANK.value) {// success or error

            if (isSuccess) { // success

                Globals.CURRENT_INDEX = 0
                Globals.IS_CENTER_SELECTED = false
                Globals.CURRENT_HOME_SUBE_SELECTED = Globals.DATE.CURRENT_MONTH.value
                Globals.CURRENT_HOME_REPORT_SELECTED = Globals.DATE.CURRENT_MONTH.value

                Navigation.findNavController(mBinding.btnDone)
                    .popBackStack()
            } else
                Navigation.findNavController(mBinding.btnDone).popBackStack()

            close()
        } else {

            // success

            Globals.CURRENT_INDEX = 0
            Globals.CURRENT_HOME_SUBE_SELECTED = Globals.DATE.CURRENT_MONTH.value
            Globals.CURRENT_HOME_REPORT_SELECTED = Globals.DATE.CURRENT_MONTH.value
            Globals.IS_CENTER_SELECTED = false

            // requireActivity throws if the fragment is no longer attached.
            Utils.loadHome(requireActivity())
        }
    }

    /**
     * Back press behaves like the done button.
     * */
    override fun onBackPressed(): Boolean {
        handleDone()
        return true
    }

    /**
     * Each caller has already popped once or twice, so this is the last pop in its sequence.
     */
    private fun close() {
        Navigation.findNavController(mBinding.btnDone).popBackStack()
    }

}
