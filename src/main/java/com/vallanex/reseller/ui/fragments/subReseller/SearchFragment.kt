/*
 * Runs a product search screen in which the toolbar SearchView drives every query through
 * search(), which resets the shown list and then either keeps the intro layout or, once the query
 * reaches the minimum length, shows the results layout and asks ProductListViewModel for products.
 * Results and errors come back through LiveData observers registered once in setupViewModel, which
 * refill arrProducts and the ProductSearchAdapter. Tapping a row opens product details with that
 * product in the bundle. setupRecyclerView must run before setupViewModel and before any search,
 * because both the observers and search() call mAdapter.
 */
package com.vallanex.reseller.ui.fragments.subReseller

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.databinding.FragmentSearchBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.ui.adapters.ProductSearchAdapter
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.replaceName
import com.vallanex.reseller.utilities.Utils
import unnamed.CustomTypefaceSpan
import unnamed.ProductListViewModel

class SearchFragment : BaseNetworkFragment() {

    private lateinit var mBinding: FragmentSearchBinding
    private lateinit var mAdapter: ProductSearchAdapter
    private var pageIndex = 0
    /**
     * Backs the adapter and the row click handler; the results observer replaces this reference
     * with the list it receives, so clicks index whatever list was last handed to setItems.
     */
    private var arrProducts: ArrayList<Product> = arrayListOf()
    private var viewModel: ProductListViewModel? = null
    private var loader: LoaderDialog? = null
    private var searchText: String = ""
    /**
     * Minimum query length before a request is sent, 3 unless the settings say otherwise; with 3,
     * typing "ab" keeps the intro layout and "abc" starts a load.
     */
    private var searchCount = 3

    companion object {
        const val TAG = "SearchFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)

        // Assigned before super.onCreateView, so the value is already set when the base class's
        // onCreateView runs.
        viewToReplace = mBinding.mainLayout
        mBinding.searchDesc.text = replaceName(mBinding.searchDesc.text.toString())
        super.onCreateView(inflater, container, savedInstanceState)

        // Runs after the binding is inflated, because every setup step reads views from mBinding.
        setupUI()

        return mBinding.getRoot()
    }

    private fun setupUI() {
        setupToolBar()
        setupRecyclerView()
        setupViewModel()
        // If SETTINGS is empty or has no entry for the minimum-length key, searchCount keeps its
        // default; with several matching entries only the first one is used.
        if (Globals.SETTINGS.size > 0) {
            val searchKeywordSettings = Globals.SETTINGS.filter { systemSettings -> systemSettings.propertyKey == Globals.SETTING_KEYS.SEARCH_SUBACCOUNT_KEYWORD_MIN_LENGTH.value }
            if (searchKeywordSettings.isNotEmpty()) {
                searchCount = searchKeywordSettings[0].propertyValue.toInt()
                Log.e(TAG, "onCreateView: ${searchCount}")
            }
        }
    }

    /**
     * setupToolBar
     * <p>
     * this method is responsible for toolbar custom ui which used as search view with
     * handling click events for search queries, and common press and closing events on view
     */
    private fun setupToolBar() {
        mBinding.toolbar.imgBack.setOnClickListener { view -> Navigation.findNavController(view).popBackStack() }

        setSearchStyle()

        // Clears the default search button image, since the hint built in setSearchStyle already
        // carries its own search glyph.
        val imageView =
            mBinding.toolbar.searchView.findViewById(com.vallanex.reseller.R.id.search_button) as ImageView
        imageView.setImageDrawable(null)

        mBinding.toolbar.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // On submit the keyboard is hidden and focus dropped before searching; returning false
            // leaves the SearchView's own submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                Utils.hideKeyboard(requireActivity())
                mBinding.toolbar.searchView.clearFocus()
                search(query)
                return false
            }

