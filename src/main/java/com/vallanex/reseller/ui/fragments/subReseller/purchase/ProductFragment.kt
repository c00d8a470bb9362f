/*
 * Shows one merchant's products within a category and lets the user pin or unpin that merchant on
 * the home page. onCreate reads the category id, the merchant and the current home-merchant count
 * from the arguments. onCreateView then fetches system settings for the home-merchant limits and
 * fetches the profile before wiring the pin toggle on the title. It also builds the header,
 * description and product list, then creates the view model and loads products. Results come back
 * through the view model's LiveData: products go to the adapter, a successful add switches the pin
 * icon, and error codes go to the base class's screens.
 */
package com.vallanex.reseller.ui.fragments.subReseller.purchase

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Merchant
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.data.services.GeneralAPIs
import com.vallanex.reseller.data.viewModels.PurchaseViewModel
import com.vallanex.reseller.databinding.FragmentProductBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.interfaces.SimpleRetryPress
import com.vallanex.reseller.ui.adapters.ProductSearchAdapter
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

class ProductFragment : BaseNetworkFragment() {

    internal lateinit var mBinding: FragmentProductBinding
    internal var viewModel: PurchaseViewModel? = null
    private var loader: LoaderDialog? = null
    /**
     * Category id and merchant are passed together to getProducts and to the add-to-home call.
     */
    internal var categoryId: Int = 0
    internal lateinit var merchant: Merchant
    private var products = ArrayList<Product>()
    private lateinit var mAdapter: ProductSearchAdapter
    /**
     * Number of merchants already on the home page, compared against the two limits below to
     * decide whether pinning or unpinning is allowed.
     */
    var homeMerchantLength: Int = 0
    /**
     * Whether this merchant is currently pinned. It is seeded from merchant.pinned once the
     * profile returns and flipped after each add or remove.
     */
    internal var setHomeIsvClicked = false
    /**
     * The limits stay empty strings until getSettings succeeds. They are read with toIntOrNull, so
     * an empty or non-numeric value counts as 0.
     */
    var minimumNumberOfHomeMerchants: String = ""
    var maximumNumberOfHomeMerchants: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must carry MERCHANT_DATA. Otherwise the lateinit merchant stays unset and
        // the first read in setupHeader throws.
        arguments?.let { bundle ->
            categoryId = bundle.getInt("CATEGORY_DATA")
            merchant = bundle.getSerializable("MERCHANT_DATA") as Merchant
            homeMerchantLength = bundle.getInt("homeMerchantLength")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product, container, false)
        // viewToReplace is assigned before the base onCreateView runs, so the base class already
        // has this layout when it is called.
        viewToReplace = mBinding.layoutMain
        super.onCreateView(inflater, container, savedInstanceState)
        getSettings()
        mBinding.toolbar.btnBack.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }
        AccountService.getProfile(object : OnServiceReturn() {
            override fun onSuccess() {

                // The pin icon and flag come from the merchant data, not from the profile; the
                // profile call only gates when this wiring happens.
                setHomeIsvClicked = merchant.pinned

                if (setHomeIsvClicked) {
                    mBinding.toolbar.txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_office_push_pin,
                        0
                    )
                } else {
                    mBinding.toolbar.txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_push_pin,
                        0
                    )
                }

                // Without home-page edit rights the title shows no pin icon and is disabled, so
                // the click handler below never acts.
                if (!Utils.editHomePage()){
                    mBinding.toolbar.txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                    mBinding.toolbar.txtTitle.isEnabled=false
                }

                mBinding.toolbar.txtTitle.setOnClickListener {

                    if (Utils.editHomePage()) {
                        if (setHomeIsvClicked) {
                            // With a minimum of "3", a count of 4 offers removal, while a count of
                            // 3 shows the at-least alert instead. Before settings load the minimum
                            // reads as 0, so any count above 0 allows removal.
                            if (homeMerchantLength > (minimumNumberOfHomeMerchants.toIntOrNull() ?: 0)) {
                                Utils.showConfirmDialog(
                                    requireContext(),
                                    getString(R.string.are_you_sure_you_want_to_remove) + " " + merchant.name + " " + getString(
                                        R.string.from_homepage
                                    ),
                                    R.string.remove,
                                    Globals.IconType.None,
                                    object : OnFinishListener {
                                        override fun onFinish() {

                                            showLoader()
                                            // The pin icon and flag are switched right after this
                                            // call is issued, and the success message follows at
                                            // once.
                                            viewModel?.subAccountHomeDeleteMerchant(merchant.id)

                                            mBinding.toolbar.txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                0,
                                                0,
                                                R.drawable.ic_push_pin,
                                                0
                                            )
                                            setHomeIsvClicked = !setHomeIsvClicked
                                            hideLoader()
                                            val toShow =
                                                if (Globals.lang == "ar") getString(R.string.de_done) + " " + merchant.name + " " + getString(
                                                    R.string.from_home
                                                ) else merchant.name + " " + getString(R.string.is_removed_from_homepage)

                                            Utils.showAlertDialog(
                                                requireContext(),
                                                toShow,
                                                Globals.IconType.Success,
                                                object : OnFinishListener {
                                                    override fun onFinish() {
                                                        // it is the clicked title view, so the nav
                                                        // controller is looked up from that view.
                                                        Navigation.findNavController(it)
                                                            .popBackStack()
                                                    }
                                                })
                                        }
                                    })
                            } else {
                                Utils.showAlertDialog(
                                    requireContext(),
                                    getString(R.string.homepage_should_contain_at_least) + " " + minimumNumberOfHomeMerchants + " " + getString(
                                        R.string.merchants_categories
                                    ),
                                    Globals.IconType.None,
                                    object : OnFinishListener {
                                        override fun onFinish() {

                                        }

                                    })
                            }
                        } else {
                            // With a maximum of "10", a count of 9 offers the add dialog and a
                            // count of 10 shows the limit dialog. While the maximum reads as 0,
                            // every count leads to the limit dialog.
                            if (homeMerchantLength < (maximumNumberOfHomeMerchants.toIntOrNull() ?: 0)) {
                                Utils.showConfirmDialog(
                                    requireContext(),
                                    getString(R.string.added_to_homepage),
                                    R.string.add,
                                    Globals.IconType.None,
                                    object : OnFinishListener {
                                        override fun onFinish() {

                                            showLoader()
                                            // The outcome arrives through the
                                            // subAccountHomeAddMerchant observer in
                                            // setupViewModel, which hides the loader, switches the
                                            // icon and flips the flag.
                                            viewModel?.subAccountHomeAddMerchant(categoryId, merchant.id)
                                        }
                                    })

                            } else {
                                Utils.showConfirmDialog(
                                    requireContext(),
                                    getString(R.string.you_have_reached_the_maximum_limit_allowed),
                                    R.string.edit,
                                    Globals.IconType.None,
                                    object : OnFinishListener {
                                        override fun onFinish() {
                                            // Confirming the limit dialog simply leaves this
                                            // screen.
                                            Navigation.findNavController(it)
                                                .popBackStack()
                                        }
                                    })

                            }
                        }
                    }

                }
            }
        })

        // The base class's retry action reruns the product request.
        setListener(object : SimpleRetryPress() {
            override fun onRetryPressed() {
                loadData()
            }
        })
        setupUI()
        setupViewModel()

        return mBinding.root
    }

    private fun getSettings() {
        // With no connection the settings are never requested, and both limits stay empty, so they
        // read as 0.
        if (Connection.isInternetAvailable(requireContext())) {
            GeneralAPIs.getSystemSettings(object : OnServiceReturn() {
                override fun onSuccess() {
                    minimumNumberOfHomeMerchants =
                        Globals.SETTINGS.firstOrNull { it.propertyKey == "MINIMUM_NUMBER_OF_HOME_MERCHANTS" }?.propertyValue
                            ?: "0"
                    maximumNumberOfHomeMerchants =
                        Globals.SETTINGS.firstOrNull { it.propertyKey == "MAXIMUM_NUMBER_OF_HOME_MERCHANTS" }?.propertyValue
                            ?: "0"
                    // Runs again once the limits arrive. This rebuilds the header, the description
                    // and a new list adapter over the current products.
                    setupUI()
                }

                override fun onFailed() {
                }

            })
        }
    }

    fun setupUI() {
        setupHeader()
        setupDescription()
        setupRecyclerView()
    }

    private fun setupHeader() {
        // A null logo path clears the image instead of leaving a previous one.
        merchant.logoPath?.let {
            Glide.with(requireContext()).load(it).into(mBinding.toolbar.imgLogo)
        } ?: run {
            mBinding.toolbar.imgLogo.setImageResource(0)
        }
        mBinding.toolbar.txtTitle.visibility = VISIBLE
        mBinding.toolbar.txtTitle.text = merchant.name
    }

    private fun setupDescription() {
        if (merchant.description.isNotEmpty()) {
            // A 300-character description starts at four lines with See more shown, and tapping
            // See more lifts the limit and hides the button. At 250 characters or fewer the button
            // stays hidden.
            if (merchant.description.length > 250) {
                mBinding.txtDescription.maxLines = 4
                mBinding.btnSeeMore.setOnClickListener {
                    mBinding.txtDescription.maxLines = Integer.MAX_VALUE
                    mBinding.btnSeeMore.visibility = GONE
                }
                mBinding.btnSeeMore.visibility = VISIBLE
            } else {
                mBinding.btnSeeMore.visibility = GONE
            }
            // API 24 and above use the overload that takes a mode flag, while older versions use
            // the legacy one. Both pass list tags to UlTagHandler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBinding.txtDescription.text = Html.fromHtml(
                    merchant.description,
                    Html.FROM_HTML_MODE_COMPACT,
                    null,
                    UlTagHandler()
                )
            } else {
                mBinding.txtDescription.text = Html.fromHtml(merchant.description, null, UlTagHandler())
            }
        } else {
            mBinding.layoutDescription.visibility = GONE
        }
        if (merchant.howToUse.isNotEmpty()){
            // Raw newlines are collapsed when text is parsed as HTML, so they become br tags to
            // keep the line breaks.
            val htmlText = merchant.howToUse.replace("\n", "<br>")
            if(htmlText.contains("<ul>")){
                var newStyle=" <style>\n" +
                        " ul li::before {\n" +
                        " content: \"\\2022\";  \n" +
                        "color: #1D3893;\n" +
                        "display: inline-block; \n" +
                        "width: 1em; \n" +
                        "margin-left: -1em;\n" +
                        "}\n" +
                        "</style>"+htmlText
                Log.e(TAG, "setupDescription222: "+htmlText )
            }



            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBinding.txtHowToUse.text = Html.fromHtml(
                    htmlText,
                    Html.FROM_HTML_MODE_COMPACT,
                    null,
                    UlTagHandler()
                )
            } else {
                mBinding.txtHowToUse.text = Html.fromHtml(htmlText, null, UlTagHandler())
            }
            mBinding.layoutInstructions.visibility = View.VISIBLE
            // The tag records the section state, with 0 for collapsed and 1 for expanded. Each tap
            // toggles it, flips the arrow vertically through scaleY and shows or hides the text.
            mBinding.layoutHeader.tag = 0
            mBinding.layoutHeader.setOnClickListener {
                if (mBinding.layoutHeader.tag == 0) {
                    mBinding.layoutHeader.tag = 1
                    mBinding.imgArr.scaleY = -1f
                    mBinding.txtHowToUse.visibility = View.VISIBLE
                } else {
                    mBinding.layoutHeader.tag = 0
                    mBinding.imgArr.scaleY = 1f
                    mBinding.txtHowToUse.visibility = View.GONE
                }
            }
        } else {
            mBinding.layoutInstructions.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts with the fragment's products list. Clicks index into products, so it
        // must match what the adapter shows.
        mAdapter = ProductSearchAdapter(requireContext(), products)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnClickListener(object : OnFinishWithPosition {
            override fun onFinish(position: Int) {
                val bundle = Bundle()
                // The chosen Product is passed as a Serializable under PRODUCT_DATA to the details
                // screen.
                bundle.putSerializable("PRODUCT_DATA", products[position])
                Navigation.findNavController(mBinding.recyclerView)
                    .navigate(R.id.action_go_to_productDetailsFragment, bundle)
            }
        })
    }

    fun setupViewModel() {
        // Observers are registered only when the view model is first created. They are bound to
        // the activity's lifecycle, which is why onDestroy removes them by hand.
        if (viewModel == null) {
            viewModel = PurchaseViewModel()
            viewModel?.mutableProductList?.observe(requireActivity()) {
                hideLoader()
                // products is replaced too, so that click positions look up the same list the
                // adapter now holds.
                products = it
                mAdapter.setItems(products)
            }
            viewModel?.subAccountHomeAddMerchant?.observe(requireActivity()) {
                hideLoader()
                mBinding.toolbar.txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_office_push_pin,
                    0
                )

                // Flipping marks the merchant as pinned, so a later tap takes the removal branch.
                setHomeIsvClicked = !setHomeIsvClicked

                Utils.showAlertDialog(
                    requireContext(),
                    getString(R.string.add_to_home),
                    Globals.IconType.Success,
                    object : OnFinishListener {
                        override fun onFinish() {
                            findNavController().popBackStack()
                        }
                    })
            }

            viewModel?.mutableErrorProductList?.observe(requireActivity()) {
                hideLoader()
                // Error codes are compared as the string form of the ErrorType values. An Auth
                // error clears the stored user data and reloads the home activity.
                when (it.errorCode) {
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
            }
        }
        loadData()
    }

    fun loadData() {
        showLoader()
        if (Connection.isInternetAvailable(requireContext())) {
            // The request runs in a new IO coroutine, and results come back only through the
            // LiveData observers set up in setupViewModel.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel?.getProducts(categoryId, merchant.id)
            }
        } else {
            // The loader is closed before the offline screen is shown, so it does not stay open
            // with no request running.
            hideLoader()
            showInternetOff()
        }
    }

    internal fun showLoader() {
        hideAll()
        // The dialog is created on first use and reused on later calls.
        if (loader == null) loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader?.show()
    }

    internal fun hideLoader() {
        hideAll()
        // The dialog is dismissed only while it is showing, so extra calls from several observers
        // do nothing.
        if (loader != null && loader?.isShowing == true) loader?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the activity-bound observers so a destroyed fragment stops receiving updates,
        // because those observers would outlive it.
        viewModel?.mutableProductList?.removeObservers(requireActivity())
        viewModel?.mutableErrorProductList?.removeObservers(requireActivity())
        viewModel?.mutableMerchantList?.removeObservers(requireActivity())
        viewModel?.subAccountHomeAddMerchant?.removeObservers(requireActivity())
    }

    companion object {
        private const val TAG = "ProductFragment"
    }
}
