/*
 * Builds the bottom-tab home screen for a sub-reseller account from the enabled permissions in
 * CurrentUser, deciding which pages appear, where the recharge tab sits and which pages overflow
 * into a More tab. setupPager computes an ordered list of tab ids, hands the matching fragments to
 * a ViewPagerAdapter and attaches a TabLayoutMediator. setSubAccountTabs then gives each tab a
 * custom icon-and-title view and a selection listener. Selection state is kept in fields and in
 * Globals (CURRENT_INDEX, IS_CENTER_SELECTED), and the overflow ids go to
 * Globals.MORE_PERMISSIONS, so a new instance reopens the last page and the recharge panel. When a
 * recharge tab exists, setupViewModel wires a RechargeMethodsViewModel whose LiveData fills the
 * recharge view or shows an error panel, and onDestroy cancels the load and removes those
 * observers.
 */
package com.vallanex.reseller.ui.fragments.subReseller

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.vallanex.reseller.R
import com.vallanex.reseller.busEvents.ReloadBalance
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.data.viewModels.RechargeMethodsViewModel
import com.vallanex.reseller.databinding.FragmentSubresellerMainBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.adapters.ViewPagerAdapter
import com.vallanex.reseller.ui.fragments.MoreFragment
import com.vallanex.reseller.ui.fragments.SupportCenterFragment
import com.vallanex.reseller.ui.fragments.common.ProductListDiscountFragment
import com.vallanex.reseller.ui.fragments.common.SalesReportFragment
import com.vallanex.reseller.ui.fragments.common.TransactionsLogFragment
import com.vallanex.reseller.ui.fragments.reseller.EmptyFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.SubPermission

class SubSellerMainFragment : Fragment() {
    // region Declarations
    private lateinit var mBinding: FragmentSubresellerMainBinding
    /**
     * Created by setupViewModel only when the recharge permission is enabled and stays null
     * otherwise, which is why every use goes through a safe call.
     */
    private var viewModel: RechargeMethodsViewModel? = null
    /**
     * The coroutine started by the last loadRechargeMethods call, kept so cleanUp can cancel it,
     * since the CoroutineScope it runs in is not bound to the fragment lifecycle.
     */
    private var job: Job? = null
    private var rechargeList = intArrayOf()
    private var showCenter = false
    /**
     * Pager position of the recharge tab, or -1 when there is none; setSelectedTab compares the
     * selected position against it, and -1 never equals a real position.
     */
    private var centerTabIndex = -1
    /**
     * Position of the tab last passed to setSelectedTab, -1 until a selection happens.
     */
    private var lastSelectedTabIndex = -1
    // endregion

    companion object {
        const val TAG = "SubSellerMainFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_subreseller_main,
            container, false
        )

        // setupPager must run before setCenter, because setCenter searches the tabs that
        // setSubAccountTabs has given custom views.
        setupPager()

        // Globals.IS_CENTER_SELECTED outlives this instance, so when the previous instance left
        // the recharge tab selected, the panel is shown again and the pager is moved to that tab.
        if (Globals.IS_CENTER_SELECTED) {
            showCenter = true
            setCenter()
        }

