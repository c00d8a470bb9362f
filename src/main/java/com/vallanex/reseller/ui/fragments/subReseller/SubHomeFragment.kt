/*
 * Runs the sub-reseller home screen: a grid of home merchant tiles the user can edit, and a short
 * transaction log whose receipts can be printed. When purchasing is allowed, the system settings
 * are fetched first. Their success callback reads the minimum and maximum home merchant counts and
 * then creates the view model and starts loading. A merchant response fills topMerchants and the
 * tile list merchants, then chains a transaction log request, and the loader stays up until that
 * log arrives. Edits change topMerchants in place and send the whole list back when editing ends,
 * and printing reports each printed receipt to the server so its print counter can be raised.
 */
package com.vallanex.reseller.ui.fragments.subReseller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Category
import com.vallanex.reseller.data.models.Merchant
import com.vallanex.reseller.data.models.ProductData
import com.vallanex.reseller.data.models.TopMerchant
import com.vallanex.reseller.data.services.GeneralAPIs
import com.vallanex.reseller.data.viewModels.SubHomeViewModel
import com.vallanex.reseller.databinding.FragmentSubHomeBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.interfaces.SimpleRetryPress
import com.vallanex.reseller.ui.adapters.MerchantAdapter
import com.vallanex.reseller.ui.adapters.TopLogAdapter
import com.vallanex.reseller.ui.components.ReceiptComponent
import com.vallanex.reseller.ui.dialogs.DevicesDialog
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.SunmiPrintHelper
import com.vallanex.reseller.utilities.Utils
import com.vallanex.reseller.utilities.bluetooth.BluetoothUtil
import com.vallanex.reseller.utilities.bluetooth.ESCUtil
import com.vallanex.reseller.utilities.replaceName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ProductDetailsData
import unnamed.TransactionLog

