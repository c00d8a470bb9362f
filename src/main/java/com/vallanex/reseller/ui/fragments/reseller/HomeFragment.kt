/*
 * Builds the reseller home screen from a SellerHomeViewModel: a daily-sales widget, a
 * daily-recharge widget, a sub-account list, a top-sales pie with a legend grid, and a
 * bank-request list. onCreateView wires the views, the two date spinners and the adapters, then
 * setupViewModel registers one observer per LiveData and starts the first request. Loading runs as
 * a chain in which each success or Empty observer starts the next request, in the order sales,
 * recharge, sub-accounts, reports, bank. The cached sales and recharge objects and the three
 * isXLoaded flags record how far the chain got, so loadData can resume there on retry. Each
 * section's period is kept in Globals, and its spinner reloads only that section.
 */
package com.vallanex.reseller.ui.fragments.reseller

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.Report
import com.vallanex.reseller.data.models.ReportLog
import com.vallanex.reseller.data.models.RequestLog
import com.vallanex.reseller.data.models.home.HomeReportPie
import com.vallanex.reseller.databinding.FragmentHomeBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.RetryPressedEvent
import com.vallanex.reseller.interfaces.SimpleOnItemSelectedListener
import com.vallanex.reseller.ui.adapters.adapters.HomeBankRequestAdapter
import com.vallanex.reseller.ui.adapters.adapters.HomeReportPieAdapter
import com.vallanex.reseller.ui.adapters.adapters.HomeSubAccountsAdapter
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Globals.DATE
import com.vallanex.reseller.utilities.Globals.ErrorType
import com.vallanex.reseller.utilities.Utils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import unnamed.CustomMarkerView
import unnamed.CustomTypefaceSpan
import unnamed.HomeSales
import unnamed.HomeSubAccount
import unnamed.SellerHomeViewModel

/**
 * Relies on BaseNetworkFragment for viewToReplace, setListener, hideAll, showException and
 * showInternetOff; every observer calls hideAll and hideLoader first, then picks a state from the
 * error code.
 */
class HomeFragment : BaseNetworkFragment() {
    /**
     * Null until the first setupViewModel call. Being null also means the observers are not
     * registered yet, so they are attached once per fragment instance even when the view is
     * rebuilt.
     */
    private var viewModel: SellerHomeViewModel? = null
    /**
     * Backing list handed to mAdapter. The sub-account observer replaces this reference with each
     * emitted list and passes it to setItems again.
     */
    private var subAccountsArr = ArrayList<HomeSubAccount>()
    private lateinit var mAdapter: HomeSubAccountsAdapter
    /**
     * One of the DATE values for the sub-account section, sent as SELECTED when btnSales opens the
     * reports screen. It holds CURRENT_MONTH until the spinner listener first fires.
     */
    private var searchPeriod = DATE.CURRENT_MONTH.value
    /**
     * Product rows of the latest report, read by setupReportsSalesPieChart to build one slice per
     * element.
     */
    private var salesReportArr = ArrayList<Report>()
    /**
     * DATE value for the reports section. It is sent with btnReportsSales and turned into a
     * FROM/TO range for the transaction log.
     */
    private var reportPeriod = DATE.CURRENT_MONTH.value
    /**
     * Backing list for mBankAdapter. The bank observer swaps it for each emitted list.
     */
    private var arrBankRequest = ArrayList<RequestLog>()

    private lateinit var mBankAdapter: HomeBankRequestAdapter

    /**
     * Created in setupPieLegends. The reports spinner listener calls it, so that method must run
     * before any selection is delivered.
     */
    private lateinit var mPieAdapter: HomeReportPieAdapter
    /**
     * Legend rows for pieChartTopSales, one per report element and in the same order as the
     * slices, so row i and slice i share a color.
     */
    private var pieArr = arrayListOf<HomeReportPie>()

    private lateinit var mBinding: FragmentHomeBinding
    /**
     * Created on the first showLoaderDialog call and reused afterwards.
     */
    private var loader: LoaderDialog? = null

    /**
     * Last data delivered for each widget. Null means that step has not succeeded yet, which
     * loadData checks first. Both live as long as the fragment, so a rebuilt view can redraw
     * without a new request.
     */
    private var dailySales: HomeSales? = null
    private var rechargeSales: HomeSales? = null

    /**
     * Set true just before the observer starts that step, and reset to false when the step fails
     * with anything but Empty or when the device is offline. This lets later emissions skip the
     * step while retries repeat it.
     */
    private var isSubAccountLoaded = false
    private var isReportsLoaded = false
    private var isBankLoaded = false

    /**
     * Assigned only by the reports observer. getCenterTextStyles reads it, so it must not run
     * before a report has arrived.
     */
    private lateinit var reportLog: ReportLog

    companion object {
        private const val TAG = "HomeFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    /**
     * Inflates through data binding and sets viewToReplace before calling super.onCreateView. The
     * setup order matters: adapters and the legend adapter must exist before spinner callbacks or
     * observers run, so setupViewModel, which starts the first request, comes last.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        viewToReplace = mBinding.mainLayout

        super.onCreateView(inflater, container, savedInstanceState)

        setupCharts()
        setupDateSpinner()
        setupPieLegends()
        setupReportsDateSpinner()
        setupRecyclerView()
        setupBankRecyclerView()
        setupListener()
        setupViewModel()

        return mBinding.root
    }