        return mBinding.root
    }

    private fun openRecharge(open: Int) {
        setSelectedTab(mBinding.tabs.getTabAt(lastSelectedTabIndex))
    }

    private fun setupPager() {
        val adapter = ViewPagerAdapter(this)
        val subAccountTabs = arrayListOf<Int>()

        // When they have permission create the related tab
        val enabledPermissions =
            CurrentUser.instance?.reseller?.permissions?.filter { it.enabled } ?: arrayListOf<SubPermission>()
        // If CurrentUser has no reseller or permissions, or none is enabled, the list is empty and
        // this whole block is skipped, leaving the pager without an adapter.
        if (enabledPermissions.isNotEmpty()) {

            // Add home and store as one permission
            if (enabledPermissions.any { it.id == Globals.PERMISSIONS_IDS.PURCHASE.value }) {
                // HOME is the first tab whenever any permission is enabled; PURCHASE only decides
                // whether STORE follows it.
                subAccountTabs.add(Globals.SUBACCOUNT_TABS.HOME.value)
                subAccountTabs.add(Globals.SUBACCOUNT_TABS.STORE.value)
            } else {
                subAccountTabs.add(Globals.SUBACCOUNT_TABS.HOME.value)
            }

            // Transaction log
            if (enabledPermissions.any { it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value }) {
                subAccountTabs.add(Globals.SUBACCOUNT_TABS.TRANSACTION_LOG.value)
            }

            // Product list
            if (enabledPermissions.any { it.id == Globals.PERMISSIONS_IDS.VIEW_PRODUCT_LIST.value }) {
                subAccountTabs.add(Globals.SUBACCOUNT_TABS.PRODUCT_LIST.value)
            }

            // Reports
            if (enabledPermissions.any { it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value }) {
                subAccountTabs.add(Globals.SUBACCOUNT_TABS.REPORTS.value)
            }

            // Support center
            if (enabledPermissions.any { it.id == Globals.PERMISSIONS_IDS.VIEW_SUPPORT_CENTER.value }) {
                subAccountTabs.add(Globals.SUBACCOUNT_TABS.SUPPORT.value)
            }

            // Add recharge tab as center if enabled
            if (enabledPermissions.any { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }) {
                // The recharge tab is placed toward the middle of the bar based on how many tabs
                // exist so far. [HOME, STORE] becomes [HOME, RECHARGE, STORE]. [HOME, STORE, LOG]
                // becomes [HOME, STORE, RECHARGE, LOG]. Four or more get it at index 2, the centre
                // of the five slots left after the More step. A lone HOME gets it appended at
                // index 1. setSubAccountTabs recomputes centerTabIndex from the final list, which
                // also covers the branches that do not set it here.
                if (subAccountTabs.size >= 4) {
                    centerTabIndex = 2
                    setCenterTabBarLayout()
                    subAccountTabs.add(
                        2,
                        Globals.SUBACCOUNT_TABS.RECHARGE.value
                    )
                } else if (subAccountTabs.size == 3) {
                    subAccountTabs.add(
                        2,
                        Globals.SUBACCOUNT_TABS.RECHARGE.value
                    )
                } else if (subAccountTabs.size == 0 || subAccountTabs.size == 2) {
                    centerTabIndex = if (subAccountTabs.size == 0) 0 else 1
                    setCenterTabBarLayout()
                    subAccountTabs.add(
                        if (subAccountTabs.size == 0) 0 else 1,
                        Globals.SUBACCOUNT_TABS.RECHARGE.value
                    )
                } else {
                    subAccountTabs.add(Globals.SUBACCOUNT_TABS.RECHARGE.value)
                }

                // View model
                setupViewModel()
            }

            // Add more tab and remove all extra tabs
            if (subAccountTabs.size >= 5) {
                Globals.MORE_PERMISSIONS = intArrayOf()
                for (i in 4..subAccountTabs.size - 1) {
                    Globals.MORE_PERMISSIONS = Utils.append(Globals.MORE_PERMISSIONS, subAccountTabs[i])
                }
                // The range is fixed when the loop starts, and removing from the end keeps earlier
                // indices stable; with seven tabs it removes indices 6, 5 and 4 in that order.
                for (i in subAccountTabs.size downTo 5) {
                    subAccountTabs.removeAt(i - 1)
                }
                subAccountTabs.add(4, Globals.SUBACCOUNT_TABS.MORE.value)
            } else {
                // Reset because Globals outlives this fragment, so a shorter tab set must not keep
                // overflow ids from an earlier build.
                Globals.MORE_PERMISSIONS = intArrayOf()
            }

            // Loop on the tabs and add the shown tabs to the pager
            for (tab in subAccountTabs) {
                // Home or Store
                if (tab == Globals.SUBACCOUNT_TABS.HOME.value) {
                    adapter.addFragment(SubHomeFragment(), getString(R.string.home))
                } else if (tab == Globals.SUBACCOUNT_TABS.STORE.value) {
                    adapter.addFragment(StoreFragment(), getString(R.string.store))

                } else if (tab == Globals.SUBACCOUNT_TABS.RECHARGE.value) {
                    // The recharge page is a blank placeholder with an empty title; what the user
                    // sees for this tab is rechargeLayout, which setCenter shows.
                    adapter.addFragment(EmptyFragment(), "")

                } else if (tab == Globals.SUBACCOUNT_TABS.TRANSACTION_LOG.value) {
                    adapter.addFragment(TransactionsLogFragment(), getString(R.string.transactionLog))

                } else if (tab == Globals.SUBACCOUNT_TABS.PRODUCT_LIST.value) {
                    adapter.addFragment(ProductListDiscountFragment(), getString(R.string.productDiscountsList))

                } else if (tab == Globals.SUBACCOUNT_TABS.REPORTS.value) {
                    adapter.addFragment(SalesReportFragment(), getString(R.string.more_reports))

                } else if (tab == Globals.SUBACCOUNT_TABS.SUPPORT.value) {
                    adapter.addFragment(SupportCenterFragment(), getString(R.string.more_resellers_support_center))

                } else if (tab == Globals.SUBACCOUNT_TABS.MORE.value) {
                    adapter.addFragment(MoreFragment(), getString(R.string.more))
                    // MORE is only ever added as the last id, so adapter page positions equal the
                    // indices in subAccountTabs, which setSubAccountTabs relies on when it styles
                    // getTabAt(index).
                    break
                }
            }

            // If there are tabs
            if (subAccountTabs.size > 0) {
                // Load view pager
                mBinding.viewPager.adapter = adapter
                // Swiping is disabled, so pages change only through tab taps or setCurrentItem,
                // and the tab listener stays the one place that updates selection state.
                mBinding.viewPager.isUserInputEnabled = false

                // Load indicator
                TabLayoutMediator(
                    mBinding.tabs, mBinding.viewPager,
                    false, false
                ) { tab: TabLayout.Tab, position: Int ->

                }.attach()

                // Load data to the pager and setup indicator
                setSubAccountTabs(subAccountTabs)
                // The mediator is attached before setSubAccountTabs runs because it creates one
                // tab per adapter page, and getTabAt needs those tabs; its configure lambda is
                // empty, so titles and icons come only from the custom views.
                Log.e(TAG, "setupPager: CURRENT_INDEX ${Globals.CURRENT_INDEX})")
                // Restores the page stored in Globals.CURRENT_INDEX without animation. The tab
                // listener is registered by now, so a non-zero index fires onTabSelected, which
                // recolours the tab, stores the index again and, on the recharge position, shows
                // the panel. Index 0 keeps the default colours set in setSubAccountTabs.
                mBinding.viewPager.setCurrentItem(Globals.CURRENT_INDEX, false)
            } else {
                // show empty fragment
                adapter.addFragment(EmptyFragment().apply {
                    arguments = Bundle().apply {
                        this.putBoolean("IS_EMPTY", false)
                    }
                }, "")
                mBinding.viewPager.adapter = adapter
                mBinding.viewPager.isUserInputEnabled = false

            }
        }
    }

    /**
     * Gives each mediator tab a custom_tab view with the title and icon for its id, sets the
     * initial colours and registers the selection listener. Expects subAccountTabs in adapter
     * order, because index i styles getTabAt(i).
     */
    private fun setSubAccountTabs(subAccountTabs: ArrayList<Int>) {
        Log.e(TAG, "setSubAccountTabs:$subAccountTabs ")
        // Tab variable
        var tabTitle: Int
        var tabIcon: Int

        // get permission code and group it with related tab title and icon
        if (subAccountTabs.size == 3)
            // showCenter becomes true for a three-tab bar with recharge in the middle, such as
            // [HOME, RECHARGE, STORE], and through the next check for a bar of five or more with
            // recharge at index 2.
            showCenter = subAccountTabs[1] == Globals.SUBACCOUNT_TABS.RECHARGE.value

        if (showCenter == false && subAccountTabs.size >= 5) {
            if (subAccountTabs[2] == Globals.SUBACCOUNT_TABS.RECHARGE.value) {
                showCenter = true
            }
        }

        subAccountTabs.forEachIndexed { index, tab ->
            when {
                // Home or Store
                tab == Globals.SUBACCOUNT_TABS.HOME.value -> {
                    tabTitle = R.string.home
                    tabIcon = R.drawable.home_tab
                }
                tab == Globals.SUBACCOUNT_TABS.STORE.value -> {
                    tabTitle = R.string.store
                    tabIcon = R.drawable.store_tab
                }
                tab == Globals.SUBACCOUNT_TABS.RECHARGE.value -> {
                    // Set from the final list, so every placement in setupPager, including the
                    // three-tab and single-tab cases, ends with the right recharge position.
                    centerTabIndex = index
                    tabTitle = R.string.recharge
                    tabIcon = R.drawable.plus_tab
                }
                tab == Globals.SUBACCOUNT_TABS.TRANSACTION_LOG.value -> {
                    tabTitle = R.string.transactionLog
                    tabIcon = R.drawable.log_tab
                }
                tab == Globals.SUBACCOUNT_TABS.PRODUCT_LIST.value -> {
                    tabTitle = R.string.productDiscountsList
                    tabIcon = R.drawable.bulleted_tab
                }
                tab == Globals.SUBACCOUNT_TABS.REPORTS.value -> {
                    tabTitle = R.string.more_reports
                    tabIcon = R.drawable.ic_reports
                }
                tab == Globals.SUBACCOUNT_TABS.SUPPORT.value -> {
                    tabTitle = R.string.supportTitle
                    tabIcon = R.drawable.ic_support_center
                }
                tab == Globals.SUBACCOUNT_TABS.MORE.value -> {
                    tabTitle = R.string.more
                    tabIcon = R.drawable.list_tab
                }
                else -> {
                    tabTitle = 0
                    tabIcon = 0
                }
            }

            // Tab custom view
            val v = LayoutInflater.from(activity as Context)
                .inflate(R.layout.custom_tab, null) as LinearLayout
            val linearLayout: LinearLayout = v.findViewById<LinearLayout>(R.id.mainTabLayout)
            // The tag carries the Int tab id, read before the name tab is reused below for the
            // TabLayout.Tab at the same index.
            linearLayout.tag = tab
            val tabText: TextView = v.findViewById<View>(R.id.txtTitle) as TextView
            tabText.text = getString(tabTitle)
            val tabIconAsset = v.findViewById<View>(R.id.image) as ImageView
            tabIconAsset.setImageResource(tabIcon)
            tabIconAsset.visibility = View.VISIBLE

            // Set custom view to tab
            val tab = mBinding.tabs.getTabAt(index)
            tab?.customView = v

            // set default selected customize
            if (index == 0) {
                // Tab 0 starts highlighted to match the pager's initial page; setupPager's later
                // setCurrentItem moves the highlight through the listener when another page is
                // restored.
                tabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                tabIconAsset.setColorFilter(ContextCompat.getColor(activity!!.applicationContext, R.color.colorAccent))
            } else {
                tabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                tabIconAsset.setColorFilter(ContextCompat.getColor(activity!!.applicationContext, R.color.textColorSecondary))
            }
        }

        mBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Every new selection requests the profile and, on success, posts ReloadBalance on
                // the default EventBus for its subscribers; reselecting a tab does not make this
                // request.
                AccountService.getProfile(object : OnServiceReturn() {
                    override fun onSuccess() {
                        // Reload balance
                        EventBus.getDefault().post(ReloadBalance())
                    }
                })

                // Runs right away without waiting for the profile request, so the highlight and
                // recharge panel update immediately.
                setSelectedTab(tab)
            }

            // Only colours are reset here; hiding or showing the recharge panel is left to
            // setSelectedTab for the newly selected tab.
            override fun onTabUnselected(tab: TabLayout.Tab) {

                // Reset the colors of the unselected tab
                val v = tab.customView as LinearLayout
                val tabText = v.findViewById<View>(R.id.txtTitle) as TextView
                val tabIconAsset = v.findViewById<View>(R.id.image) as ImageView
                tabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                tabIconAsset.setColorFilter(ContextCompat.getColor(activity!!.applicationContext, R.color.textColorSecondary))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                setSelectedTab(tab)
            }
        })
    }

    /**
     * Public entry point for selecting a tab. The tab must be non-null and already carry a custom
     * view from setSubAccountTabs, or the non-null assertion and the cast throw. Storing the
     * position in Globals.CURRENT_INDEX lets the next setupPager reopen the same page.
     */
    fun setSelectedTab(tab: TabLayout.Tab?) {
        lastSelectedTabIndex = tab!!.position
        Globals.CURRENT_INDEX = tab.position
        val v = tab.customView as LinearLayout
        val tabText = v.findViewById<View>(R.id.txtTitle) as TextView
        val tabIconAsset = v.findViewById<View>(R.id.image) as ImageView
        tabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        tabIconAsset.setColorFilter(ContextCompat.getColor(activity!!.applicationContext, R.color.colorAccent))

        // The recharge position sets IS_CENTER_SELECTED and shows the panel; any other position
        // hides rechargeLayout and clears the flag, so leaving the recharge tab through a
        // selection always closes the panel.
        if (centerTabIndex == tab.position) {
            Globals.IS_CENTER_SELECTED = true
            setCenter()
        } else {
            mBinding.rechargeLayout.visibility = View.GONE
            Globals.IS_CENTER_SELECTED = false
        }
    }

    /**
     * Shows rechargeLayout through Utils.slideAnimation with zero duration, then finds the
     * recharge tab by its title text rather than by centerTabIndex. If no title matches, only the
     * panel is shown. Every tab needs a custom view, or the non-null assertion throws.
     */
    private fun setCenter() {
        Utils.slideAnimation(mBinding.rechargeLayout, Globals.SlideDirection.UP, duration = 0)

        // Select recharge tab
        for (index in 0 until mBinding.tabs.tabCount) {
            val tab = mBinding.tabs.getTabAt(index)
            val v = tab!!.customView as LinearLayout
            val tabText: TextView = v.findViewById<View>(R.id.txtTitle) as TextView
            if (tabText.text == getString(R.string.recharge)) {
                // Moving the pager makes the mediator select that tab, so the listener runs
                // setSelectedTab and stores the new index; when the page is already current,
                // nothing further fires.
                mBinding.viewPager.setCurrentItem(index)
                break
            }
        }
    }

    fun setCenterTabBarLayout() {
    }

    // region API
    private fun setupViewModel() {
        mBinding.recharge.findViewById<Button>(R.id.btnRetry).setOnClickListener {
            // Retry reloads when the cached list is missing or empty. Otherwise the cached methods are
            // rebound and the error panel is hidden.
            if (viewModel != null && viewModel?.mutableLiveData?.value.isNullOrEmpty()) {
                loadRechargeMethods()
            } else {
                mBinding.recharge.setRechargeMethods(viewModel?.mutableLiveData?.value!!)
                mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility =
                    View.GONE
            }
        }
        // The view model and its two observers are created only on the first call; later calls
        // only replace the retry listener and reload. The observers use the activity as lifecycle
        // owner, so they stay registered beyond this fragment until cleanUp removes them.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(RechargeMethodsViewModel::class.java)
            viewModel?.mutableLiveData?.observe(requireActivity()) {
                // Each emitted list is bound to the recharge view, and any error panel left by an
                // earlier failure is hidden.
                mBinding.recharge.setRechargeMethods(it!!)
                mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility =
                    View.GONE
            }
            viewModel?.mutableErrorLiveData?.observe(requireActivity()) {
                Log.e(TAG, "setupViewModel: SERVERRRR ${it.errorCode}")
                // errorCode is a String compared with each ErrorType value turned into text; a
                // code matching none of these branches changes nothing on screen.
                when {
                    it.errorCode == Globals.ErrorType.Server.value.toString() || it.errorCode == Globals.ErrorType.Unknown.value.toString() -> {
                        Log.e(TAG, "setupViewModel: SERVERRRR")
                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility =
                            View.VISIBLE
                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError)
                            .findViewById<TextView>(R.id.txtError).text = getString(R.string.err_server)
                    }
                    it.errorCode == Globals.ErrorType.Auth.value.toString() -> {
                        // An auth failure shows a dialog, and its finish callback runs
                        // Utils.deleteUserData and then Utils.loadHome with the hosting activity.
                        Utils.showErrorDialog(requireContext(),
                            getString(R.string.err_unauthorized), object : OnFinishListener {
                                override fun onFinish() {
                                    Utils.deleteUserData()
                                    Utils.loadHome(activity as Activity)
                                }
                            })
                    }
                    it.errorCode == Globals.ErrorType.Network.value.toString() -> {
                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility =
                            View.VISIBLE
                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError)
                            .findViewById<TextView>(R.id.txtError).text = getString(R.string.err_internet)
                    }
                    it.errorCode == Globals.ErrorType.Empty.value.toString() -> {
                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility =
                            View.VISIBLE
                        mBinding.recharge.findViewById<Button>(R.id.btnRetry).visibility = View.GONE
                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError)
                            .findViewById<TextView>(R.id.txtError).text = getString(R.string.no_data)
                    }
                }
            }
        }

        // Check internet connection
        loadRechargeMethods()
    }

    /**
     * Checks connectivity first: offline, no request is made and the internet message is shown
     * directly. Online, getRechargeMethods runs on the IO dispatcher, and its result reaches the
     * UI only through the LiveData observers registered in setupViewModel. Needs the fragment
     * attached, since requireContext throws otherwise.
     */
    fun loadRechargeMethods() {
        if (Connection.isInternetAvailable(requireContext())) {
            // The launched Job is kept for cancellation in cleanUp; each call overwrites the
            // reference with the newest job.
            job = CoroutineScope(Dispatchers.IO).launch {
                viewModel?.getRechargeMethods()
            }
        } else {
            mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility =
                View.VISIBLE
            mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError)
                .findViewById<TextView>(R.id.txtError).text = getString(R.string.err_internet)
        }
    }
    // endregion

    // region Clean up
    override fun onDestroy() {
        // cleanUp runs before super.onDestroy while the fragment is still attached, which the
        // requireActivity calls inside it need.
        cleanUp()
        super.onDestroy()
    }

    private fun cleanUp() {
        job?.cancel()
        // The observers were registered with the activity as owner, so they are removed by that
        // same owner; otherwise they would keep updating this fragment's binding after it is
        // destroyed.
        viewModel?.mutableLiveData?.removeObservers(requireActivity())
        viewModel?.mutableErrorLiveData?.removeObservers(requireActivity())
        viewModel?.clear()
    }
    // endregion
}
