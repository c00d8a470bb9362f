/*
 * Runs the first bank transfer step, where the user picks a country and then an account from a
 * grid, and picking an account moves the flow forward. The view model comes from the parent
 * fragment, so other steps share it. onCreate subscribes to the countries and accounts results,
 * and onCreateView builds the views and starts the countries load. A countries result picks a
 * country through selectCountry, which requests that country's accounts, and the accounts result
 * fills the grid. The loader is shown before each request and hidden on its result or when
 * offline, and empty or failed results show the no-data or error view.
 */
package com.vallanex.reseller.ui.fragments.bankTransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Account
import com.vallanex.reseller.data.models.Countries
import com.vallanex.reseller.data.models.Country
import com.vallanex.reseller.data.models.OneCardAccount
import com.vallanex.reseller.data.viewModels.BankTransferViewModel
import com.vallanex.reseller.databinding.FragmentBankTransferStep1Binding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.interfaces.SimpleRetryPress
import com.vallanex.reseller.ui.adapters.OneCardAccountsAdapter
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Utils

class BankTransferStep1Fragment : BaseNetworkFragment() {

    companion object {
        private const val TAG = "BTStep1Fragment"
    }

    private lateinit var mBinding: FragmentBankTransferStep1Binding
    private lateinit var bankTransferViewModel: BankTransferViewModel
    /**
     * Stays null until the first non-empty countries result; retry uses it to choose between
     * reloading countries and reloading accounts.
     */
    private var selectedCountryId: Int? = null
    private lateinit var spinnerAdapter: ArrayAdapter<String>
    /**
     * Replaced by each countries result; spinner positions map one-to-one onto this list.
     */
    private var countries: ArrayList<Country> = ArrayList()
    /**
     * The adapter is built with the list held here at view creation, and each non-empty result
     * replaces it and is passed on through setData; click positions index into it.
     */
    private var accounts = ArrayList<Account>()
    private lateinit var mAdapter: OneCardAccountsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a parent fragment, no view model is fetched and no observer is registered.
        parentFragment?.let { parent ->
            bankTransferViewModel = ViewModelProvider(parent).get(BankTransferViewModel::class.java)
            val owner: LifecycleOwner = this
            bankTransferViewModel.countriesData.observe(owner) {
                it.lookupList?.let { list ->
                    countries = list
                    if (list.isEmpty()) {
                        bankTransferViewModel.hideLoader()
                        showNoData(resources.getString(R.string.btrr_no_data))
                    } else {
                        // Only the first countries result picks the default country; later results
                        // keep the user's choice, refill the current view's spinner and clear the loader.
                        if (selectedCountryId == null) {
                            // For example, with country ids [5, 9] and a preselected id of 7,
                            // indexOfFirst returns -1, which is raised to 0, so country 5 is
                            // chosen.
                            selectedCountryId = it.selectedId

                            // Falls back to the first country when the preselected one is not in the list
                            val index = list.indexOfFirst { country -> country.id == selectedCountryId }.coerceAtLeast(0)
                            // selectCountry stores the chosen id and loads its accounts.
                            selectCountry(index)
                            setupSpinner(index)
                        } else {
                            // This can be -1 if the stored country is missing from the new list,
                            // and the label is then left unchanged.
                            val index = list.indexOfFirst { country -> country.id == selectedCountryId }
                            if (index >= 0) mBinding.txtCountry.text = list[index].currentName
                            setupSpinner(index)
                            // No accounts load starts in this branch, so the loader is cleared
                            // here; in the first branch selectCountry shows it again for the
                            // accounts request.
                            bankTransferViewModel.hideLoader()
                        }
                    }
                } ?: run {
                    // A null list with errors shows the exception view, and a null list without
                    // errors is treated as no data.
                    bankTransferViewModel.hideLoader()
                    if (it.errors != null) {
                        showException()
                    } else showNoData(resources.getString(R.string.btrr_no_data))
                }
            }

            bankTransferViewModel.accountsData.observe(owner) {
                bankTransferViewModel.hideLoader()
                it.accounts?.let { list ->
                    if (list.isEmpty()) {
                        bankTransferViewModel.hideLoader()
                        showNoData(resources.getString(R.string.btrr_no_data))
                    } else {
                        accounts = list
                        mAdapter.setData(accounts)
                        // Posts 0 to the shared position after the grid gets a new list.
                        bankTransferViewModel.position.postValue(0)
                    }
                } ?: run {
                    if (it.errors != null) {
                        showException()
                    } else showNoData(resources.getString(R.string.btrr_no_data))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_transfer_step1, container, false)
        // The layout container is given to the base class as viewToReplace before the base
        // onCreateView runs.
        viewToReplace = mBinding.layoutContainer
        super.onCreateView(inflater, container, savedInstanceState)
        setListener(object : SimpleRetryPress() {
            override fun onRetryPressed() {
                // No stored country means countries never arrived, so retry starts again from
                // countries; otherwise it reloads the current country's accounts.
                if (selectedCountryId == null) {
                    loadCountries()
                } else loadAccounts()
            }
        })
        mAdapter = OneCardAccountsAdapter(requireContext(), accounts)
        val gridLayoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.one_card_bank_span))
        mBinding.recyclerViewAccounts.layoutManager = gridLayoutManager
        mBinding.recyclerViewAccounts.adapter = mAdapter
        mAdapter.setOnBankSelected(object : OnFinishWithPosition {
            override fun onFinish(position: Int) {
                bankTransferViewModel.selectedOneCardAccount = accounts[position]
                bankTransferViewModel.request.oneCardBankAccountId = accounts[position].oneCardBankAccountId
                // Builds a two-line label, for example bank "A" in country "B" gives "A\nB",
                // taking the name of the country whose id matches selectedCountryId.
                bankTransferViewModel.oneCardInfo = accounts[position].bankName + "\n" + countries.first { it.id == selectedCountryId }.currentName
                bankTransferViewModel.next()
            }
        })
        // Runs on every view creation, so each new view asks for countries again.
        loadCountries()
        mBinding.layoutCountry.setOnClickListener {
            // With no countries loaded, tapping the country row retries the load instead of
            // opening an empty spinner.
            if (countries.isEmpty()) {
                loadCountries()
            } else mBinding.spinnerCountries.performClick()
        }
        return mBinding.root
    }

    private fun loadCountries() {
        bankTransferViewModel.showLoader(requireContext())
        // The request is made only when online; offline, the loader is hidden and an error dialog
        // is shown instead.
        if (Connection.isInternetAvailable(requireContext())) bankTransferViewModel.loadCountries()
        else {
            bankTransferViewModel.hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    private fun loadAccounts() {
        // Does nothing until a country has been chosen.
        selectedCountryId?.let {
            bankTransferViewModel.showLoader(requireContext())
            if (Connection.isInternetAvailable(requireContext())) bankTransferViewModel.loadOneAccounts(it)
            else {
                bankTransferViewModel.hideLoader()
                Utils.showErrorDialog(requireContext(), R.string.err_internet)
            }
        }
    }

    private fun setupSpinner(defaultIndex: Int) {
        // A new adapter is built from the current countries on every call, so the spinner always
        // matches the latest list.
        spinnerAdapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.item_spinner,
            countries.map { it.currentName }
        )
        mBinding.spinnerCountries.adapter = spinnerAdapter
        mBinding.spinnerCountries.setSelection(defaultIndex, false)
        mBinding.spinnerCountries.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each selection reloads accounts for the chosen country.
                selectCountry(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun selectCountry(index: Int) {
        // Ignores -1 and indexes past the end of countries.
        if (index >= 0 && countries.size > index) {
            selectedCountryId = countries[index].id
            mBinding.txtCountry.text = countries[index].currentName
            loadAccounts()
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the root view for a fresh layout each time the fragment resumes.
        mBinding.root.requestLayout()
    }
}