    /**
     * Registers the retry handler with the base class, makes the date labels open their spinners,
     * and wires the navigation buttons, each passing its own section's period or flags.
     */
    private fun setupListener() {
        setListener(object : RetryPressedEvent {
            override fun onRetryPressed() {
                // Resumes the loading chain at the first step that has not completed.
                loadData()
            }

            override fun onNoDataPressed() {
                TODO("Not yet implemented")
            }

            override fun onReLoginPressed() {
                TODO("Not yet implemented")
            }
        })
        // Forwards a tap on the date row to the spinner, so the whole row opens the dropdown.
        mBinding.layoutDate.setOnClickListener {
            mBinding.spinnerDate.performClick()
        }
        mBinding.layoutReportsDate.setOnClickListener {
            mBinding.spinnerReportsDate.performClick()
        }

        mBinding.btnManageAll.setOnClickListener {
            // Opens the manage screen with INDEX 0.
            val bundle = Bundle()
            bundle.putInt("INDEX", 0)
            Navigation.findNavController(mBinding.btnManageAll)
                .navigate(R.id.actionHomeManage, bundle)
        }
        mBinding.btnSales.setOnClickListener {
            // Sends the sub-account section's current period so the reports screen opens on the
            // same range.
            val bundle = Bundle()
            bundle.putString("SELECTED", searchPeriod)
            Navigation.findNavController(mBinding.btnSales)
                .navigate(R.id.actionHomeReports, bundle)
        }

        mBinding.btnReportsSales.setOnClickListener {
            // Same destination as btnSales, but carries the reports section's period instead.
            val bundle = Bundle()
            bundle.putString("SELECTED", reportPeriod)
            Navigation.findNavController(mBinding.btnSales)
                .navigate(R.id.actionHomeReports, bundle)
        }

        mBinding.btnTransLog.setOnClickListener {
            // getDate turns reportPeriod into FROM and TO strings. IS_HOME is added so the
            // destination can tell it was opened from here.
            var bundle = getDate(reportPeriod)
            bundle.putBoolean("IS_HOME", true)
            Navigation.findNavController(mBinding.btnTransLog)
                .navigate(R.id.action_main_transactionLog, bundle)
        }
        mBinding.btnViewAllBank.setOnClickListener {
            // PENDING set to true is the only argument passed to the transaction screen.
            var bundle = Bundle()
            bundle.putBoolean("PENDING", true)
            Navigation.findNavController(it).navigate(R.id.action_go_to_transaction, bundle)
        }
        mBinding.btnNewBank.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_go_to_bank_transfer)
        }
    }

    /**
     * Restores the sub-account period from Globals. It shows the matching label and picks the
     * spinner position, where positions 0 to 4 map to CURRENT_MONTH, LAST_MONTH, LAST_SEVEN_DAYS,
     * YESTERDAY and TODAY. For example, a stored LAST_SEVEN_DAYS shows the "last week" text and
     * selects position 2.
     */
    private fun setupDateSpinner() {
        Log.e(
            TAG,
            "setupDateSpinner: CURRENT_HOME_SUBE_SELECTED = ${Globals.CURRENT_HOME_SUBE_SELECTED}"
        )
        val selected = when (Globals.CURRENT_HOME_SUBE_SELECTED) {
            DATE.CURRENT_MONTH.value -> {
                mBinding.txtDate.setText(getString(R.string.home_this_month))
                0
            }
            DATE.LAST_MONTH.value -> {
                mBinding.txtDate.setText(getString(R.string.home_last_month))
                1
            }
            DATE.LAST_SEVEN_DAYS.value -> {
                mBinding.txtDate.setText(getString(R.string.home_last_week))
                2
            }
            DATE.YESTERDAY.value -> {
                mBinding.txtDate.setText(getString(R.string.home_yesterday))
                3
            }
            DATE.TODAY.value -> {
                mBinding.txtDate.setText(getString(R.string.home_Today))
                4
            }
            else -> {
                // Any stored value that is not one of the five periods shows the custom-date
                // label.
                mBinding.txtDate.setText(getString(R.string.report_custom_date))
                5
            }
        }
        // The order of these labels must match the position-to-period mapping in both when blocks
        // of this method.
        val items = arrayListOf(
            getString(R.string.home_this_month), getString(R.string.home_last_month),
            getString(R.string.home_last_week), getString(R.string.home_yesterday), getString(R.string.home_Today)
        )
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, items)
        mBinding.spinnerDate.adapter = adapter
        // Android also delivers the initial selection to this listener, so opening the screen
        // requests sub-accounts through this path as well as through the chain.
        mBinding.spinnerDate.setOnItemSelectedListener(object : SimpleOnItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                mBinding.txtDate.text = items[pos]
                searchPeriod = when (pos) {
                    0 -> DATE.CURRENT_MONTH.value
                    1 -> DATE.LAST_MONTH.value
                    2 -> DATE.LAST_SEVEN_DAYS.value
                    3 -> DATE.YESTERDAY.value
                    4 -> DATE.TODAY.value
                    else -> DATE.CURRENT_MONTH.value
                }
                // Stored globally so setupDateSpinner can restore it next time. getSubAccounts
                // also reads the period from Globals rather than from searchPeriod.
                Globals.CURRENT_HOME_SUBE_SELECTED = searchPeriod
                // Reloads only the sub-account section and leaves isSubAccountLoaded unchanged.
                getSubAccounts()
            }
        })
        // Selects the restored position, so the label and searchPeriod match the stored choice
        // once the listener runs.
        mBinding.spinnerDate.setSelection(selected)
    }

    /**
     * Same scheme as setupDateSpinner for the top-sales section, stored in
     * CURRENT_HOME_REPORT_SELECTED and read back by getSalesReports.
     */
    private fun setupReportsDateSpinner() {
        val selected = when (Globals.CURRENT_HOME_REPORT_SELECTED) {
            DATE.CURRENT_MONTH.value -> {
                mBinding.txtReportsDate.setText(getString(R.string.home_this_month))
                0
            }
            DATE.LAST_MONTH.value -> {
                mBinding.txtReportsDate.setText(getString(R.string.home_last_month))
                1
            }
            DATE.LAST_SEVEN_DAYS.value -> {
                mBinding.txtReportsDate.setText(getString(R.string.home_last_week))
                2
            }
            DATE.YESTERDAY.value -> {
                mBinding.txtReportsDate.setText(getString(R.string.home_yesterday))
                3
            }
            DATE.TODAY.value -> {
                mBinding.txtReportsDate.setText(getString(R.string.home_Today))
                4
            }
            else -> {
                mBinding.txtReportsDate.setText(getString(R.string.report_custom_date))
                5
            }
        }
        val items = arrayListOf(
            getString(R.string.home_this_month), getString(R.string.home_last_month),
            getString(R.string.home_last_week), getString(R.string.home_yesterday),
            getString(R.string.home_Today)
        )
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, items)
        mBinding.spinnerReportsDate.adapter = adapter
        mBinding.spinnerReportsDate.setOnItemSelectedListener(object : SimpleOnItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                mBinding.txtReportsDate.text = items[pos]
                reportPeriod = when (pos) {
                    0 -> DATE.CURRENT_MONTH.value
                    1 -> DATE.LAST_MONTH.value
                    2 -> DATE.LAST_SEVEN_DAYS.value
                    3 -> DATE.YESTERDAY.value
                    4 -> DATE.TODAY.value
                    else -> DATE.CURRENT_MONTH.value
                }
                Globals.CURRENT_HOME_REPORT_SELECTED = reportPeriod
                // Empties the legend right away so rows from the previous period do not stay
                // visible while the new report loads.
                pieArr.clear()
                mPieAdapter.setItems(pieArr)
                getSalesReports()
            }
        })
        mBinding.spinnerReportsDate.setSelection(selected)
    }

    fun setupCharts() {
        // Empty no-data text lets the charts draw blank instead of the library's default message
        // before data arrives.
        mBinding.salesWidget.pieChartSales.setNoDataText("")
        mBinding.salesWidget.lineChart.setNoDataText("")
        mBinding.rechargeWidget.lineChart.setNoDataText("")
        mBinding.salesWidget.pieChartSales.invalidate()
        mBinding.salesWidget.lineChart.invalidate()
        mBinding.rechargeWidget.lineChart.invalidate()
    }

    private fun setupRecyclerView() {
        // The adapter starts with the current subAccountsArr. Later lists reach it only through
        // setItems.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = HomeSubAccountsAdapter(requireContext(), subAccountsArr)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun setupBankRecyclerView() {
        mBinding.recyclerViewBank.layoutManager = LinearLayoutManager(requireContext())
        mBankAdapter = HomeBankRequestAdapter(requireContext(), arrBankRequest)
        mBinding.recyclerViewBank.adapter = mBankAdapter
    }

    private fun setupPieLegends() {
        pieArr.clear()
        // Two-column grid of legend rows under the top-sales pie.
        mBinding.recyclerPieLegends.layoutManager = GridLayoutManager(context, 2)
        mPieAdapter = HomeReportPieAdapter(requireContext(), pieArr)
        mBinding.recyclerPieLegends.adapter = mPieAdapter
    }

    // Resumes the sequential loading chain at the first step that has not completed yet
    private fun loadData() {
        // dailySales and rechargeSales are only set on success, so their null checks act as the
        // first two step flags. For example, if sales and recharge arrived but sub-accounts failed
        // with a network error, isSubAccountLoaded was reset, and a retry calls getSubAccounts so
        // the chain continues from there.
        if (dailySales == null) {
            getDailySales()
        } else if (rechargeSales == null) {
            getDailyRecharge()
        } else if (!isSubAccountLoaded) {
            getSubAccounts()
        } else if (!isReportsLoaded) {
            getSalesReports()
        } else if (!isBankLoaded) {
            getBankRequests()
        }
    }

    /**
     * On the first call it creates the ViewModel, attaches the observers and starts the chain with
     * getDailySales. On later calls, when the view is rebuilt for the same fragment instance, it
     * only redraws the cached sales and recharge data.
     */
    private fun setupViewModel() {
        if (viewModel == null) {
            // Scoped to this fragment, so the ViewModel and its LiveData outlive view recreation
            // as long as the fragment does.
            viewModel = ViewModelProvider(this).get(SellerHomeViewModel::class.java)

            // Observers are bound to the fragment's lifecycle, not the view's. They are registered
            // once per fragment instance, guarded by the null check above.
            viewModel?.salesLiveData?.observe(this, { sales ->
                hideAll()
                hideLoader()
                // On success it hides the no-data overlay, caches the data, draws both sales
                // charts and moves straight to recharge. No flag guards this step, so each sales
                // emission also requests recharge again.
                mBinding.salesWidget.layoutNoData.visibility = View.GONE
                dailySales = sales
                setupDailySales()
                getDailyRecharge()
            })
            viewModel?.salesErrorList?.observe(this, { t ->
                hideAll()
                hideLoader()
                // Error codes are compared as the string form of each ErrorType value. Codes that
                // match no branch only leave the screen with everything hidden.
                when (t.errorCode) {
                    ErrorType.Server.value.toString(), ErrorType.Unknown.value.toString() -> {
                        showException()
                    }
                    ErrorType.Auth.value.toString() -> {
                        // After an auth error, dismissing the dialog logs out and reloads home.
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_unauthorized),
                            HomeFragmentLogoutListener2(this)
                        )
                    }
                    ErrorType.Network.value.toString() -> {
                        showInternetOff()
                    }
                    ErrorType.Empty.value.toString() -> {
                        // Empty counts as done: the overlay appears and the chain continues to
                        // recharge. dailySales stays null, though, so a later retry starts from
                        // sales again.
                        mBinding.salesWidget.layoutNoData.visibility = View.VISIBLE
                        getDailyRecharge()
                    }
                }
            })
            viewModel?.rechargeLiveData?.observe(this, { recharge ->
                hideAll()
                hideLoader()
                rechargeSales = recharge
                // Cached before drawing, so the rebuilt-view branch below can redraw it without a
                // request.
                mBinding.rechargeWidget.layoutNoData.visibility = View.GONE
                setupRechargeDaily()
                // Steps run one after another: sales, recharge, sub-accounts, reports, bank. The
                // flag is set before the request and cleared if it fails, so a later emission of
                // this LiveData does not start this step again, while a retry through loadData
                // does. Spinner changes call their own step directly.
                if (!isSubAccountLoaded) {
                    isSubAccountLoaded = true
                    getSubAccounts()
                }
            })
            viewModel?.rechargeErrorList?.observe(this, { t ->
                hideAll()
                hideLoader()
                when (t.errorCode) {
                    ErrorType.Server.value.toString(), ErrorType.Unknown.value.toString() -> {
                        showException()
                    }
                    ErrorType.Auth.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_unauthorized),
                            HomeFragmentLogoutListener4(this)
                        )
                    }
                    ErrorType.Network.value.toString() -> {
                        showInternetOff()
                    }
                    ErrorType.Empty.value.toString() -> {
                        // Empty recharge shows the overlay and continues to sub-accounts under the
                        // same flag guard as a success.
                        mBinding.rechargeWidget.layoutNoData.visibility = View.VISIBLE
                        if (!isSubAccountLoaded) {
                            isSubAccountLoaded = true
                            getSubAccounts()
                        }
                    }
                }
            })

            viewModel?.listSubAccountLiveData?.observe(this, { listSubAccount ->
                hideAll()
                hideLoader()
                // On success the emitted list becomes the backing list and the chain moves on to
                // the reports step once.
                mBinding.layoutSubAccountNoData.visibility = View.GONE
                // Empties the previous list object before the reference is swapped for the emitted
                // one.
                subAccountsArr.clear()
                subAccountsArr = listSubAccount
                mAdapter.setItems(subAccountsArr)
                if (!isReportsLoaded) {
                    isReportsLoaded = true
                    getSalesReports()
                }
            })

            viewModel?.listSubAccountErrorList?.observe(this, { t ->
                hideAll()
                // Only non-Empty errors clear the flag, so loadData retries real failures while an
                // empty result counts as loaded.
                if (t.errorCode != ErrorType.Empty.value.toString())
                    isSubAccountLoaded = false
                // The list is emptied for every error code, so the section shows no stale rows.
                subAccountsArr.clear()
                mAdapter.setItems(subAccountsArr)
                hideLoader()
                when (t.errorCode) {
                    ErrorType.Server.value.toString(), ErrorType.Unknown.value.toString() -> {
                        showException()
                    }
                    ErrorType.Auth.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_unauthorized),
                            HomeFragmentLogoutListener6(this)
                        )
                    }
                    ErrorType.Network.value.toString() -> {
                        showInternetOff()
                    }
                    ErrorType.Empty.value.toString() -> {
                        // Empty sub-accounts show the overlay and still advance the chain to
                        // reports.
                        mBinding.layoutSubAccountNoData.visibility = View.VISIBLE
                        if (!isReportsLoaded) {
                            isReportsLoaded = true
                            getSalesReports()
                        }
                    }
                }
            })
            viewModel?.reportsLiveData?.observe(this, { report ->
                hideAll()
                hideLoader()
                mBinding.layoutReportsNoData.visibility = View.GONE
                salesReportArr.clear()
                reportLog = report
                // A report with null or zero elements shows the no-data overlay, and the pie chart
                // and legend are not redrawn in that case.
                if (reportLog.elements == null || reportLog.elements!!.size == 0) {
                    mBinding.layoutReportsNoData.visibility = View.VISIBLE
                } else {
                    // The element list replaces salesReportArr and is drawn as the pie and legend.
                    salesReportArr = reportLog.elements!!
                    setupReportsSalesPieChart()
                }

                // Bank requests are the last step, started once under the flag guard.
                if (!isBankLoaded) {
                    isBankLoaded = true
                    getBankRequests()
                }
            })
            viewModel?.reportsErrorList?.observe(this, { t ->
                hideAll()
                // Same rule as the sub-account errors: Empty keeps the flag set, and any other
                // error lets a retry run the reports step again.
                if (t.errorCode != ErrorType.Empty.value.toString())
                    isReportsLoaded = false
                salesReportArr.clear()
                hideLoader()
                when (t.errorCode) {
                    ErrorType.Server.value.toString(), ErrorType.Unknown.value.toString() -> {
                        showException()
                    }
                    ErrorType.Auth.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_unauthorized),
                            HomeFragmentLogoutListener8(this)
                        )
                    }
                    ErrorType.Network.value.toString() -> {
                        showInternetOff()
                    }
                    // Empty reports show the overlay and still start the bank step.
                    ErrorType.Empty.value.toString() -> {
                        mBinding.layoutReportsNoData.visibility = View.VISIBLE
                        if (!isBankLoaded) {
                            isBankLoaded = true
                            getBankRequests()
                        }
                    }
                }
            })
            // The lambda parameter shares the field's name, so the field is reached through this.
            // The log prints the old list's size, taken before the swap.
            viewModel?.listBankLiveData?.observe(this, { arrBankRequest ->
                hideAll()
                hideLoader()
                Log.i(TAG, "setupViewModelarrBankRequest: " + this.arrBankRequest.size)
                mBinding.layoutBankNoData.visibility = View.GONE
                this.arrBankRequest.clear()
                this.arrBankRequest = arrBankRequest
                mBankAdapter.setItems(this.arrBankRequest)
            })

            viewModel?.bankErrorList?.observe(this, { t ->
                hideAll()
                // Non-Empty failures clear the flag so loadData requests bank data again on retry.
                if (t.errorCode != ErrorType.Empty.value.toString())
                    isBankLoaded = false
                arrBankRequest.clear()
                hideLoader()
                when (t.errorCode) {
                    ErrorType.Server.value.toString(), ErrorType.Unknown.value.toString() -> {
                        showException()
                    }
                    ErrorType.Auth.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_unauthorized),
                            HomeFragmentLogoutListener10(this)
                        )
                    }
                    ErrorType.Network.value.toString() -> {
                        showInternetOff()
                    }
                    ErrorType.Empty.value.toString() -> {
                        // Bank is the last step, so an empty result only shows the overlay.
                        mBinding.layoutBankNoData.visibility = View.VISIBLE
                    }
                }
            })
            // Starts the chain. Every later step is triggered from the observers above.
            getDailySales()
        } else {
            // A rebuilt view gets the cached widgets back. When every value is zero or N/A, the
            // no-data overlay is shown instead of charts.
            if (dailySales != null) {
                if (!isSalesCleared())
                    setupDailySales()
                else
                    mBinding.salesWidget.layoutNoData.visibility = View.VISIBLE
            }
            if (rechargeSales != null) {
                if (!isRechargeCleared())
                    setupRechargeDaily()
                else {
                    // The title is set here because setupRechargeDaily, which normally sets it, is
                    // skipped for cleared data.
                    mBinding.rechargeWidget.textTitle.setText(getString(R.string.daily_recharge))
                    mBinding.rechargeWidget.layoutNoData.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getDailySales() {
        // Each step checks connectivity first. When offline it shows the internet-off state and
        // sends no request. dailySales stays null, so a retry comes back to this step.
        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.getDailySales()
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    private fun getDailyRecharge() {
        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.getDailyRecharge()
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    private fun getSubAccounts() {
        if (Connection.isInternetAvailable(requireContext())) {
            // Reads the period from Globals, which both the spinner listener and setupDateSpinner
            // keep current.
            viewModel?.getHomeSubAccountList(Globals.CURRENT_HOME_SUBE_SELECTED)
        } else {
            // The observer set this flag before calling, so it is cleared here so that loadData
            // retries the step when connectivity returns.
            isSubAccountLoaded = false
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    private fun getSalesReports() {
        if (Connection.isInternetAvailable(requireContext())) {
            // Uses the reports period stored in Globals by the reports spinner.
            viewModel?.generateSalesReport(Globals.CURRENT_HOME_REPORT_SELECTED)
        } else {
            // Clears the flag for the same reason as in getSubAccounts.
            isReportsLoaded = false
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    private fun getBankRequests() {
        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.getBankTransferRequests()
        } else {
            // Clears the flag so a retry requests bank data again.
            isBankLoaded = false
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    private fun setupDailySales() {
        // Requires thisMonthAvg and the reseller currency to be non-null because of the !!
        // operators. A value longer than eight characters, such as "12345.678", puts the currency
        // on a second line so it fits the widget.
        mBinding.salesWidget.txtAverageThisMonth.text = "${dailySales?.thisMonthAvg} ${CurrentUser.getInstance()?.reseller?.currentCurrency!!}"
        if (dailySales?.thisMonthAvg!!.length > 8) {
            mBinding.salesWidget.txtAverageThisMonth.text = "${dailySales?.thisMonthAvg}\n${CurrentUser.getInstance()?.reseller?.currentCurrency!!}"
        }
        mBinding.salesWidget.txtAverageLastMonth.text = "${dailySales?.lastMonthAvg} ${CurrentUser.getInstance()?.reseller?.currentCurrency!!}"
        setupSalesPieChart()
        setupSalesLineChart()
    }

    private fun setupSalesPieChart() {
        val entries = arrayListOf<PieEntry>()
        val colors = arrayListOf<Int>()

        // salesIncrease is either a percent string such as "-30%" or "40", or "N/A". The stripped
        // copy is used for parsing, while text keeps the original for display and gets " %"
        // appended when the sign is missing. For example, "40" is shown as "40 %".
        var salesIncrease = dailySales!!.salesIncrease!!.replace("%", "").trim()
        var text = dailySales!!.salesIncrease
        if (!dailySales!!.salesIncrease!!.contains("%") && dailySales!!.salesIncrease != "N/A")
            text += " %"

        var greenOrRed = ContextCompat.getColor(requireContext(), R.color.colorPassTextValid)

        // N/A draws a single full slice. Its first color is switched to gray, so the ring is
        // entirely gray.
        if (salesIncrease == "N/A") {
            greenOrRed = ContextCompat.getColor(requireContext(), R.color.colorDarkGray)

            entries.add(PieEntry(100f))
        } else {
            var fNegative = 100.0
            var fPositive = 100.0

            // Worked example for "-30": fNegative becomes -30, fPositive 70, then fNegative flips
            // to 30, giving a 30 red slice and a 70 gray slice with "˅" added. For "-150",
            // fNegative becomes 150 and exceeds 100, so the slices become 0 and 100.
            if (salesIncrease.contains("-")) {
                greenOrRed = ContextCompat.getColor(requireContext(), R.color.colorRed)
                fNegative = 0.0
                try {
                    fNegative = salesIncrease.toDouble()
                    fPositive = 100 + fNegative
                    fNegative *= -1
                    text += " ˅"
                    if (fNegative * -1 > 100) {
                        fPositive = 100.0
                        fNegative = fPositive
                        fNegative -= 100
                    }
                } catch (ex: Exception) {
                }

                Log.e(TAG, "setupSalesPieChart: $fNegative $fPositive")
                entries.add(PieEntry(fNegative.toFloat()))
                entries.add(PieEntry(fPositive.toFloat()))
            } else {
                fPositive = 0.0
                try {
                    // Worked example for "40": a 40 green slice, a 60 gray slice and "^" added.
                    // For "250" the cap makes the slices 100 and 0. A parse failure leaves 0 and
                    // 100, with no arrow.
                    fPositive = salesIncrease.toDouble()
                    fNegative = 100 - fPositive
                    if (fPositive > 100) {
                        fPositive = 100.0
                        fNegative = fPositive
                        fNegative -= 100
                    }
                    text += " ^"
                } catch (ex: Exception) {
                }

                Log.e(TAG, "setupSalesPieChart: $fPositive $fNegative")
                entries.add(PieEntry(fPositive.toFloat()))
                entries.add(PieEntry(fNegative.toFloat()))
            }
        }

        // Colors apply in entry order: the change slice gets green, red or gray, and the remaining
        // slice gets dark gray.
        colors.add(greenOrRed)
        colors.add(ContextCompat.getColor(requireContext(), R.color.colorDarkGray))

        mBinding.salesWidget.pieChartSales.setCenterTextColor(greenOrRed)

        val dataSet = PieDataSet(entries, "")
        dataSet.colors = colors
        dataSet.setDrawIcons(false)

        val data = PieData(dataSet)
        // Transparent value text hides slice labels, so only the center text is readable.
        data.setValueTextColor(Color.TRANSPARENT)
        mBinding.salesWidget.pieChartSales.data = data
        mBinding.salesWidget.pieChartSales.legend.isEnabled = false

        mBinding.salesWidget.pieChartSales.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        mBinding.salesWidget.pieChartSales.holeRadius = 80f

        mBinding.salesWidget.pieChartSales.setDrawHoleEnabled(true)
        mBinding.salesWidget.pieChartSales.setDrawCenterText(true)
        mBinding.salesWidget.pieChartSales.setCenterTextSize(8f)

        // Resources.getFont needs API 26, so older devices use ResourcesCompat. Globals.lang "en"
        // picks Roboto, and any other language picks Tajawal.
        val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            resources.getFont(if(Globals.lang == "en") R.font.roboto_light else R.font.tajawal_light)
        else
            ResourcesCompat.getFont(requireContext(), if(Globals.lang == "en") R.font.roboto_light else R.font.tajawal_light)

        mBinding.salesWidget.pieChartSales.setCenterTextTypeface(typeface)
        mBinding.salesWidget.pieChartSales.setCenterText(text)

        mBinding.salesWidget.pieChartSales.setNoDataText("")
        mBinding.salesWidget.pieChartSales.description = null

        mBinding.salesWidget.pieChartSales.invalidate()
    }

    /**
     * Each weekly day becomes an entry whose x is its list index, and today's sales are appended
     * at x = weekly.size. For example, six weekly days use x 0 to 5, with today at 6. If
     * weeklySalesDTO is null, nothing is added, not even today.
     */
    private fun setupSalesLineChart() {
        val days = arrayListOf<String>()
        val values = arrayListOf<String>()
        val weekSales = arrayListOf<Entry>()

        dailySales?.let {
            it.weeklySalesDTO?.let { weekly ->
                for (x in weekly.indices) {
                    val item = weekly[x]
                    days.add(DateUtils.getChartDay(item.date))
                    weekSales.add(Entry(x.toFloat(), item.amount.toFloat()))
                    values.add("${item.amount} ${CurrentUser.getInstance()?.reseller?.currentCurrency!!}")
                }
                // todaySales must be non-null whenever weekly data exists.
                val todaySales = dailySales!!.todaySales!!
                days.add(DateUtils.getChartDay(todaySales.date))
                weekSales.add(Entry(weekly.size.toFloat(), todaySales.amount.toFloat()))
                values.add("${todaySales.amount} ${CurrentUser.getInstance()?.reseller?.currentCurrency!!}")
            }
        }

        val lineChart = mBinding.salesWidget.lineChart
        setupChart(lineChart, days, values, weekSales, getSalesMaxValue())
    }

    /**
     * Reuses the sales widget layout for recharge: it retitles the labels, hides the pie and shows
     * the currency and a recharge button.
     */
    private fun setupRechargeDaily() {
        mBinding.rechargeWidget.textTitle.text = getString(R.string.daily_recharge)
        mBinding.rechargeWidget.txtChartL.text = getString(R.string.home_recharge_amount)
        mBinding.rechargeWidget.pieChartSales.visibility = View.GONE
        mBinding.rechargeWidget.txtTitle1.text = getString(R.string.remaining)
        mBinding.rechargeWidget.txtTitle2.text = getString(R.string.averageLast7Days)
        if (rechargeSales?.remainingBalance == "N/A") {
            mBinding.rechargeWidget.txtAverageThisMonth.setText(rechargeSales?.remainingBalance)
            mBinding.rechargeWidget.txtAverageThisMonth.setTextColor(Utils.getColor(requireActivity(), R.color.colorPassTextInValid))
        } else {
            mBinding.rechargeWidget.txtAverageThisMonth.setText("${rechargeSales?.remainingBalance} ${getString(R.string.homeDays)}")
        }

        if (rechargeSales!!.remainingBalance != "N/A") {
            // The balance is truncated for display but compared untruncated. For example, "4.7"
            // shows "4" plus the days label, and turns the invalid color when 4.7 is at or below
            // getRemaingBalanceSetting().
            val remainingValue = rechargeSales!!.remainingBalance!!.toDouble()
            val remaining = remainingValue.toInt()
            if (remainingValue <= rechargeSales!!.getRemaingBalanceSetting()) {
                mBinding.rechargeWidget.txtAverageThisMonth.setTextColor(Utils.getColor(requireActivity(), R.color.colorPassTextInValid))
            }
            mBinding.rechargeWidget.txtAverageThisMonth.setText("$remaining ${getString(R.string.homeDays)}")
        }
        // toString on a null lastWeekAvg gives the text "null".
        mBinding.rechargeWidget.txtAverageLastMonth.setText(rechargeSales?.lastWeekAvg.toString())

        mBinding.rechargeWidget.txtCurrency.setText(CurrentUser.getInstance()?.reseller?.currentCurrency!!)
        mBinding.rechargeWidget.txtCurrency.visibility = View.VISIBLE

        mBinding.rechargeWidget.btnRecharge.visibility = View.VISIBLE

        // The cast requires this fragment to be hosted inside a SellerMainFragment.
        mBinding.rechargeWidget.btnRecharge.setOnClickListener {
            (parentFragment as SellerMainFragment).showHideRecharge()
        }

        setupRechargeLineChart()
    }

    private fun setupRechargeLineChart() {
        val days = arrayListOf<String>()
        val values = arrayListOf<String>()
        val weekRecharge = arrayListOf<Entry>()

        rechargeSales!!.let { item ->
            item.weeklyDataDTO?.let { weeklyData ->
                // Work on a copy so today's entry isn't appended to the stored week on every redraw
                val weekly = ArrayList(weeklyData)
                // Today's recharge goes last, so its x index equals the number of weekly days. It
                // must be non-null when weekly data exists.
                weekly.add(item.todayRecharge!!)
                for (x in weekly.indices) {
                    val itemRecharge = weekly[x]
                    days.add(DateUtils.getChartDay(itemRecharge.date))
                    weekRecharge.add(Entry(x.toFloat(), itemRecharge.amount.toFloat()))
                    values.add("${itemRecharge.amount} ${CurrentUser.getInstance()?.reseller?.currentCurrency!!}")
                }
            }
        }

        val lineChart = mBinding.rechargeWidget.lineChart
        setupChart(lineChart, days, values, weekRecharge, getRechargeMaxValue())
    }

    /**
     * Shared styling for both line charts. Entry x values are indexes into xLabel, which
     * IndexAxisValueFormatter maps back to day names, and the marker view receives the same
     * labels.
     */
    private fun setupChart(
        chart: LineChart,
        xLabel: ArrayList<String>,
        yLabel: ArrayList<String>,
        yValue: ArrayList<Entry>,
        maxValue: Double
    ) {
        chart.isScaleEnabled = false

        val lineDataSet11 = LineDataSet(yValue, "")
        lineDataSet11.color = Utils.getColor(requireActivity(), R.color.colorBlueChart)
        lineDataSet11.lineWidth = 2f

        // Fixed colors for the data points and the highlight.
        val color = Color.rgb(224, 198, 65)
        val backgroundColor = Color.rgb(218, 224, 239)
        lineDataSet11.setCircleColor(color)
        lineDataSet11.circleRadius = 4f
        lineDataSet11.setDrawCircleHole(false)
        lineDataSet11.setDrawValues(false)
        lineDataSet11.setHighLightColor(backgroundColor)
        lineDataSet11.setHighlightEnabled(true)

        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        lineDataSet11.setDrawHighlightIndicators(false)
        lineDataSet11.valueTextSize = 50f

        dataSets.add(lineDataSet11)
        val data = LineData(dataSets)
        chart.setData(data)
        chart.getAxisRight().setEnabled(false)
        chart.setEnabled(false)
        chart.legend.isEnabled = false

        val font = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            resources.getFont(if(Globals.lang == "en") R.font.roboto_light else R.font.tajawal_light)
        else
            ResourcesCompat.getFont(requireContext(), if(Globals.lang == "en") R.font.roboto_light else R.font.tajawal_light)

        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setValueFormatter(IndexAxisValueFormatter(xLabel))
        xAxis.setTextSize(9f)
        xAxis.typeface = font
        // Day labels are rotated 45 degrees and drawn below the plot.
        xAxis.setLabelRotationAngle(45f)
        xAxis.setDrawAxisLine(false)

        val leftAxis: YAxis = chart.getAxisLeft()
        leftAxis.setTypeface(font)
        leftAxis.setTextSize(9f)

        // The y axis always starts at zero, and its maximum is left to the library.
        leftAxis.axisMinimum = 0f
        Log.e(TAG, "setupChart: $maxValue")

        leftAxis.setDrawAxisLine(false)
        leftAxis.setEnabled(true)
        // Labels read as the integer part followed by the user currency. For example, 250.7
        // becomes "250" plus the currency. toString drops the spans from getTextStyles, so only
        // the plain text is shown.
        leftAxis.setValueFormatter(object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return getTextStyles(value.toInt().toString(), Utils.getUserCurrency()).toString()
            }
        })

        chart.setExtraLeftOffset(10f)
        // Non-English labels get a 20 px bottom offset instead of 10.
        chart.setExtraBottomOffset((if(Globals.lang == "en") 10f else 20f))

        chart.setNoDataText("")
        chart.description = null

        // A new marker view is built on every redraw and given the chart and the day labels.
        val mv = CustomMarkerView(requireContext())
        mv.chartView = chart
        chart.marker = mv
        mv.setDays1(xLabel)

        chart.invalidate()
    }

    /**
     * Builds the loader on first use and reuses the same dialog on later calls.
     */
    fun showLoaderDialog() {
        if (loader == null)
            loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader?.show()
    }

    private fun hideLoader() {
        // Does nothing if the loader was never created or is not currently showing.
        loader?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }

    /**
     * The result is at least 100 and covers only weekly amounts, not today's, rounded up to a
     * multiple of 100. For example, amounts 40, 235 and 180 give 235, which rounds up to 300. If
     * every amount is below 100, the result is 100.
     */
    fun getSalesMaxValue(): Double {
        var maxValue = 100.0
        dailySales!!.weeklySalesDTO?.let {
            for (item in it) {
                if (item.amount > maxValue) {
                    maxValue = item.amount
                }
            }
        }
        if (maxValue > 0)
            return roundUpNumberByUsingMultipleValue(maxValue)
        return maxValue
    }

    /**
     * Same method as getSalesMaxValue, using the recharge week. Today's recharge is not included
     * either.
     */
    fun getRechargeMaxValue(): Double {
        var maxValue = 100.0
        rechargeSales!!.weeklyDataDTO?.let {
            for (item in it) {
                if (item.amount > maxValue) {
                    maxValue = item.amount
                }
            }
        }
        if (maxValue >= 100)
            return roundUpNumberByUsingMultipleValue(maxValue)
        return maxValue
    }

    /**
     * One slice per report element: each percentage string such as "35%" is stripped and parsed as
     * a float, and the matching legend row gets the color at the same index. Because colors[color]
     * indexes the ten-entry list, the report can hold at most ten elements.
     */
    private fun setupReportsSalesPieChart() {
        pieArr.clear()
        val entries = arrayListOf<PieEntry>()
        val colors = arrayListOf<Int>()

        // add a lot of colors
        val c1 = ContextCompat.getColor(requireContext(), R.color.colorChart1)
        val c2 = ContextCompat.getColor(requireContext(), R.color.colorChart2)
        val c3 = ContextCompat.getColor(requireContext(), R.color.colorChart3)
        val c4 = ContextCompat.getColor(requireContext(), R.color.colorChart4)
        val c5 = ContextCompat.getColor(requireContext(), R.color.colorChart5)
        val c6 = ContextCompat.getColor(requireContext(), R.color.colorChart6)
        val c7 = ContextCompat.getColor(requireContext(), R.color.colorChart7)
        val c8 = ContextCompat.getColor(requireContext(), R.color.colorChart8)
        val c9 = ContextCompat.getColor(requireContext(), R.color.colorChart9)
        val c10 = ContextCompat.getColor(requireContext(), R.color.colorChart10)

        colors.add(c1)
        colors.add(c2)
        colors.add(c3)
        colors.add(c4)
        colors.add(c5)
        colors.add(c6)
        colors.add(c7)
        colors.add(c8)
        colors.add(c9)
        colors.add(c10)

        var color = 0
        for (item in salesReportArr) {
            // productSalesPercentage must be non-null and numeric once "%" is removed, or parsing
            // throws.
            val newStr = item.productSalesPercentage!!.replace("%", "").trim()
            val value = newStr.toFloat()

            entries.add(PieEntry(value))
            pieArr.add(
                HomeReportPie(
                    item.productName,
                    item.productSalesPercentage!!,
                    colors[color]
                )
            )
            color++
        }
        // Publishes the legend before the chart is drawn, with row i matching slice i.
        mPieAdapter.setItems(pieArr)

        val dataSet = PieDataSet(entries, "")
        // Slices take colors in order from the same list the legend used, so each slice's color
        // matches its legend row.
        dataSet.colors = colors
        dataSet.setDrawIcons(false)

        val data = PieData(dataSet)
        data.setValueTextColor(Color.TRANSPARENT)
        mBinding.pieChartTopSales.data = data
        mBinding.pieChartTopSales.legend.isEnabled = false

        // Highlights the first slice (x 0, data set 0) so the chart opens with it selected.
        mBinding.pieChartTopSales.highlightValue(0f, 0)
        mBinding.pieChartTopSales.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        mBinding.pieChartTopSales.holeRadius = 75f

        mBinding.pieChartTopSales.setDrawHoleEnabled(true)
        mBinding.pieChartTopSales.setDrawCenterText(true)
        // The center shows the report total with the currency, above the localized total-sales
        // label.
        mBinding.pieChartTopSales.setCenterText(getCenterTextStyles())


        mBinding.pieChartTopSales.setRotationEnabled(false)

        mBinding.pieChartTopSales.setNoDataText("")
        mBinding.pieChartTopSales.description = null

        mBinding.pieChartTopSales.invalidate()
    }

    /**
     * Builds the two-line center label. The total amount and the user currency use the medium
     * font, and the total-sales string below uses the light font. Both lines are sized from
     * dimension resources.
     */
    fun getCenterTextStyles(): CharSequence {
        val fontMed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            resources.getFont(if(Globals.lang == "en") R.font.roboto_medium else R.font.tajawal_medium)
        else
            ResourcesCompat.getFont(requireContext(), if(Globals.lang == "en") R.font.roboto_medium else R.font.tajawal_medium)

        val fontLight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            resources.getFont(if(Globals.lang == "en") R.font.roboto_light else R.font.tajawal_light)
        else
            ResourcesCompat.getFont(requireContext(), if(Globals.lang == "en") R.font.roboto_light else R.font.tajawal_light)

        // Reads the lateinit reportLog, so this works only after a report has arrived.
        val textBig = reportLog.transactionsTotalAmount.toString()
        val textSmall = getString(R.string.total_Sales)

        val fontValueBig = resources.getDimensionPixelSize(R.dimen.fontSmall)
        val fontLabelSmall = resources.getDimensionPixelSize(R.dimen.fontSmall)

        val cs1 = SpannableString("$textBig ${Utils.getUserCurrency()}")
        // The spans cover the whole string, from 0 to its length.
        cs1.setSpan(AbsoluteSizeSpan(fontValueBig), 0, cs1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        cs1.setSpan(CustomTypefaceSpan("", fontMed!!), 0, cs1.length, 0)

        val cs2 = SpannableString(textSmall)
        cs2.setSpan(AbsoluteSizeSpan(fontLabelSmall), 0, cs2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        cs2.setSpan(CustomTypefaceSpan("", fontLight!!), 0, cs2.length, 0)

        // TextUtils.concat keeps each part's spans, so the two lines keep their own fonts and
        // sizes.
        val stringBuilder = TextUtils.concat(cs1, "\n", cs2)
        return stringBuilder
    }

    /**
     * Joins text1 in the medium font with text2 in the light font and the smaller size, separated
     * by a space. The axis formatter uses it with the value and currency.
     */
    fun getTextStyles(text1: String, text2: String): CharSequence {
        val fontMed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            resources.getFont(if(Globals.lang == "en") R.font.roboto_medium else R.font.tajawal_medium)
        else
            ResourcesCompat.getFont(requireContext(), if(Globals.lang == "en") R.font.roboto_medium else R.font.tajawal_medium)

        val fontLight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            resources.getFont(if(Globals.lang == "en") R.font.roboto_light else R.font.tajawal_light)
        else
            ResourcesCompat.getFont(requireContext(), if(Globals.lang == "en") R.font.roboto_light else R.font.tajawal_light)

        val fontValueBig = resources.getDimensionPixelSize(R.dimen.fontSmall)
        val fontLabelSmall = resources.getDimensionPixelSize(R.dimen.fontSmaller)

        val cs1 = SpannableString(text1)
        cs1.setSpan(AbsoluteSizeSpan(fontValueBig), 0, cs1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        cs1.setSpan(CustomTypefaceSpan("", fontMed!!), 0, cs1.length, 0)

        val cs2 = SpannableString(text2)
        cs2.setSpan(AbsoluteSizeSpan(fontLabelSmall), 0, text2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        cs2.setSpan(CustomTypefaceSpan("", fontLight!!), 0, cs2.length, 0)

        val stringBuilder = TextUtils.concat(cs1, " ", cs2)
        return stringBuilder
    }

    /**
     * Rounds up to the next multiple of 100: 235 gives 300, 300 stays 300, and 0 stays 0.
     */
    fun roundUpNumberByUsingMultipleValue(number: Double): Double {
        val multipleValue = 100.0;
        return Math.ceil(number / multipleValue) * multipleValue;
    }

    /**
     * True only when every sales value is the zero or N/A placeholder, compared as exact strings
     * such as "0.00". weeklySalesDTO and todaySales must be non-null.
     */
    private fun isSalesCleared(): Boolean {
        val weeky = dailySales!!.weeklySalesDTO!!
        return dailySales!!.thisMonthAvg == "0.00" &&
                dailySales!!.lastMonthAvg == "0.00" &&
                dailySales!!.salesIncrease == "N/A" &&
                dailySales!!.todaySales!!.amount == 0.0 &&
                weeky.all { it.amount == 0.0 }
    }

    /**
     * Same check for recharge: N/A balance, "0.00" weekly average, and zero for today and every
     * weekly day. weeklyDataDTO and todayRecharge must be non-null.
     */
    private fun isRechargeCleared(): Boolean {
        val weeky = rechargeSales!!.weeklyDataDTO!!
        return rechargeSales!!.remainingBalance == "N/A" &&
                rechargeSales!!.lastWeekAvg == "0.00" &&
                rechargeSales!!.todayRecharge!!.amount == 0.0 &&
                weeky.all { it.amount == 0.0 }
    }

    /**
     * Turns a DATE value into FROM and TO strings from DateUtils. searchText must be one of the
     * five DATE values, because date[0] and date[1] are read unconditionally and the list stays
     * empty otherwise.
     */
    fun getDate(searchText: String): Bundle {
        val bundle = Bundle()
        var date = ArrayList<String>()
        if (searchText == DATE.CURRENT_MONTH.value)
            date = DateUtils.getThisMonth()
        else if (searchText == DATE.LAST_MONTH.value)
            date = DateUtils.getLastMonth()
        else if (searchText == DATE.LAST_SEVEN_DAYS.value)
            date = DateUtils.getLastSevenDays()
        else if (searchText == DATE.YESTERDAY.value)
            date = DateUtils.getYesterdaysDate()
        else if (searchText == DATE.TODAY.value)
            date = DateUtils.getTodaysDate()
        bundle.putString("FROM", date[0])
        bundle.putString("TO", date[1])
        Log.e(TAG, "getDateGERE: ${date[0]}")
        Log.e(TAG, "getDateGERE: ${date[1]}")
        return bundle
    }

}
