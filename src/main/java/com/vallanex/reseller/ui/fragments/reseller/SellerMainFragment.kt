/*
 * Runs a five-tab bottom navigation bound to a ViewPager2 with swiping turned off, where the
 * middle tab (index 2) is not a real page but a toggle that slides a recharge panel up or down
 * over the content. setupPager builds the pages, then setTabs builds custom tab views and attaches
 * the selection listener. Tab selection, the center toggle and setCenter share
 * lastSelectedTabIndex, the layoutCenter tag ("0" closed, "1" open) and the Globals flags
 * IS_CENTER_SELECTED and CURRENT_INDEX, which outlive the view and restore it when it is
 * recreated. setupViewModel routes recharge-method and error LiveData into the panel, and
 * loadRechargeMethods starts the fetch.
 */
package com.vallanex.reseller.ui.fragments.reseller

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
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
import com.vallanex.reseller.busEvents.ReloadTransactionsLogWithBundle
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.data.viewModels.RechargeMethodsViewModel
import com.vallanex.reseller.databinding.FragmentSellerMainBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.adapters.ViewPagerAdapter
import com.vallanex.reseller.ui.fragments.MoreFragment
import com.vallanex.reseller.ui.fragments.common.ProductListDiscountFragment
import com.vallanex.reseller.ui.fragments.common.TransactionsLogFragment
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

class SellerMainFragment : Fragment() {

    companion object {
        private const val TAG = "SellerMainFragment"
    }

    private lateinit var mBinding: FragmentSellerMainBinding
    private lateinit var mPagerAdapter: ViewPagerAdapter
    /**
     * Holds -1 until setTabs reads the TabLayout's selected position while building tab 2; after
     * that it holds the position of every tab passed to setSelectedTab. setCenter dims this tab,
     * and closing the panel reselects it.
     */
    private var lastSelectedTabIndex = -1

    /**
     * Indexed in parallel with navLabels and with the page order in setupPager. setTabs calls
     * getTabAt(i)!! for each index, so an array longer than the page count throws.
     */
    private val mTabIcons = intArrayOf(
            R.drawable.home_tab,
            R.drawable.log_tab,
            R.drawable.plus_tab,
            R.drawable.bulleted_tab,
            R.drawable.list_tab
    )

    private val navLabels = intArrayOf(
            R.string.home,
            R.string.transactionLog,
            R.string.recharge,
            R.string.productList,
            R.string.more
    )

