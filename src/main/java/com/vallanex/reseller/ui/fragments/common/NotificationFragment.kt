/*
 * Shows the notification list in a RecyclerView, filled by a NotificationViewModel that this
 * fragment creates and keeps for itself. When the view is created, setupData first binds an
 * adapter to the notification list, then starts the request and observes the view model's two
 * LiveData fields, and finally sets up the toolbar. A success result is added to the list and the
 * adapter is refreshed. An error result is matched on its code to pick an error dialog. Both
 * observers use the activity as their lifecycle owner and are removed in onDestroy.
 */
package com.vallanex.reseller.ui.fragments.common

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Notification
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.databinding.FragmentNotificationBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.ui.adapters.NotificationAdapter
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import kotlinx.coroutines.Job

class NotificationFragment : Fragment() {


    private var viewModel: NotificationViewModel? = null
    private var job: Job? = null
    private lateinit var mBinding: FragmentNotificationBinding
    private var loader: LoaderDialog? = null
    private lateinit var notificationAdapter: NotificationAdapter
    lateinit var userInfo: UserInfo
    var amount: Double? = 0.0
    /**
     * The adapter is built around this same instance, and the success observer adds into it, so
     * the field must keep pointing at the list the adapter was given.
     */
    val notification = ArrayList<Notification>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notification,
            container,
            false
        )

        setupData()

        return mBinding.root
    }

    private fun setupData() {
        // setData must run before setupViewModel, because both observers use notificationAdapter,
        // a lateinit that only setData assigns.
        setData()
        setupViewModel()
        setupToolBar()
    }

    private fun setupToolBar() {
        mBinding.toolbar.txtTitle.text = getString(R.string.notification)
        mBinding.toolbar.toolbar.setBackgroundColor(ActivityCompat.getColor(requireContext(), R.color.colorWhite))
        mBinding.toolbar.btnClose.setOnClickListener {
            Utils.hideKeyboard(requireActivity())
            // Pops this fragment off the back stack of the nav controller found from the clicked
            // close button.
            Navigation.findNavController(it).popBackStack()
        }
    }
    fun setData() {
      // has mada
        Log.e("dd", isMadaAppInstalled().toString())
        notificationAdapter = NotificationAdapter(requireContext(), notification)
        mBinding.notificationsRecyclerView.adapter = notificationAdapter

    }

    private fun setupViewModel() {
        // The null check stops a second request and a second pair of observers when onCreateView
        // runs again on the same fragment instance. Only the adapter is rebuilt in that case, and
        // it is built over the list that already holds its items.
        if (viewModel == null) {
            viewModel = NotificationViewModel()

            // The request starts before the observers are attached. LiveData keeps its latest
            // value, so a result posted early is still delivered once observe is called.
            viewModel!!.getNotifications()

            viewModel!!.mutableNotificationList.observe(requireActivity())
            {
                hideLoader()
                // Adds to the list that the adapter reads, then notifies the adapter so every row
                // is rebound.
                notification.addAll(it.notifications)
                notificationAdapter.notifyDataSetChanged()
            }

            viewModel!!.mutableErrorList.observe(requireActivity()) {
                hideLoader()
                // Codes are compared as strings because the view model builds each ErrorMessage
                // code with ErrorType.value.toString(). A code with no branch here, such as Empty,
                // only hides the loader.
                when (it.errorCode) {
                    Globals.ErrorType.Server.value.toString(), Globals.ErrorType.Unknown.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_server)
                        )
                    }
                    Globals.ErrorType.Auth.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_unauthorized),
                            object : OnFinishListener {
                                // Runs when the unauthorized dialog finishes. Stored user data is
                                // deleted first, and then loadHome is called with the fragment's
                                // activity.
                                override fun onFinish() {
                                    Utils.deleteUserData()
                                    Utils.loadHome(
                                        activity
                                    )
                                }
                            })
                    }
                    Globals.ErrorType.Network.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_internet)
                        )
                    }
                    Globals.ErrorType.NOPermission.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.errorRechargePermission)
                        )
                    }
                }
            }
        }
    }

    fun showLoaderDialog() {

        // The dialog is created on first use and reused after that, so repeated calls show the
        // same instance.
        if (loader == null)
            loader =
                LoaderDialog(requireContext(), getString(R.string.loading))

        loader?.show()
    }


    private fun hideLoader() {
        // Dismisses the dialog only if it exists and is showing, so it is safe to call before any
        // loader has been created.
        if (loader != null && loader!!.isShowing)
            loader!!.dismiss()
    }

    override fun onDestroy() {
        job?.cancel()
        // The observers were registered with the activity as their owner, so they would outlive
        // this fragment unless removed here. removeObservers drops every observer that this
        // activity owns on each LiveData.
        viewModel?.mutableNotificationList?.removeObservers(requireActivity())
        viewModel?.mutableErrorList?.removeObservers(requireActivity())
        super.onDestroy()
    }
    fun isMadaAppInstalled(): Boolean {
        val packageManager: PackageManager = requireActivity().packageManager
        val isAppInstalled: Boolean
        // The package manager throws NameNotFoundException when the package is not installed, so
        // the catch turns that case into false.
        isAppInstalled = try {
            packageManager.getPackageInfo("com.surepay.mada", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return isAppInstalled
    }
}
