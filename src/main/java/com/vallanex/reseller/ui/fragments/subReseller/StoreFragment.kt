/*
 * Shows a list of categories fetched through PurchaseViewModel, and opens the merchant screen with
 * the chosen category when one is tapped. onCreateView inflates the binding, gives layoutMain to
 * the base class as viewToReplace, registers a retry listener that reloads, and then builds the
 * list and the view model in that order. setupViewModel creates the view model and its two
 * observers once, then calls loadData. loadData shows a loader and, when a connection is
 * available, requests categories on the IO dispatcher; results and errors come back only through
 * the observed LiveData.
 */
package com.vallanex.reseller.ui.fragments.subReseller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Category
import com.vallanex.reseller.data.viewModels.PurchaseViewModel
import com.vallanex.reseller.databinding.FragmentStoreBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.interfaces.SimpleRetryPress
import com.vallanex.reseller.ui.adapters.CategoryAdapter
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreFragment : BaseNetworkFragment() {
    private lateinit var mBinding: FragmentStoreBinding
    private lateinit var mAdapter: CategoryAdapter
    private var viewModel: PurchaseViewModel? = null
    private var loader: LoaderDialog? = null

    private var categories = ArrayList<Category>()

    companion object {
        private const val TAG = "StoreFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_store, container, false)
        viewToReplace = mBinding.layoutMain
        super.onCreateView(inflater, container, savedInstanceState)

        setListener(object : SimpleRetryPress() {
            override fun onRetryPressed() {
                loadData()
            }
        })
        // The list observer calls the lateinit mAdapter, so the adapter is built before the view
        // model and its observers are set up.
        setupRecyclerView()
        setupViewModel()
        return mBinding.root
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CategoryAdapter(requireContext(), categories)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnClickListener(object : OnFinishWithPosition {
            override fun onFinish(position: Int) {
                val bundle = Bundle()
                // The position indexes the current categories list; for example, tapping the third
                // row sends categories[2] under the key CATEGORY_DATA.
                bundle.putSerializable("CATEGORY_DATA", categories[position])
                val navController = Navigation.findNavController(mBinding.recyclerView)
                navController.navigate(R.id.action_mainFragment_to_merchantFragment, bundle)
            }
        })
    }

    fun setupViewModel() {
        // The null check keeps a single view model and a single pair of observers, so later calls
        // only reload the data.
        if (viewModel == null) {
            viewModel = PurchaseViewModel()

            // Both observers are bound to the fragment's lifecycle, and every
            // result or error path hides the loader.
            viewModel?.mutableCategoryList?.observe(this, { list ->
                hideLoader()
                // The field is replaced rather than filled in place, so the adapter learns of the
                // new list only through setList.
                categories = list
                mAdapter.setList(categories)
            })

            viewModel?.mutableErrorCategoryList?.observe(this, { error ->
                hideLoader()
                // errorCode is a string, so each ErrorType value is converted with toString before
                // the comparison; any code that matches none of them falls through to
                // showException.
                when (error.errorCode) {
                    Globals.ErrorType.Auth.value.toString() -> {
                        Utils.deleteUserData()
                        Utils.loadHome(requireActivity(), true)
                    }
                    Globals.ErrorType.Empty.value.toString() -> {
                        showNoData(getString(R.string.no_data))
                    }
                    Globals.ErrorType.Network.value.toString() -> {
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

    fun loadData() {
        // The loader appears before the connectivity check, so the offline branch has to hide it
        // again before showing the internet-off state.
        showLoader()
        if (Connection.isInternetAvailable(requireContext())) {
            CoroutineScope(Dispatchers.IO).launch {
                viewModel?.getCategoriesList()
            }
        } else {
            hideLoader()
            showInternetOff()
        }
    }

    private fun showLoader() {
        hideAll()
        // The dialog is created on the first load and reused on later loads.
        if (loader == null)
            loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader?.show()
    }

    private fun hideLoader() {
        hideAll()
        // If no dialog exists or it is already hidden, only hideAll takes effect.
        if (loader?.isShowing == true)
            loader?.dismiss()
    }
}