class SubHomeFragment : BaseNetworkFragment() {
    /**
     * Inflated in onCreateView and used by every other method, so none of them may run before the
     * view exists.
     */
    internal lateinit var mBinding: FragmentSubHomeBinding
    /**
     * Stays null until the settings call succeeds, and the retry handler uses that null to decide
     * whether to ask for the settings again or just reload the data.
     */
    private var viewModel: SubHomeViewModel? = null
    private lateinit var mLogAdapter: TopLogAdapter
    internal lateinit var mAdapter: MerchantAdapter
    /**
     * Server list behind the tiles; removed entries stay in it with their deleted flag set, so the
     * edit request carries the whole list.
     */
    internal var topMerchants: ArrayList<TopMerchant> = arrayListOf()
    internal var logs: ArrayList<TransactionLog> = arrayListOf()
    /**
     * Result of the last removal check, recomputed every time a tile asks to be removed.
     */
    var canRemove: Boolean = false
    private var job : Job?=null
    /**
     * Tiles shown in the grid, rebuilt from topMerchants by setupRecyclerView and shrunk as tiles
     * are removed.
     */
    var merchants: ArrayList<Merchant> = arrayListOf()
    private var loader: LoaderDialog? = null
    /**
     * Held as text from the settings and parsed only at removal time; it becomes "0" when the
     * setting is absent.
     */
    var minimumNumberOfHomeMerchants : String=""
    var maximumNumberOfHomeMerchants : String=""
    /**
     * The merchant count when the tiles arrived or the edit button was last pressed. It is passed
     * on to the merchant and product screens.
     */
    var homeMerchantLength=0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sub_home, container, false)
        // Set before the base onCreateView call runs.
        viewToReplace = mBinding.layoutMain
        super.onCreateView(inflater, container, savedInstanceState)
        // The arrow is mirrored horizontally for English and left as drawn for any other language.
        if (Globals.lang == "en") {
            mBinding.imgArr.scaleX = -1f
        } else {
            mBinding.imgArr.scaleX = 1f
        }

        if (Utils.canPurchase()) {
            setupPurchaseUI()
        } else {
            // Without purchase rights no setup runs at all, so no settings call, view model or
            // data load happens.
            mBinding.layoutMain.visibility = View.GONE
            mBinding.layoutNoPermission.visibility = View.VISIBLE
        }
        mBinding.welcomeToVallanexBusiness.text =
            mBinding.welcomeToVallanexBusiness.text.toString().replaceName()
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so string events reach onMessageEvent only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: String) {
        if (Utils.canSubAccessTransactionLog())
            viewModel?.getTopTransactionLog()
        else {
            mBinding.layoutTransactionLog.visibility = View.GONE
        }
    }

    private fun setupPurchaseUI() {
        mBinding.layoutMain.visibility = View.VISIBLE
        mBinding.layoutNoPermission.visibility = View.GONE
        // Data loading starts only from the settings success callback. Offline, or when the
        // settings call fails, the offline or error state shows, and retry asks for the
        // settings again.
        getSettings()
        if (Utils.editHomePage()) {
            mBinding.btnUpdateMerchant.visibility = View.VISIBLE
        }
        setListener(object : SimpleRetryPress() {
            override fun onRetryPressed() {
                // A non-null view model means the settings already loaded, so only the merchant
                // and log data are fetched again.
                if (viewModel == null) getSettings() else loadData()
            }
        })
        mBinding.layoutViewAll.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("IS_HOME", true)
            bundle.putBoolean("NEW_LEVEL", true)
            Navigation.findNavController(mBinding.layoutViewAll)
                .navigate(com.vallanex.reseller.R.id.action_mainFragment_to_transactionLog, bundle)

        }
        mBinding.btnUpdateMerchant.setOnClickListener {
            // This must be computed before homeMerchantLength is reset below. For example, 6 tiles
            // arrive, so the length is 6. Pressing edit compares 6 with 6 and stores 6. After two
            // removals there are 4 tiles, so pressing done compares 6 with 4 and sends the update.
            val removedInSession = homeMerchantLength != merchants.size
            homeMerchantLength=merchants.size
            // The edit mode is read back from the button label, so both labels must stay distinct
            // strings.
            if (mBinding.btnUpdateMerchant.text == getString(R.string.edit)) {
                mBinding.btnUpdateMerchant.text = getString(R.string.edit_done)
                if (merchants.isNotEmpty()){
                    // Only the first tile carries the edit flag, and the removal handler moves it
                    // to the new first tile when the first one is removed.
                    merchants[0].isDelete = true
                mAdapter.notifyDataSetChanged()
                }
            } else {
                mBinding.btnUpdateMerchant.text = getString(R.string.edit)
                if (merchants.isNotEmpty()) {
                    merchants[0].isDelete = false
                    mAdapter.notifyDataSetChanged()
                }
                // Only send the update when some merchants were removed
                if (removedInSession) {
                    editTopMerchants()
                }
            }
        }
    }


    fun setupViewModel() {
        // The null guard keeps the observers from being added twice. loadData still runs on every
        // call.
        if (viewModel == null) {
            viewModel = SubHomeViewModel()
            // Observers are tied to the fragment lifecycle, not to the fragment view.
            viewModel?.liveData?.observe(this) {
                val topMerchantList = it.merchants
                // A null merchant list is ignored, and in that case the loader is not dismissed
                // here.
                if (topMerchantList != null) {
                    if (topMerchantList.isEmpty()) {
                        hideLoader()
                        showNoData(getString(R.string.btrr_no_data))
                    } else {
                        // Every fresh response resets homeMerchantLength, so the next removal
                        // check compares against this count.
                        topMerchants = topMerchantList
                        homeMerchantLength = topMerchantList.size
                        setupRecyclerView()
                        // With log access the loader stays up, and the log observer dismisses it.
                        if (Utils.canSubAccessTransactionLog())
                            viewModel?.getTopTransactionLog()
                        else {
                            hideLoader()
                            mBinding.layoutTransactionLog.visibility = View.GONE
                        }
                    }
                }
            }

            viewModel?.logLiveData?.observe(this) {
                hideLoader()
                mBinding.layoutTransactionLog.visibility = View.VISIBLE
                if (it.isNotEmpty()) {
                    logs = it
                    mBinding.layoutTransactionLogData.visibility = View.VISIBLE
                    mBinding.layoutTransactionLogEmptyData.visibility = View.GONE
                    setupLogRecyclerView()
                } else {
                    mBinding.layoutTransactionLogData.visibility = View.GONE
                    mBinding.layoutTransactionLogEmptyData.visibility = View.VISIBLE
                }
            }

            viewModel?.errorLiveData?.observe(this) {
                hideLoader()
                // A 401 clears the stored user data and sends the user back to the home screen.
                // Any other error shows the generic error state.
                if (it.getErrorCode() == "401") {
                    Utils.deleteUserData()
                    Utils.loadHome(requireActivity(), true)

                } else {
                    showException()
                }
            }

            viewModel?.editMerchantsLiveData?.observe(this){
                hideLoader()
                // The dialog is dismissed with no follow-up action.
                Utils.showAlertDialog(
                    requireContext(),
                    R.string.updateSuccessful,
                    Globals.IconType.Success,
                    object : OnFinishListener {
                        override fun onFinish() {

                        }
                    })
            }
        }
        loadData()
    }

    fun loadData() {
        showLoader()
        if (Connection.isInternetAvailable(requireContext())) {
            // The log section stays hidden until the log observer shows it again.
            mBinding.layoutTransactionLog.visibility = View.GONE
            viewModel?.getTopMerchant()
        } else {
            hideLoader()
            showInternetOff()
        }
    }

    fun setupRecyclerView() {
        // The tile list is rebuilt from topMerchants, including entries already flagged deleted,
        // and a new adapter replaces the old one.
        merchants = topMerchants.map { Merchant(it) } as ArrayList<Merchant>
        mBinding.recyclerViewMerchants.layoutManager =
            GridLayoutManager(requireContext(), resources.getInteger(R.integer.merchant_span))
        mAdapter = MerchantAdapter(requireContext(), merchants) {
            // For example, with a minimum of "4", 5 tiles allow removal down to 4, and 4 tiles
            // show the warning. The value is parsed at each check.
            canRemove=merchants.size > Integer.parseInt(minimumNumberOfHomeMerchants)
            if(!canRemove){
                Utils.showAlertDialog(
                    requireContext(),
                    "${getString(R.string.homepage_should_contain_at_least)} $minimumNumberOfHomeMerchants ${getString(
                        R.string.merchants_categories
                    )}",
                    Globals.IconType.None,
                    object : OnFinishListener {
                        override fun onFinish() {
                            // Edit mode ends here only if nothing was removed since editing
                            // started. Otherwise it stays on, so pressing done can still send the
                            // removals.
                            if(homeMerchantLength==merchants.size){
                            mBinding.btnUpdateMerchant.text = getString(R.string.edit)
                            merchants[0].isDelete = false
                            mAdapter.notifyDataSetChanged()
                            }
                        }
                    })
            }else {
                Utils.showConfirmDialog(
                    requireContext(),
                    "${getString(R.string.are_you_sure_you_want_to_remove)} ${it.getName()} ${getString(R.string.from_homepage)}",
                    R.string.remove,
                    Globals.IconType.None,
                    object : OnFinishListener {
                        override fun onFinish() {
                            // Flag the matching top merchant so the edit request drops it
                            topMerchants.find { x -> x.currentId() == it.getId() }
                                ?.setDeleted(true)
                            // The position is taken before removal so notifyItemRemoved can
                            // animate the right slot.
                            val adapterPosition = merchants.indexOf(it)
                            merchants.remove(it)
                            mAdapter.notifyItemRemoved(adapterPosition)
                            if (merchants.isNotEmpty()) merchants[0].isDelete = true
                        }
                    })
            }
        }
        mBinding.recyclerViewMerchants.adapter = mAdapter
        mAdapter.setOnClickListener(object : OnFinishWithPosition {
            override fun onFinish(position: Int) {
                // The grid shows `merchants`, which loses removed tiles, so the tile is matched by id.
                val currentMerchant = topMerchants.first { x -> x.currentId() == merchants[position].getId() }
                // A category tile opens the merchant screen. Any other tile opens the product
                // screen with its category id, or 0 when it has none.
                if (currentMerchant.getCategory() == true) {
                    val bundle = Bundle()
                    bundle.putSerializable("CATEGORY_DATA", Category(currentMerchant))
                    bundle.putInt("homeMerchantLength",homeMerchantLength)
                    bundle.putBoolean("IS_TOP_MERCHANT", true)
                    Navigation.findNavController(mBinding.recyclerViewMerchants)
                        .navigate(R.id.action_mainFragment_to_merchantFragment, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putInt("CATEGORY_DATA", currentMerchant.getCategoryId() ?: 0)
                    bundle.putInt("homeMerchantLength",homeMerchantLength)
                    bundle.putSerializable("MERCHANT_DATA", merchants[position])
                    Navigation.findNavController(mBinding.recyclerViewMerchants)
                        .navigate(R.id.action_mainFragment_to_productFragment, bundle)
                }
            }
        })
    }

    private fun setupLogRecyclerView() {
        mBinding.recyclerViewLog.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is built every time the log arrives, replacing the previous click handler.
        mLogAdapter =
            TopLogAdapter(requireContext(), logs, Utils.showCost())
        mBinding.recyclerViewLog.adapter = mLogAdapter
        mLogAdapter.setOnPrintClicked(object : OnFinishWithPosition {
            override fun onFinish(position: Int) {
                // With no built-in Sunmi printer, the user picks a device from the dialog before
                // printing.
                if (SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.noSunmiPrinter) {
                    val devicesDialog = DevicesDialog(requireContext(), requireActivity())
                    devicesDialog.setOnFinishListener(object : OnFinishWithPosition {
                        override fun onFinish(printerPosition: Int) {
                            // 0 means a printer was connected from the dialog
                            if (printerPosition == 0) {
                                // A log with an empty print counter is marked printed locally
                                // before the receipt is printed.
                                if (logs[position].getPrintCounter() == "") {
                                    logs[position].setAsPrinted()
                                    mLogAdapter.notifyItemChanged(position)
                                }
                                // A paper check result of 4 shows the no-paper error instead of
                                // printing, on both the dialog path and the direct path.
                                if (SunmiPrintHelper.getInstance().checkPrinterPaper() == 4) {
                                    Utils.showErrorDialog(
                                        requireContext(), R.string.no_printer_paper
                                    )
                                } else printReceipt(logs[position], position)


                            } else {
                                Utils.showErrorDialog(requireContext(), R.string.no_printer)
                            }
                        }
                    })
                    devicesDialog.show()
                } else {
                    if (SunmiPrintHelper.getInstance().checkPrinterPaper() == 4) {
                        Utils.showErrorDialog(requireContext(), R.string.no_printer_paper)
                    } else printReceipt(logs[position], position)
                }
            }
        })
    }

    internal fun printReceipt(transactionLog: TransactionLog, index: Int) {
        showLoader()
        // The receipt prints locally before the network check, so it still prints offline, but
        // then the server is not told and the counter is not raised.
        printReceiptData(transactionLog)
        val productsData = ArrayList<ProductData>()
        val productData = ProductData()
        productData.setTransRefNumber(transactionLog.getTransactionRefNumber())
        productsData.add(productData)

        val data = ProductDetailsData()
        data.products = productsData
        if (Connection.isInternetAvailable(requireContext())) {
            GeneralAPIs.printFromTransactionLog(data, object : OnServiceReturn() {
                override fun onSuccess() {
                    hideLoader()
                    // The log is found by identity, because a log refresh during the request
                    // replaces the logs list. If the object is gone, no counter is raised.
                    val current = logs.indexOfFirst { x -> x === transactionLog }
                    if (current != -1) {
                        logs[current].increaseCounter()
                        mLogAdapter.notifyItemChanged(current)
                    }
                }

                override fun onFailed() {
                    hideLoader()
                }
            })
        } else hideLoader()
    }

    private fun printReceiptData(transactionLog: TransactionLog) {
        // The receipt view is built at the receipt width and left to wrap its height, then turned
        // into a bitmap.
        val receiptComponent = ReceiptComponent(requireContext())
        receiptComponent.layoutParams =
            ViewGroup.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.receipt_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        receiptComponent.setTransLogReceipt(transactionLog)
        receiptComponent.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        // Sunmi devices print the bitmap and feed paper. Bluetooth printers get the bitmap as ESC
        // data, followed by three line feeds.
        if (!BluetoothUtil.isBlueToothPrinter()) {
            SunmiPrintHelper.getInstance().printBitmap(Utils.view2Bitmap(receiptComponent))
            SunmiPrintHelper.getInstance().feedPaper()
        } else {
            var buffer = ESCUtil.printBitmap(Utils.view2Bitmap(receiptComponent))
            BluetoothUtil.sendData(buffer)
            buffer = ESCUtil.nextLine(3)
            BluetoothUtil.sendData(buffer)
        }
    }
    private fun editTopMerchants(){
        showLoader()
        if(Connection.isInternetAvailable(requireContext())) {
            // The request runs on the IO dispatcher. Its result comes back through
            // editMerchantsLiveData or errorLiveData, and both dismiss the loader.
            job = CoroutineScope(Dispatchers.IO).launch {
                // The whole list is sent, with removed merchants carrying their deleted flag.
                viewModel?.editTopMerchants(topMerchants)
            }
        }else{
            hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)

        }
    }
    private fun showLoader() {
        // The other screen states are hidden first. A single loader dialog is created on first use
        // and reused after that.
        hideAll()
        if (loader == null) loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader!!.show()
    }
    private fun getSettings() {
        if (Connection.isInternetAvailable(requireContext())) {
            GeneralAPIs.getSystemSettings(object : OnServiceReturn() {
                override fun onSuccess() {
                    // Both limits fall back to "0" when their keys are missing from the settings.
                    minimumNumberOfHomeMerchants = Globals.SETTINGS.find { x -> x.getPropertyKey() == "MINIMUM_NUMBER_OF_HOME_MERCHANTS" }?.getPropertyValue() ?: "0"
                    maximumNumberOfHomeMerchants = Globals.SETTINGS.find { x -> x.getPropertyKey() == "MAXIMUM_NUMBER_OF_HOME_MERCHANTS" }?.getPropertyValue() ?: "0"
                    // Loading the merchants depends on the limits, so it starts only after they
                    // are read.
                    setupViewModel()
                }

                override fun onFailed() {
                    // The view model stays null on failure, so retry repeats the settings call.
                    showException()
                }
            })
        } else showInternetOff()
    }
    private fun hideLoader() {
        hideAll()
        loader?.dismiss()
    }

    companion object {
        const val TAG: String = "SubHomeFragment"

    }
}
