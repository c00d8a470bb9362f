/*
 * Hosts the home screen. It fills a toolbar from the stored user, chooses which child fragment
 * goes into the main layout from the account type and permissions, and wires the toolbar's
 * notification and profile actions to dialogs and navigation. onCreate asks for storage permission
 * and registers with the default EventBus, and onDestroy unregisters; in between, a ReloadBalance
 * event refreshes the name, logo, balance and currency. Notifications are fetched into
 * notificationList, which the notification dialog reads when tapped. For sub-accounts,
 * checkPermissions, setHasPermissions and hasPurchasePermission read the enabled permissions of
 * CurrentUser's reseller to decide what is shown.
 */
package com.vallanex.reseller.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.busEvents.ReloadBalance
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.Notification
import com.vallanex.reseller.data.models.NotificationResponse
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.data.services.GeneralAPIs
import com.vallanex.reseller.databinding.FragmentMainBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.dialogs.NotificationDialog
import com.vallanex.reseller.ui.dialogs.ProfileDialog
import com.vallanex.reseller.ui.fragments.recharge.RechargeLogFragment
import com.vallanex.reseller.ui.fragments.reseller.EmptyFragment
import com.vallanex.reseller.ui.fragments.reseller.SellerMainFragment
import com.vallanex.reseller.ui.fragments.subReseller.SubSellerMainFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentMainBinding
    private val mBus = EventBus.getDefault()
    private var loader: LoaderDialog? = null
    /**
     * Cleared and refilled on each successful fetch, so a repeat replaces rather than appends; the
     * dialog shows whatever had arrived at tap time, possibly nothing.
     */
    val notificationList = ArrayList<Notification>()

    companion object {
        private const val TAG = "MainFragment"
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires; the result is ignored.
     */
    private val permReqLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        askForPermissions()
        // The guard keeps EventBus from rejecting a second registration of the same subscriber.
        if (!mBus.isRegistered(this)) mBus.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)

        setupToolBar()

        getNotification()

        // Once Globals.SETTINGS holds entries, later view creations skip the settings request.
        if(Globals.SETTINGS.size == 0)
            getSettings()

        return mBinding.root
    }

    private fun getSettings() {
        // When offline no request is made and, unlike getNotification, no error is shown.
        if(Connection.isInternetAvailable(requireContext())){
            GeneralAPIs.getSystemSettings(object : OnServiceReturn() {
                override fun onSuccess() {

                }

                override fun onFailed() {

                }

            })
        }
    }

    private fun askForPermissions() {
        // Only WRITE_EXTERNAL_STORAGE is checked, but the whole RechargeLogFragment.PERMISSIONS
        // array is requested when it is missing.
        if (
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permReqLauncher.launch(RechargeLogFragment.PERMISSIONS)
        }
    }

    private fun setupToolBar() {
        // With no stored user everything below is skipped: no toolbar text, no child fragment and
        // no click listeners.
        val user = Utils.getUserData()

        if(user != null){
            user.reseller?.let {
                var name = it.fullName
                // Keeps only the part before the first "@", so "abc@xyz" shows as "abc"; names
                // without "@" are unchanged.
                if (name.contains("@")) {
                    name = name.split("@")[0]
                }

                mBinding.toolbar.txtName.text = name
                Glide.with(requireContext()).load(Globals.whiteLabel?.logoPath).into(mBinding.toolbar.imgLogo)
                mBinding.toolbar.txtBalance.text = Utils.fmt(it.balance)
                mBinding.toolbar.txtCurrency.text = it.currentCurrency
            }

            // Sub-accounts that pass setHasPermissions get SubSellerMainFragment, other
            // sub-accounts get EmptyFragment, and every other account type gets
            // SellerMainFragment.
            if (user.accountType == Globals.Role.SubAccount.value) {
                // Search starts hidden and is shown, with the notification icon hidden, only when
                // an enabled PURCHASE permission exists.
                mBinding.toolbar.imgSearch.visibility = View.GONE
                if (setHasPermissions()) {
                    if (hasPurchasePermission()) {
                        mBinding.toolbar.imgSearch.visibility = View.VISIBLE
                        mBinding.toolbar.imgNotification.visibility = View.GONE
                        mBinding.toolbar.imgSearch.setOnClickListener{
                            Navigation.findNavController(mBinding.toolbar.imgSearch)
                                .navigate(R.id.action_mainFragment_to_SearchFragment)
                        }
                    }
                    val f = SubSellerMainFragment()

                    // The balance is shown only when the sub-account's permissions allow it
                    mBinding.toolbar.layoutBalance.visibility = View.GONE
                    // NO_LIMIT sub-accounts show the balance only with VIEW_MASTER_BALANCE
                    // enabled; every other type needs VIEW_PURCHASE_LIMIT enabled.
                    if (user.reseller?.subAccountDetailsDTO?.subResellerType == Globals.SubAccountType.NO_LIMIT.value) {
                        // Any enabled entry with the matching id counts here, whereas the branch
                        // below looks only at the first entry with that id.
                        if (user.reseller?.permissions?.filter { items ->
                                items.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value && items.enabled
                            }?.isNotEmpty() == true) {
                            mBinding.toolbar.layoutBalance.visibility = View.VISIBLE
                        } else {
                            mBinding.toolbar.layoutBalance.visibility = View.GONE
                        }
                    } else {
                        // The !! operators throw if reseller or its permissions are null;
                        // firstOrNull ignores later duplicates of the id.
                        if (user.reseller!!.permissions!!.firstOrNull { items -> items.id == Globals.PERMISSIONS_IDS.VIEW_PURCHASE_LIMIT.value }?.enabled == true) {
                            mBinding.toolbar.layoutBalance.visibility = View.VISIBLE
                        } else {
                            mBinding.toolbar.layoutBalance.visibility = View.GONE
                        }
                    }
                    // The child goes through the activity's fragment manager, and commit runs
                    // asynchronously after this method returns.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.mainLayout, f)?.commit()
                } else {
                    val f = EmptyFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("IS_EMPTY", false)

                    f.arguments = bundle
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.mainLayout, f)?.commit()
                }
            } else {
                val f = SellerMainFragment()
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.mainLayout, f)?.commit()
            }

            // The listener reads notificationList at tap time, so a fetch finishing later is still
            // reflected.
            mBinding.toolbar.imgNotification.setOnClickListener {
                NotificationDialog(requireContext(), notificationList
                ) {
                    Navigation.findNavController(mBinding.toolbar.imgNotification)
                        .navigate(R.id.action_go_to_notificationFragment)
                }.show()
            }

            mBinding.toolbar.layoutProfile.setOnClickListener {

                // A new dialog is built on every tap.
                val dialog = ProfileDialog(requireContext())
                dialog.setOnChangePasswordClicked(object : OnFinishListener {
                    override fun onFinish() {
                        val bundle = Bundle()
                        bundle.putInt("CHANGE_PASSWORD_TYPE", Globals.ChangePasswordType.Default.value)

                        // Here "it" is the tapped profile layout view from the outer click lambda,
                        // used to find the nav controller.
                        Navigation.findNavController(it)
                            .navigate(
                                R.id.action_mainFragment_to_changePasswordFragment2,
                                bundle
                            )
                    }

                })

                dialog.setOnExtraClicked(object : OnFinishWithPosition {
                    override fun onFinish(position: Int) {
                        val bundle = Bundle()

                        // The dialog's selected position is passed unchanged as MORE_EXTRA_TYPE.
                        bundle.putInt("MORE_EXTRA_TYPE", position)

                        Navigation.findNavController(mBinding.toolbar.toolbar)
                            .navigate(
                                R.id.action_mainFragment_to_moreExtraFragment,
                                bundle
                            )
                    }
                })

                dialog.setOnChangeLanguageClicked(object : OnFinishListener {
                    override fun onFinish() {
                        // Only the language action dismisses the dialog before navigating.
                        dialog.dismiss()
                        Navigation.findNavController(it)
                            .navigate(R.id.action_mainFragment_to_languageFragment)
                    }

                })

                dialog.setOnLogoutClicked(object : OnFinishListener {
                    override fun onFinish() {
                        logout()
                    }

                })
                dialog.show()
            }
        }
    }

     /**
      * Shows the sign-out loader first; on success it resets CURRENT_INDEX and IS_CENTER_SELECTED,
      * deletes the stored user and loads home, and offline it hides the loader and shows the
      * internet error.
      */
     fun logout() {
        showLoader()
        if(Connection.isInternetAvailable(requireContext())){
            AccountService.logout(object : OnServiceReturn() {
                override fun onSuccess() {
                    hideLoader()
                    Globals.CURRENT_INDEX = 0
                    Globals.IS_CENTER_SELECTED = false
                    Utils.deleteUserData()
                    Utils.loadHome(requireActivity())
                }

            })
        }else{
            hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    private fun getNotification() {
        CurrentUser.getInstance()?.oneSingleToken = "MjhkM2U0OWEtMDBlNC00MDYwLWI2MjktNDI1ZDI1NDA5NWUy"
        // When offline the list keeps its previous contents and an error dialog is shown.
        if(Connection.isInternetAvailable(requireContext()))
            AccountService.notification(object : OnServiceReturn() {
                override fun onSuccess(response: NotificationResponse) {
                    notificationList.clear()
                    notificationList.addAll(response.notifications)
                }
            })
        else
            Utils.showErrorDialog(requireContext(), R.string.err_internet)

    }

    private fun showLoader() {

        // Created once and reused; its text is the sign-out message because logout is its only
        // caller.
        if (loader == null)
            loader = LoaderDialog(requireContext(), getString(R.string.profile_signing_out))

        loader?.show()
    }

    private fun hideLoader() {
        loader?.let {
            // Dismisses only a showing dialog, so calling this with the loader already hidden does
            // nothing.
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Reads CurrentUser rather than Utils.getUserData; the !! throws if the user, reseller or
     * permissions are null. True when any enabled PURCHASE entry exists.
     */
    fun hasPurchasePermission(): Boolean{
        return CurrentUser.getInstance()?.reseller?.permissions?.filter {
            it.enabled && it.id == Globals.PERMISSIONS_IDS.PURCHASE.value
        }?.size!! > 0
    }

    /**
     * Needs at least one tab from checkPermissions and one enabled permission other than
     * VIEW_PRODUCT_DISCOUNT and VIEW_PURCHASE_LIMIT. With only VIEW_PURCHASE_LIMIT enabled,
     * checkPermissions is false, so this returns false; with only VIEW_REPORTS enabled, one tab
     * and one counted entry give true.
     */
    fun setHasPermissions(): Boolean {
        return if(checkPermissions()){
            (CurrentUser.getInstance()?.reseller?.permissions?.filter {
                it.enabled
                        && it.id != Globals.PERMISSIONS_IDS.VIEW_PRODUCT_DISCOUNT.value
                        && it.id != Globals.PERMISSIONS_IDS.VIEW_PURCHASE_LIMIT.value
            }?.size!! > 0)
        } else {
            false
        }
    }

    /**
     * Maps enabled permissions to sub-account tabs, PURCHASE adding both HOME and STORE; only the
     * list's size is used, so this is true when any of PURCHASE, VIEW_TRANSACTION_LOG,
     * VIEW_PRODUCT_LIST, VIEW_REPORTS, VIEW_SUPPORT_CENTER or RECHARGE is enabled.
     */
    fun checkPermissions(): Boolean {

        val allowedTabs = ArrayList<Int>()

        CurrentUser.getInstance()?.reseller?.permissions?.filter {
            it.enabled
        }!!.let {
            if(it.size > 0){
                if(it.any {
                        item -> item.id == Globals.PERMISSIONS_IDS.PURCHASE.value
                }){
                    allowedTabs.add(Globals.SUBACCOUNT_TABS.HOME.value)
                    allowedTabs.add(Globals.SUBACCOUNT_TABS.STORE.value)
                }

                if (it.any {
                        item -> item.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value
                })
                    allowedTabs.add(Globals.SUBACCOUNT_TABS.TRANSACTION_LOG.value)

                if (it.any {
                        item -> item.id == Globals.PERMISSIONS_IDS.VIEW_PRODUCT_LIST.value
                })
                    allowedTabs.add(Globals.SUBACCOUNT_TABS.PRODUCT_LIST.value)

                if (it.any {
                        item -> item.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value
                })
                    allowedTabs.add(Globals.SUBACCOUNT_TABS.REPORTS.value)

                if (it.any {
                        item -> item.id == Globals.PERMISSIONS_IDS.VIEW_SUPPORT_CENTER.value
                })
                    allowedTabs.add(Globals.SUBACCOUNT_TABS.SUPPORT.value)

                if (it.any {
                        item -> item.id == Globals.PERMISSIONS_IDS.RECHARGE.value
                })
                    allowedTabs.add(Globals.SUBACCOUNT_TABS.RECHARGE.value)
            }
        }

        return allowedTabs.size > 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        if (mBus.isRegistered(this)) {
            mBus.unregister(this)
        }
    }

    /**
     * Without a threadMode the handler runs on the posting thread; it repeats only the toolbar
     * text and logo part of setupToolBar, not the visibility rules or child fragment.
     */
    @Subscribe
    fun onEvent(event: ReloadBalance) {
        val user = Utils.getUserData()

        if(user != null){
            user.reseller?.let {
                var name = it.fullName
                if (name.contains("@")) {
                    name = name.split("@")[0]
                }

                mBinding.toolbar.txtName.text = name
                Glide.with(requireContext()).load(Globals.whiteLabel?.logoPath).into(mBinding.toolbar.imgLogo)
                mBinding.toolbar.txtBalance.text = Utils.fmt(it.balance)
                mBinding.toolbar.txtCurrency.text = it.currentCurrency
            }
        }
    }
}
