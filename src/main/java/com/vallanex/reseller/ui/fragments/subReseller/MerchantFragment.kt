/*
 * Shows the merchants of one category passed in through the fragment arguments: a header with the
 * category's logo and name, an HTML description, and a grid of merchants. onCreate reads the
 * arguments. onCreateView then builds the binding, points the retry action at loadData, and runs
 * setupUI before setupViewModel. loadData asks the view model, on an IO coroutine, for the top
 * merchants and then for either the top child merchants or the plain merchant list. The results
 * come back through LiveData observers, which hide the loader and either refill the grid or pick
 * an error screen. Tapping a merchant navigates to the product screen.
 */
package com.vallanex.reseller.ui.fragments.subReseller

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Category
import com.vallanex.reseller.data.models.Merchant
import com.vallanex.reseller.data.viewModels.PurchaseViewModel
import com.vallanex.reseller.databinding.FragmentMerchantBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.interfaces.SimpleRetryPress
import com.vallanex.reseller.ui.adapters.MerchantAdapter
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.UlTagHandler
import com.vallanex.reseller.utilities.Utils
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MerchantFragment : BaseNetworkFragment() {

    companion object {
        private const val TAG = "MerchantFragment"
    }

    private var viewModel: PurchaseViewModel? = null
    private lateinit var mAdapter: MerchantAdapter
    /**
     * Replaced by each list the view model posts. The click handler indexes into it by adapter
     * position, so it must be the same list the adapter shows.
     */
    private var merchants: ArrayList<Merchant> = ArrayList()
    private var loader: LoaderDialog? = null
    private lateinit var mBinding: FragmentMerchantBinding
    /**
     * Set only in onCreate from CATEGORY_DATA. Every setup step and both loads read it, so without
     * that argument these reads fail on the uninitialized lateinit.
     */
    private lateinit var category: Category
    /**
     * Size of the top merchant list from liveData. It stays 0 until that result arrives and is
     * passed unchanged to the product screen.
     */
    private var homeMerchantLength = 0
    /**
     * Chooses which category list loadData requests; it defaults to false when the argument is
     * absent.
     */
    private var isTopMerchant = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            category = it.getSerializable("CATEGORY_DATA") as Category
            isTopMerchant = it.getBoolean("IS_TOP_MERCHANT", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant, container, false)
        // Assigned before the base onCreateView is called, so that call already sees the main
        // layout as viewToReplace.
        viewToReplace = mBinding.layoutMain
        super.onCreateView(inflater, container, savedInstanceState)

        setListener(object : SimpleRetryPress() {
            override fun onRetryPressed() {
                // Retry reruns the whole load, including showing the loader again.
                loadData()
            }
        })

        // setupUI must come first, because the merchant observer calls mAdapter.setList, and
        // mAdapter is a lateinit created in setupRecyclerView.
        setupUI()
        setupViewModel()

        return mBinding.root
    }


    @SuppressLint("CheckResult")
    fun setupUI() {
        setupHeader()
        setupDescription()
        setupRecyclerView()
    }


    private fun setupHeader() {
        val imgUrl = category.imagePath
        // Glide is started only for a non-null imagePath. Otherwise rImgLogo is null and the logo
        // is cleared with resource 0.
        val rImgLogo = imgUrl?.let {
            Glide.with(requireContext()).load(it).into(mBinding.toolbar.imgLogo)
        }

        if (rImgLogo == null) {
            mBinding.toolbar.imgLogo.setImageResource(0)
        }

        mBinding.toolbar.txtTitle.visibility = View.VISIBLE
        mBinding.toolbar.txtTitle.text = category.name


        mBinding.toolbar.btnBack.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }
    }


    private fun setupDescription() {
        if (category.description.isNotEmpty()) {
            // The length counts the raw HTML, tags included. A 300 character text starts clipped
            // to four lines with a See more button that, once pressed, removes the limit and hides
            // itself. A 200 character text shows in full with no button.
            if (category.description.length > 250) {
                mBinding.txtDescription.maxLines = 4

                mBinding.btnSeeMore.setOnClickListener {
                    mBinding.txtDescription.maxLines = Integer.MAX_VALUE
                    mBinding.btnSeeMore.visibility = View.GONE
                }
                mBinding.btnSeeMore.visibility = View.VISIBLE
            } else {
                mBinding.btnSeeMore.visibility = View.GONE
            }

            // API 24 and above use the compact mode overload; both branches pass UlTagHandler as
            // the tag handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBinding.txtDescription.text = Html.fromHtml(
                    category.description,
                    Html.FROM_HTML_MODE_COMPACT,
                    null,
                    UlTagHandler()
                )
            } else {
                @Suppress("DEPRECATION")
                mBinding.txtDescription.text = Html.fromHtml(category.description, null, UlTagHandler())
            }
        } else {
            // An empty description hides the whole description block.
            mBinding.layoutDescription.visibility = View.GONE
        }
    }


    private fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            resources.getInteger(R.integer.merchant_span)
        )
        // The adapter starts with the still-empty list and is refilled through setList; the empty
        // trailing lambda leaves that callback doing nothing.
        mAdapter = MerchantAdapter(requireContext(), merchants) {}
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnClickListener(object : OnFinishWithPosition {
            override fun onFinish(position: Int) {
                val data = Bundle()
                // Here CATEGORY_DATA holds only the category id as an Int, while this fragment
                // reads the same key as a serializable Category.
                data.putInt("CATEGORY_DATA", category.id)
                data.putInt("homeMerchantLength", homeMerchantLength)
                data.putSerializable("MERCHANT_DATA", merchants[position])
                Navigation.findNavController(mBinding.recyclerView).navigate(R.id.action_merchantFragment_to_productFragment, data)
            }
        })
    }


    fun setupViewModel() {
        // The null check prevents registering the observers twice when onCreateView runs again on
        // the same instance, such as on return from the back stack. loadData still runs every
        // time.
        if (viewModel == null) {
            viewModel = PurchaseViewModel()
            // These observers are tied to the activity's lifecycle, not the fragment's, so they
            // can outlive this view. onDestroy removes all three.
            viewModel?.mutableMerchantList?.observe(requireActivity(), Observer {
                hideLoader()
                merchants = it
                mAdapter.setList(merchants)
            })

            viewModel?.liveData?.observe(requireActivity(), Observer {
                // A null merchants field leaves the previous count in place.
                it.merchants?.let { topMerchants ->
                    homeMerchantLength = topMerchants.size
                }
            })

            viewModel?.mutableErrorMerchantList?.observe(requireActivity(), Observer {
                hideLoader()
                val error = it.errorCode
                // Error codes are compared as strings with each ErrorType value. An auth error
                // deletes the user data and reloads home, an empty result shows the no-data
                // screen, a network error shows the offline screen, and any other code shows the
                // exception screen.
                when {
                    error == Globals.ErrorType.Auth.value.toString() -> {
                        Utils.deleteUserData()
                        Utils.loadHome(requireActivity(), true)
                    }
                    error == Globals.ErrorType.Empty.value.toString() -> {
                        showNoData(getString(R.string.no_data))
                    }
                    error == Globals.ErrorType.Network.value.toString() -> {
                        showInternetOff()
                    }
                    else -> {
                        showException()
                    }
                }
            })
        }
        loadData()
    }


    @SuppressLint("CheckResult")
    fun loadData() {
        showLoader()
        // Without a connection, no request is made: the loader is dismissed at once and the
        // offline screen shown.
        if (Connection.isInternetAvailable(requireContext())) {
            CoroutineScope(Dispatchers.IO).launch {
                // The top merchant request is called first in the same coroutine; its result only
                // feeds homeMerchantLength.
                viewModel?.getTopMerchant()


                if (isTopMerchant) {
                    viewModel?.getTopChildMerchant(category.id)
                } else {
                    viewModel?.getMerchantList(category.id)
                }
            }
        } else {
            hideLoader()
            showInternetOff()
        }
    }


    private fun showLoader() {
        hideAll()
        // The dialog is created on the first load and reused for later ones.
        if (loader == null) loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader?.let {
            it.show()
        }
    }


    private fun hideLoader() {
        hideAll()
        // Dismisses only a showing dialog, so a result that arrives when no loader is visible
        // leaves the dialog untouched.
        if (loader != null && loader!!.isShowing)
            loader?.dismiss()
    }


    override fun onDestroy() {
        super.onDestroy()
        viewModel?.mutableMerchantList?.removeObservers(requireActivity())
        viewModel?.mutableErrorMerchantList?.removeObservers(requireActivity())
        viewModel?.liveData?.removeObservers(requireActivity())
    }

}