    //ViewModel properties
    private var viewModel: RechargeMethodsViewModel? = null
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_seller_main,
                container,
                false
        )

        //pager setup
        setupPager()

        //view model setup
        setupViewModel()

        Log.e(TAG, "onCreateView: ${Globals.IS_CENTER_SELECTED} $lastSelectedTabIndex")

        // Reopens the panel if it was open when the previous view was destroyed. This must run
        // after setupPager, because setCenter reads the tab at lastSelectedTabIndex.
        if (Globals.IS_CENTER_SELECTED) {
            setCenter()
        }

        return mBinding.root
    }

    private fun setupPager() {
        mPagerAdapter = ViewPagerAdapter(this)
        mPagerAdapter.addFragment(HomeFragment(), getString(R.string.home))
        mPagerAdapter.addFragment(TransactionsLogFragment(), getString(R.string.transactionLog))
        // Occupies index 2 so page indices match tab indices even though the center tab only
        // toggles the panel.
        mPagerAdapter.addFragment(EmptyFragment(), getString(R.string.productList))
        mPagerAdapter.addFragment(ProductListDiscountFragment(), getString(R.string.productList))
        mPagerAdapter.addFragment(MoreFragment(), getString(R.string.more))
        mBinding.viewPager.adapter = mPagerAdapter
        // With swiping off, pages change only through tab selection or setCurrentItem.
        mBinding.viewPager.isUserInputEnabled = false

        // autoRefresh and smoothScroll are both off, and the configure callback is empty because
        // setTabs installs custom views afterwards. attach creates one tab per adapter page, so it
        // must run before setTabs calls getTabAt.
        TabLayoutMediator(
                mBinding.tabs,
                mBinding.viewPager,
                false,
                false
        ) { _, _ -> }.attach()

        setTabs()

        // Runs after the listener is registered in setTabs, so restoring a nonzero index fires
        // onTabSelected. setSelectedTab only ever stores positions other than 2 here.
        mBinding.viewPager.setCurrentItem(Globals.CURRENT_INDEX, false)
    }

    private fun setTabs() {

        for (i in mTabIcons.indices) {

            val tabLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.custom_tab, null) as LinearLayout
            val customTabLabel = tabLayout.findViewById<TextView>(R.id.txtTitle)
            customTabLabel.text = getString(navLabels[i])
            val tabIcon = tabLayout.findViewById<ImageView>(R.id.image)
            tabIcon.setImageResource(mTabIcons[i])
            tabIcon.visibility = View.VISIBLE
            mBinding.tabs.getTabAt(i)!!.customView = tabLayout

            when (i) {

                // Only tab 0 is given the accent color at build time, whatever CURRENT_INDEX is.
                0 -> {
                    customTabLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                    tabIcon.setColorFilter(ContextCompat.getColor(activity?.applicationContext!!, R.color.colorAccent))
                }

                // The center tab hides its own icon and label. The visible center control is
                // layoutCenter with imgCenter and txtRecharge, and its clicks go to
                // showHideRecharge.
                2 -> {
                    lastSelectedTabIndex = mBinding.tabs.selectedTabPosition
                    tabIcon.visibility = View.GONE
                    customTabLabel.visibility = View.GONE
                    setCenterTabBarLayout()
                }

                else -> {
                    customTabLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                }
            }
        }

        mBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Every selection, but not a reselection, requests the profile and posts
                // ReloadBalance only when that request succeeds.
                AccountService.getProfile(object : OnServiceReturn() {
                    override fun onSuccess() {
                        EventBus.getDefault().post(ReloadBalance()) //Reloads Balance
                    }
                })

                setSelectedTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                val customView = tab!!.customView as LinearLayout
                val customTabLabel = customView.findViewById<TextView>(R.id.txtTitle)
                val tabIcon = customView.findViewById<ImageView>(R.id.image)

                // A deselected center tab keeps its colors. Leaving any other tab dims it and
                // resets the center control to the plus icon and secondary text.
                if (tab.position != 2) {
                    mBinding.imgCenter.setImageResource(R.drawable.plus_tab)
                    mBinding.txtRecharge.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                    customTabLabel.setTextColor(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.textColorSecondary
                            )
                    )
                    tabIcon.setColorFilter(
                            ContextCompat.getColor(
                                    activity?.applicationContext!!,
                                    R.color.textColorSecondary
                            )
                    )

                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

                setSelectedTab(tab)
            }
        })
    }

    /**
     * Called only for tab 2 while setTabs builds the tabs.
     */
    fun setCenterTabBarLayout() {

        mBinding.layoutCenter.setOnClickListener { showHideRecharge() }
    }

    fun showHideRecharge() {

        // Tag "0" opens the panel. Any other tag, including one never set, counts as open, so the
        // click closes it: the flag is cleared and setSelectedTab reselects the last tab, which
        // slides the panel down and writes "0" back.
        if (mBinding.layoutCenter.tag == "0") {

            setCenter()

        } else {

            Globals.IS_CENTER_SELECTED = false
            setSelectedTab(mBinding.tabs.getTabAt(lastSelectedTabIndex))

        }
    }

    /**
     * Sets the flag and the tag to "1", slides the panel up, dims the previously selected tab and
     * switches the center control to the close icon with accent text.
     */
    private fun setCenter() {

        Globals.IS_CENTER_SELECTED = true

        Utils.slideAnimation(
                mBinding.rechargeLayout,
                Globals.SlideDirection.UP,
                Globals.SlideType.SHOW
        )

        mBinding.layoutCenter.tag = "1"

        // lastSelectedTabIndex must name an existing tab here; with -1 or an out-of-range index,
        // getTabAt returns null and the !! throws.
        val customView = mBinding.tabs.getTabAt(lastSelectedTabIndex)!!.customView as LinearLayout
        val customTabLabel = customView.findViewById<TextView>(R.id.txtTitle)
        val tabIcon = customView.findViewById<ImageView>(R.id.image)
        customTabLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
        tabIcon.setColorFilter(
                ContextCompat.getColor(activity?.applicationContext!!, R.color.textColorSecondary)
        )

        // Resetting rotation first makes the spin always start from a known angle. The animation
        // turns from -90 to 0 degrees about the icon's center over 1500 ms, and fillAfter keeps
        // its final frame.
        mBinding.imgCenter.rotation = 0f
        mBinding.imgCenter.setImageResource(R.drawable.close_tab)
        mBinding.txtRecharge.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        val set = AnimationSet(true)
        set.interpolator = DecelerateInterpolator()
        set.fillAfter = true
        set.isFillEnabled = true
        var animation: Animation = RotateAnimation(
                -90.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 1500
        animation.fillAfter = true
        set.addAnimation(animation)
        mBinding.imgCenter.startAnimation(set)
    }

    /**
     * Closes the panel if the tag says it is open, then records the tab. Only positions other than
     * 2 update CURRENT_INDEX, reset the center control, set the tag to "0" and get the accent
     * color.
     */
    fun setSelectedTab(tab: TabLayout.Tab?) {

        if (mBinding.layoutCenter.tag != "0") {

            Globals.IS_CENTER_SELECTED = false
            Utils.slideAnimation(
                    mBinding.rechargeLayout,
                    Globals.SlideDirection.DOWN,
                    Globals.SlideType.HIDE
            )
        }

        lastSelectedTabIndex = tab!!.position

        Log.e(TAG, "setSelectedTab: $lastSelectedTabIndex")

        val customView = tab.customView as LinearLayout
        val customTabLabel = customView.findViewById<TextView>(R.id.txtTitle)
        val tabIcon = customView.findViewById<ImageView>(R.id.image)

        if (tab.position != 2) {

            Globals.CURRENT_INDEX = tab.position
            mBinding.imgCenter.setImageResource(R.drawable.plus_tab)
            mBinding.txtRecharge.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))

            mBinding.layoutCenter.tag = "0"

            customTabLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            tabIcon.setColorFilter(
                    ContextCompat.getColor(
                            activity?.applicationContext!!,
                            R.color.colorAccent
                    )
            )

            if (tab.position == 1) {

                // Asks the adapter to rebind its pages each time the log tab is selected or
                // reselected.
                mPagerAdapter.notifyDataSetChanged()

            }

        } else {

            customTabLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        }
    }

    private fun setupViewModel() {

        // Retry shows the cached list and hides the error if the view model holds a non-empty
        // list. Otherwise it fetches again. It does nothing while viewModel is null.
        mBinding.recharge.findViewById<Button>(R.id.btnRetry).setOnClickListener {

            if (viewModel != null) {

                if (viewModel?.mutableLiveData != null &&
                        viewModel?.mutableLiveData?.value != null &&
                        !(viewModel?.mutableLiveData?.value?.size == 0)) {

                    mBinding.recharge.setRechargeMethods(viewModel?.mutableLiveData?.value!!)
                    mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility = View.GONE

                } else {

                    loadRechargeMethods()
                }
            }
        }

        // Initialize ViewModel
        if (viewModel == null) {

            //view model setup
            viewModel = ViewModelProvider(this).get(RechargeMethodsViewModel::class.java)


            // Setup live data observers
            viewModel?.mutableLiveData?.observe(requireActivity(), { rechargeMethods ->

                mBinding.recharge.setRechargeMethods(rechargeMethods!!)
                // Each emitted list replaces the panel content and hides the error. A null
                // emission throws at the !!.
                mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility = View.GONE
            })


            // Both observers use the activity as lifecycle owner, so they stay active after this
            // fragment is gone until cleanUp removes them.
            viewModel?.mutableErrorLiveData?.observe(requireActivity(), { error ->
                //error handling here

                Log.e(TAG, "setupViewModel: SERVERRRR ${error.errorCode}")

                // Error codes are compared as strings of the ErrorType values. Server and Unknown
                // share one message. Auth shows a dialog whose dismissal deletes user data and
                // loads home. Network shows the internet message. Empty also hides the retry
                // button. Any other code leaves the UI unchanged.
                when {
                    error.errorCode == Globals.ErrorType.Server.value.toString() || error.errorCode == Globals.ErrorType.Unknown.value.toString() -> {

                        Log.e(TAG, "setupViewModel: SERVERRRR")

                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility = View.VISIBLE
                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError)
                                .findViewById<TextView>(R.id.txtError).text = getString(R.string.err_server)

                    }

                    error.errorCode == Globals.ErrorType.Auth.value.toString() -> {

                        Utils.showErrorDialog(requireContext(), getString(R.string.err_unauthorized), object : OnFinishListener {
                            override fun onFinish() {
                                Utils.deleteUserData()
                                Utils.loadHome(activity)
                            }
                        })

                    }


                    error.errorCode == Globals.ErrorType.Network.value.toString() -> {

                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility = View.VISIBLE
                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError)
                                .findViewById<TextView>(R.id.txtError).text = getString(R.string.err_internet)

                    }

                    error.errorCode == Globals.ErrorType.Empty.value.toString() -> {

                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility = View.VISIBLE
                        mBinding.recharge.findViewById<Button>(R.id.btnRetry).visibility = View.GONE
                        mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError)
                                .findViewById<TextView>(R.id.txtError).text = getString(R.string.no_data)

                    }
                }

            })
        }

        // Runs on every onCreateView, even when the view model already exists.
        loadRechargeMethods()
    }

    /**
     * Offline, this shows the internet error without touching the view model. Online, the request
     * runs on the IO dispatcher in a scope not tied to the lifecycle, and results reach the UI
     * only through the observers. job is kept so cleanUp can cancel it.
     */
    fun loadRechargeMethods() {

        if (Connection.isInternetAvailable(requireContext())) {

            job = CoroutineScope(Dispatchers.IO).launch {
                viewModel?.getRechargeMethods()
            }

        } else {

            mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError).visibility = View.VISIBLE
            mBinding.recharge.findViewById<RelativeLayout>(R.id.layoutError)
                    .findViewById<TextView>(R.id.txtError).text = getString(R.string.err_internet)
        }
    }

    override fun onDestroy() {
        cleanUp()
        super.onDestroy()
    }

    /**
     * removeObservers(requireActivity()) removes every observer registered with the activity as
     * owner on these two LiveData, not only the ones added here.
     */
    private fun cleanUp() {
        job?.cancel()
        viewModel?.mutableLiveData?.removeObservers(requireActivity())
        viewModel?.mutableErrorLiveData?.removeObservers(requireActivity())
        viewModel?.clear()
    }


    /**
     * Detaching and reattaching the same adapter forces the pager to rebuild its pages. It then
     * moves to page 1, the transaction log, with the default animated scroll, and only then posts
     * the bundle through EventBus.
     */
    fun moveToTransLog(bundle: Bundle) {
        if (mBinding.viewPager.adapter != null)
            mBinding.viewPager.adapter = null
        mBinding.viewPager.adapter = mPagerAdapter
        mBinding.viewPager.setCurrentItem(1)
        mPagerAdapter.notifyDataSetChanged()
        EventBus.getDefault().post(ReloadTransactionsLogWithBundle(bundle))
    }
}
