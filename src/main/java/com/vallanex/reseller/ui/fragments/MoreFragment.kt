/*
 * Builds the "More" menu screen: it inflates the layout, adjusts which menu entries are visible
 * for the signed-in user, and wires each entry to a navigation action. onCreateView inflates the
 * binding first and then calls setupUI and setupListeners, both of which depend on mBinding being
 * set. Six entries use the custom setOnActionSelected callback and navigate through fixed actions,
 * and two of them pass an IS_MORE flag. The FAQ, terms and privacy entries all lead to
 * MoreExtraFragment and differ only by the MORE_EXTRA_TYPE value they send.
 */
package com.vallanex.reseller.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.FragmentMoreBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils

class MoreFragment : Fragment() {
    companion object {
        private const val TAG = "MoreFragment"
    }

    private lateinit var mBinding: FragmentMoreBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation must come before setupUI and setupListeners, since both reach views through
        // mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        setupUI()
        setupListeners()


        return mBinding.root
    }

    private fun setupUI() {
        // If no user data is returned, user is null and the role check below is false, so the menu
        // keeps the layout's default visibility.
        var user = Utils.getUserData()
        // Sub-accounts only see the sections their permissions allow
        if (user?.accountType == Globals.Role.SubAccount.value) {
            // The manage entry is hidden for every sub-account, whatever its permissions.
            mBinding.btnGoToManage.visibility = View.GONE

            // Each of the four checks sets visibility both ways, so for a sub-account the result
            // depends only on MORE_PERMISSIONS and not on the layout default.
            if (Globals.MORE_PERMISSIONS.contains(Globals.SUBACCOUNT_TABS.PRODUCT_LIST.value)) {
                mBinding.btnProductList.visibility = View.VISIBLE
            } else {
                mBinding.btnProductList.visibility = View.GONE
            }
            if (Globals.MORE_PERMISSIONS.contains(Globals.SUBACCOUNT_TABS.TRANSACTION_LOG.value)) {
                mBinding.btnTransLog.visibility = View.VISIBLE
            } else {
                mBinding.btnTransLog.visibility = View.GONE
            }
            if (Globals.MORE_PERMISSIONS.contains(Globals.SUBACCOUNT_TABS.REPORTS.value)) {
                mBinding.btnGoToReport.visibility = View.VISIBLE
            } else {
                mBinding.btnGoToReport.visibility = View.GONE
            }
            if (Globals.MORE_PERMISSIONS.contains(Globals.SUBACCOUNT_TABS.SUPPORT.value)) {
                mBinding.btnGotoSupport.visibility = View.VISIBLE
            } else {
                mBinding.btnGotoSupport.visibility = View.GONE
            }
        }
    }

    private fun setupListeners() {
        // setOnActionSelected takes an OnFinishListener rather than a click listener, and
        // navigation happens in its onFinish callback.
        mBinding.btnGoToManage.setOnActionSelected(object : OnFinishListener {
            override fun onFinish() {
                Navigation.findNavController(mBinding.btnChangeLanguage).navigate(R.id.action_mainFragment_to_ManageSubAccount)
            }
        })
        mBinding.btnGoToReport.setOnActionSelected(object : OnFinishListener {
            override fun onFinish() {
                Navigation.findNavController(mBinding.btnGoToReport).navigate(R.id.action_mainFragment_to_salesReportFragment)
            }
        })
        mBinding.btnGotoSupport.setOnActionSelected(object : OnFinishListener {
            override fun onFinish() {
                Navigation.findNavController(mBinding.btnGoToReport).navigate(R.id.action_mainFragment_to_supportCenterFragment)
            }
        })
        mBinding.btnChangeLanguage.setOnActionSelected(object : OnFinishListener {
            override fun onFinish() {
                Navigation.findNavController(mBinding.btnChangeLanguage).navigate(R.id.action_mainFragment_to_languageFragment)
            }
        })
        mBinding.btnProductList.setOnActionSelected(object : OnFinishListener {
            override fun onFinish() {
                val bundle = Bundle()
                // Product list and transaction log are the two setOnActionSelected entries that
                // send arguments, each a Boolean IS_MORE set to true.
                bundle.putBoolean("IS_MORE", true)
                Navigation.findNavController(mBinding.btnProductList).navigate(R.id.action_mainFragment_to_ProductList, bundle)
            }
        })
        mBinding.btnTransLog.setOnActionSelected(object : OnFinishListener {
            override fun onFinish() {
                val bundle = Bundle()
                bundle.putBoolean("IS_MORE", true)
                Navigation.findNavController(mBinding.btnTransLog).navigate(R.id.action_mainFragment_to_transactionLog, bundle)
            }
        })

        mBinding.btnFaq.setOnClickListener {
            // MORE_EXTRA_TYPE must match the key MoreExtraFragment reads in onCreate. All three
            // extra entries use the same action and differ only in this Int.
            var bundle = Bundle().apply {
                putInt("MORE_EXTRA_TYPE", Globals.ExtraType.FAQ.value)
            }
            Navigation.findNavController(mBinding.btnFaq)
                .navigate(R.id.action_mainFragment_to_moreExtraFragment, bundle)
        }

        mBinding.btnTermOfUser.setOnClickListener {
            var bundle = Bundle().apply {
                putInt("MORE_EXTRA_TYPE", Globals.ExtraType.Terms.value)
            }
            Navigation.findNavController(mBinding.btnTermOfUser)
                .navigate(R.id.action_mainFragment_to_moreExtraFragment, bundle)
        }

        mBinding.btnPrivacyPolicy.setOnClickListener {
            var bundle = Bundle().apply {
                putInt("MORE_EXTRA_TYPE", Globals.ExtraType.Privacy.value)
            }
            Navigation.findNavController(mBinding.btnPrivacyPolicy)
                .navigate(R.id.action_mainFragment_to_moreExtraFragment, bundle)
        }
    }
}