            // Every keystroke triggers a new search, so short queries simply fall back to the
            // intro layout; setSearchStyle(false) switches the text to vertical-only centering
            // while the user types.
            override fun onQueryTextChange(query: String): Boolean {
                setSearchStyle(false)
                search(query)
                return true
            }
        })

        val closeBtn =
            mBinding.toolbar.searchView.findViewById<View>(com.vallanex.reseller.R.id.search_close_btn)
        // Empties the query without submitting, hides the keyboard, then calls search with an
        // empty string, which restores the centered hint style and the intro layout.
        closeBtn?.setOnClickListener { v ->
            mBinding.toolbar.searchView.setQuery("", false)
            Utils.hideKeyboard(requireActivity())
            mBinding.toolbar.searchView.clearFocus()
            search("")
        }
    }

    /**
     * setSearchStyle
     * <p>
     * this method is responsible for changing the search view style by having different
     * areas with different style, with each one using its font and style
     * <p>
     * the hint text uses the language font, followed by a fontAwesome search icon
     *
     * @param isCleared represents the status if search is cleared or not.
     */
    fun setSearchStyle(isCleared: Boolean = true) {
        // Gravity is fully centered when the field is cleared and only vertically centered while
        // typing.
        val text = mBinding.toolbar.searchView.findViewById<EditText>(R.id.search_src_text)
        text.gravity = if (isCleared) Gravity.CENTER else Gravity.CENTER_VERTICAL

        // On API 26 and above the font is read through resources.getFont, and on older versions
        // through ResourcesCompat; the language font is Roboto when Globals.lang is "en" and
        // Tajawal otherwise.
        val font = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            resources.getFont(if (Globals.lang == "en") R.font.roboto_regular else R.font.tajawal_regular)
        else ResourcesCompat.getFont(
            requireContext(),
            if (Globals.lang == "en") R.font.roboto_regular else R.font.tajawal_regular
        )

        val fontAwesome = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            resources.getFont(R.font.font_awesome_solid)
        else ResourcesCompat.getFont(
            requireContext(),
            R.font.font_awesome_solid
        )

        val searchIconUnicode = getString(R.string.ic_search_icon)
        val searchHintText = getString(R.string.productSearchHint)

        val builderIcon = SpannableStringBuilder(searchIconUnicode)
        val builderHintText = SpannableStringBuilder(searchHintText)

        // Each part gets its own typeface span covering its whole length, so the hint text and the
        // Font Awesome glyph render in different fonts within one hint; a null font fails at the
        // non-null assertion.
        builderIcon.setSpan(CustomTypefaceSpan("", fontAwesome!!), 0, searchIconUnicode.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        builderHintText.setSpan(CustomTypefaceSpan("", font!!), 0, searchHintText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        Utils.setAppearance(requireContext(), text, R.style.reg_small_font)

        // The hint is the hint text, a space and then the icon glyph, so the icon appears after
        // the words.
        text.hint = TextUtils.concat(builderHintText, " ", builderIcon)
        text.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
        text.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
    }


    /**
     * Both branches first empty the list and the adapter, so results from an earlier query are
     * never shown next to a new one.
     */
    private fun search(query: String) {
        if (query.isEmpty()) {
            setSearchStyle()
            searchText = ""
            arrProducts.clear()
            mAdapter.setItems(arrProducts)
            mBinding.layoutFirst.visibility = View.VISIBLE
            mBinding.layoutResult.visibility = View.GONE
        } else {
            mBinding.txtSearchTitle.text = getString(R.string.search_results_for)
            // searchText stays empty unless the query reaches searchCount, so a short query never
            // leaves an older term behind for loadData.
            searchText = ""
            arrProducts.clear()
            mAdapter.setItems(arrProducts)
            when {
                query.length >= searchCount -> {
                    pageIndex = 1
                    searchText = query
                    mBinding.layoutFirst.visibility = View.GONE
                    mBinding.layoutResult.visibility = View.VISIBLE
                    mBinding.txtSearch.text = "($query)"
                    loadData()
                }
                else -> {
                    mBinding.layoutResult.visibility = View.GONE
                    mBinding.layoutFirst.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * setupRecyclerView
     * <p>
     * this method is responsible for setup the recycler view on the screen
     */
    private fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = ProductSearchAdapter(requireContext(), arrProducts)
        mBinding.recyclerView.adapter = mAdapter
        // The position from the adapter indexes arrProducts, which holds the same list the adapter
        // was last given, and that product is put in the bundle under the key "PRODUCT_DATA".
        mAdapter.setOnClickListener(object : OnFinishWithPosition {
            override fun onFinish(position: Int) {
                val bundle = Bundle()
                bundle.putSerializable("PRODUCT_DATA", arrProducts[position])
                val navController = Navigation.findNavController(mBinding.recyclerView)
                navController.navigate(
                    R.id.action_go_to_productDetailsFragment,
                    bundle
                )
            }
        })
    }

    /**
     * setupViewModel
     * <p>
     * this method is responsible for implementing the viewmodel in this view
     * which responsible for the health, life cycle and logic of the view data.
     */
    private fun setupViewModel() {
        // The null check registers the observers only once; they are bound to the fragment's
        // lifecycle, so they stay active until the fragment is destroyed.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(ProductListViewModel::class.java)

            viewModel?.listMutableLiveData?.observe(this, Observer { list ->
                hideAll()
                // A non-empty list replaces arrProducts and the adapter contents; a null or empty
                // list only changes the title to the no-results text, and the list stays empty
                // because search() already cleared it.
                if (list != null && list.size > 0) {
                    arrProducts.clear()
                    arrProducts = list
                    mAdapter.setItems(arrProducts)
                } else
                    mBinding.txtSearchTitle.text = getString(R.string.no_results_found)
            })

            // Error codes are compared as the string form of each ErrorType value; Server and
            // Unknown show the exception view, Auth shows a dialog that deletes the user data and
            // goes home, Network shows the offline view, Empty shows no results, and any other
            // code is ignored.
            viewModel?.listMutableErrorLiveData?.observe(this, Observer { errorMsg ->
                if (errorMsg.errorCode == Globals.ErrorType.Server.value.toString() || errorMsg.errorCode == Globals.ErrorType.Unknown.value.toString())
                    showException()
                else if (errorMsg.errorCode == Globals.ErrorType.Auth.value.toString()) {
                    Utils.showErrorDialog(
                        requireContext(),
                        getString(R.string.err_unauthorized),
                        object : OnFinishListener {
                            override fun onFinish() {
                                Utils.deleteUserData()
                                Utils.loadHome(activity as Activity)
                            }
                        })
                } else if (errorMsg.errorCode == Globals.ErrorType.Network.value.toString()) {
                    showInternetOff()
                } else if (errorMsg.errorCode == Globals.ErrorType.Empty.value.toString()) {
                    mBinding.txtSearchTitle.text = getString(R.string.no_results_found)
                    arrProducts.clear()
                    mAdapter.setItems(arrProducts)
                }
            })
        }

    }

    /**
     * loadData
     * <p>
     * this method is responsible for the logic of getting data from viewmodel
     */
    private fun loadData() {
        // The request uses searchText set by search(); when offline, no view model call is made
        // and the offline view is shown instead.
        pageIndex = 1
        if (Connection.isInternetAvailable(requireContext())) {
            Log.i(TAG, "loadData: getProductList")
            viewModel?.getProductList(0, -1, -1, searchText, false)
        } else {
            hideAll()
            showInternetOff()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the view model's clear method when the fragment itself is destroyed.
        viewModel?.clear()
    }


}
