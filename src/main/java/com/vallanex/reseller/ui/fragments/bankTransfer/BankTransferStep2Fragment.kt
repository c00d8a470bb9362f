/*
 * Second step of a bank transfer: the reseller picks or types the sender's bank account, country,
 * bank and name, and the result is written into the shared BankTransferViewModel before moving on.
 * Loading runs as a chain of observers: saved accounts arrive first, then sender countries are
 * requested, and the country result then requests that country's banks. The last result in the
 * chain fills the form from the chosen saved account. State is shared through
 * selectedSavedAccount, selectedCountryId and selectedAccountId, which the list, both spinners and
 * the Next button all read and overwrite.
 */
package com.vallanex.reseller.ui.fragments.bankTransfer

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Country
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.SavedAccount
import com.vallanex.reseller.data.viewModels.BankTransferViewModel
import com.vallanex.reseller.databinding.FragmentBankTransferStep2Binding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnSavedAccountClicked
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.adapters.SavedAccountAdapter
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Errors
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import cz.intik.overflowindicator.SimpleSnapHelper

/**
 * Needs a parent fragment: the view model is scoped to it and is only assigned in onCreate when
 * parentFragment is non-null, and onCreateView reads it right away, so a missing parent throws on
 * the lateinit access.
 */
class BankTransferStep2Fragment : Fragment() {

    private lateinit var mBinding: FragmentBankTransferStep2Binding
    private lateinit var bankTransferViewModel: BankTransferViewModel
    /**
     * Backs spinnerBanks, whose items are laid out as hint, banks, then "Other"; see
     * setupBanksSpinner for the position arithmetic.
     */
    private lateinit var accountsSpinnerAdapter: ArrayAdapter<String>
    private lateinit var countriesSpinnerAdapter: ArrayAdapter<String>
    private lateinit var mAdapter: SavedAccountAdapter


    /**
     * Sender banks for the selected country, stored as Country lookup items; spinner positions are
     * offset from this list by one.
     */
    private var accounts : ArrayList<Country> = arrayListOf()
    /**
     * Countries in server order; spinnerCountries positions map one-to-one onto this list.
     */
    private var countries : ArrayList<Country> = arrayListOf()
    /**
     * Shared with SavedAccountAdapter, so removals here followed by notifyDataSetChanged update
     * the carousel.
     */
    private var savedAccounts : ArrayList<SavedAccount> = arrayListOf()
    /**
     * Id of the chosen bank from accounts; null means the "Other" path, where the bank name comes
     * from etOther.
     */
    private var selectedAccountId : Int? = null
    private var selectedCountryId : Int? = null
    /**
     * The saved account the form is editing; null means a new account is being entered.
     */
    private var selectedSavedAccount: SavedAccount? = null
    /**
     * Written only by checkIfChangesMade and read by checkSaveData right after, so it holds a
     * value from the latest check only.
     */
    private var changesMade : Boolean = false
    /**
     * Server-chosen country from the countries lookup; clearAccountData falls back to it when
     * starting a new account.
     */
    private var defaultCountryId: Int? = null

    companion object {
        private const val TAG = "BTStep2Fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered here, before the view exists; each callback touches mBinding,
        // so they rely on results arriving after onCreateView.
        parentFragment?.let { fragment ->
            bankTransferViewModel =
                ViewModelProvider(fragment)[BankTransferViewModel::class.java]

            // First link of the loading chain, started by loadSavedAccounts in onCreateView.
            bankTransferViewModel.savedAccountsData.observe(this@BankTransferStep2Fragment, Observer {
                if (it.savedAccounts != null){
                    savedAccounts = it.savedAccounts!!

                    // indexOfFirst gives -1 when no account is flagged, which the range check
                    // below rejects.
                    val selectedIndex = savedAccounts.indexOfFirst {
                        it.isSelected
                    }
                    if (selectedIndex < savedAccounts.size && selectedIndex >= 0){
                        selectedSavedAccount = savedAccounts[selectedIndex]
                    }
                    // Falls back to the newest account, e.g. three accounts with none flagged
                    // marks and selects index 2.
                    if (selectedSavedAccount == null && savedAccounts.size > 0){
                        savedAccounts.last().isSelected = true
                        selectedSavedAccount = savedAccounts.last()
                    }

                    // The saved account's country and bank take precedence over the server
                    // defaults applied later in the chain.
                    selectedSavedAccount?.let {
                        selectedCountryId = it.intCountryId
                        selectedAccountId  = it.intBankId
                    }
                    setupRecyclerView()

                    // Scrolls to the end first, then moves to the flagged item when one existed;
                    // in the fallback case selectedIndex is -1 so the view stays on the last item.
                    mBinding.recyclerViewSavedAccounts.scrollToPosition(savedAccounts.size - 1)

                    if (selectedIndex < savedAccounts.size && selectedIndex >= 0) {
                        mBinding.recyclerViewSavedAccounts.scrollToPosition(selectedIndex)
                        mBinding.indicator.onPageSelected(selectedIndex)
                    }
                }else{
                    // No saved accounts: the whole saved-accounts section is hidden, including the
                    // Add New button.
                    mBinding.btnAddNew.visibility = View.GONE
                    mBinding.txtSavedAccounts.visibility = View.GONE
                    mBinding.recyclerViewSavedAccounts.visibility = View.GONE
                    mBinding.indicator.visibility = View.GONE
                }

                // Server errors are reported even when a list was also returned, and the chain
                // still continues to countries.
                if (!it.errors.isNullOrEmpty()){
                    Utils.showErrorDialog(requireContext(), R.string.err_server)
                }

                // The loader shown by loadSavedAccounts is not hidden here; it stays up while
                // countries load.
                loadCountries()
            })

            // Second link: builds the country spinner and, through selectCountry, requests the
            // banks.
            bankTransferViewModel.senderCountriesData.observe(this@BankTransferStep2Fragment, Observer {
                if (it.lookupList != null){
                    countries = it.lookupList
                    defaultCountryId = it.selectedId
                    // Only uses the server default when no saved account supplied a country.
                    if (selectedCountryId == null)
                        selectedCountryId = defaultCountryId
                    // May be -1 if the id isn't in the list; selectCountry ignores an out-of-range
                    // index and does not load banks then.
                    val index = countries.indexOfFirst { p ->
                        p.id == selectedCountryId
                    }

                    selectCountry(index)
                    setupCountrySpinner(index)
                }else{
                    // A missing country list ends the chain here, so the loader is hidden on this
                    // path.
                    bankTransferViewModel.hideLoader()
                    Utils.showErrorDialog(requireContext(), R.string.err_server)
                }

            })

            // Final link of the chain, so the loader is hidden on every result.
            bankTransferViewModel.senderBanksData.observe(this@BankTransferStep2Fragment, Observer {
              bankTransferViewModel.hideLoader()
                // A null list empties the existing list, which also makes btnBankName trigger a
                // fresh load on the next tap.
                if (it.lookupList == null)
                    accounts.clear()
                else
                    accounts = it.lookupList

                // With banks available the spinner row is shown; without any, only the free-text
                // "Other" field is shown.
                if (accounts.isNotEmpty()){
                    mBinding.layoutBankName.visibility = View.VISIBLE
                    mBinding.layoutOthers.visibility = View.GONE

                    val index = accounts.indexOfFirst { p ->
                        p.id == selectedAccountId
                    }

                    // Spinner position: when the id isn't found, a chosen saved account points at
                    // "Other" (accounts.size + 1, e.g. 5 with four banks) and a new entry points
                    // at the hint (0); otherwise the list index is passed as is.
                    setupBanksSpinner(if (index == -1) { if (selectedSavedAccount != null) accounts.size + 1 else 0 } else index)

                }else{
                    mBinding.layoutBankName.visibility = View.GONE
                    mBinding.layoutOthers.visibility = View.VISIBLE
                }

                // Re-applies the saved account once banks are known, which sets the bank spinner
                // to its hint-offset position when the account has a listed bank.
                setupSelectedSavedAccount()

            })

        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_transfer_step2, container, false)

        // Tag 0 makes the country listener swallow its next callback instead of treating it as a
        // user choice.
        mBinding.spinnerCountries.tag = 0

        // Mirrors the sort icon horizontally for every language other than English.
        if (Globals.lang != "en")
            mBinding.imgSort.scaleX = -1F

        // Must run after mBinding is inflated, since it reads the view model's saveAccount flag to
        // draw the checkbox.
        setupListeners()

        // Starts the saved accounts → countries → banks loading chain.
        loadSavedAccounts()

        // Pre-fills the sender name from the logged-in reseller; a saved account applied later
        // overwrites it.
        Utils.getUserData()?.reseller?.let {
            mBinding.etSenderName.setText(it.fullName)
        }

        // Replace the default brand name (English and Arabic) with the white label name
        mBinding.tvBtrrWarning.text = mBinding.tvBtrrWarning.text.toString()
            .replace("Vallanex", Globals.whiteLabel?.name ?: "Vallanex")
            .replace("\u0628\u0637\u0627\u0642\u062a\u064a", Globals.whiteLabel?.name ?: "\u0628\u0637\u0627\u0642\u062a\u064a")
        return mBinding.root

    }

    private fun setupListeners(){

        // Tapping empty space in the form dismisses the keyboard.
        mBinding.root.setOnClickListener { Utils.hideKeyboard(requireActivity()) }

        // Each text watcher hides its field's error as soon as the user edits that field.
        mBinding.etOther.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mBinding.txtBankNameError.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        mBinding.etSenderBankAccountNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mBinding.txtAccountNoError.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        mBinding.etSenderName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mBinding.txtSenderNameError.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Retries the country load when the list is empty, otherwise opens the spinner's dropdown
        // from the button.
        mBinding.btnCountry.setOnClickListener {
            if (countries.isEmpty())
                loadCountries()
            else
                mBinding.spinnerCountries.performClick()
        }

        // Same for banks; loadAccounts does nothing while no country is selected.
        mBinding.btnBankName.setOnClickListener {
            if (accounts.isEmpty())
                loadAccounts()
            else
                mBinding.spinnerBanks.performClick()
        }

        // Starts a new account: drops the save flag, hides the saved section and resets the form
        // to the default country.
        mBinding.btnAddNew.setOnClickListener {
            uncheckSaveData()
            clearAccountData()
        }

        // Restores the checkbox from the view model, which outlives this fragment's view.
        if (bankTransferViewModel.saveAccount)
            checkSaveData()
        else
            uncheckSaveData()

        // Checking may be refused by checkSaveData when the details already exist as a saved
        // account.
        mBinding.layoutSaveAccount.setOnClickListener {
            if (!bankTransferViewModel.saveAccount)
                checkSaveData()
            else
                uncheckSaveData()
        }

        // Validates the form and copies it into both request and selectedAccount before advancing.
        mBinding.btnNext.setOnClickListener {

            // Check if exist and chosen any saved account then form is Edit type or insert new account
            if (selectedSavedAccount == null && checkIfAlreadySaved()){
                // Show account already saved dialog
                Utils.showErrorDialog(requireContext(), R.string.err_account_no_saved_before)
                return@setOnClickListener
            }

            // Remove Errors
            mBinding.txtBankNameError.visibility = View.GONE
            // All errors are cleared and re-evaluated, so every invalid field is flagged at once.
            mBinding.txtAccountNoError.visibility = View.GONE
            mBinding.txtSenderNameError.visibility = View.GONE

            // Validate
            var valid = true
            // Bank name text is required only on the "Other" path; a listed bank needs no typed
            // name.
            if (selectedAccountId == null){ // Check for etOther
                if (mBinding.etOther.text.isNullOrBlank()){
                    valid = false
                    mBinding.txtBankNameError.visibility = View.VISIBLE
                }
            }
            if (mBinding.etSenderBankAccountNo.text.isNullOrBlank()){
                valid = false
                mBinding.txtAccountNoError.visibility = View.VISIBLE
            }
            if (mBinding.etSenderName.text.isNullOrBlank()){
                valid = false
                mBinding.txtSenderNameError.visibility = View.VISIBLE
            }

            if (valid) {

                // From here on selectedAccount is either the chosen saved account object or a
                // fresh SavedAccount, and the setters below fill it.
                bankTransferViewModel.selectedAccount = selectedSavedAccount ?: SavedAccount()

                // Save Data
                bankTransferViewModel.request.fromBankId = null
                selectedAccountId?.let {
                    bankTransferViewModel.request.fromBankId = it.toString()
                    bankTransferViewModel.selectedAccount?.setFromBankId(it.toString())
                }

                // Looks up the listed bank's names by id and falls back to the typed "Other" name
                // when no loaded bank matches.
                val bankName = accounts.firstOrNull { p ->
                    p.id == selectedAccountId
                }?.currentName ?: mBinding.etOther.text

                val bankNameEn = accounts.firstOrNull { p ->
                    p.id == selectedAccountId
                }?.nameEn ?: mBinding.etOther.text

                val bankNameAr = accounts.firstOrNull { p ->
                    p.id == selectedAccountId
                }?.nameAr ?: mBinding.etOther.text

                bankTransferViewModel.request.fromCountryId = selectedCountryId.toString()
                bankTransferViewModel.selectedAccount?.setFromCountryId(selectedCountryId.toString())
                bankTransferViewModel.request.senderName = mBinding.etSenderName.text.toString().trim()
                bankTransferViewModel.selectedAccount?.setSenderName(mBinding.etSenderName.text.toString().trim())
                bankTransferViewModel.request.bankAccountNumber = mBinding.etSenderBankAccountNo.text.toString().trim()
                bankTransferViewModel.selectedAccount?.setBankAccountNumber(mBinding.etSenderBankAccountNo.text.toString().trim())
                // The request carries the current-language name, while selectedAccount keeps both
                // English and Arabic names.
                bankTransferViewModel.request.otherBankName = bankName.toString().trim()
                bankTransferViewModel.selectedAccount?.setResellerBankName(bankNameEn.toString().trim())
                bankTransferViewModel.selectedAccount?.setResellerBankNameAr(bankNameAr.toString().trim())
                // The country line is left empty unless selectedCountryId is one of the loaded countries.
                bankTransferViewModel.senderInfo = "$bankName\n${countries.firstOrNull { p -> p.id == selectedCountryId }?.currentName ?: ""}"

                // Called only after every field above is written, so the next step sees the
                // complete request.
                bankTransferViewModel.next()

            }

        }

        mBinding.btnPrevious.setOnClickListener {
            // Restores the flagged saved account before going back, undoing an unsaved Add New.
            resetAccountData()
            bankTransferViewModel.previous()
        }

    }

    /**
     * Shows the saved section and rebuilds the adapter over the shared savedAccounts list each
     * time accounts load.
     */
    private fun setupRecyclerView(){
        mBinding.btnAddNew.visibility = View.VISIBLE
        mBinding.txtSavedAccounts.visibility = View.VISIBLE
        mBinding.recyclerViewSavedAccounts.visibility = View.VISIBLE
        mBinding.indicator.visibility = View.VISIBLE

        mAdapter = SavedAccountAdapter(requireContext(), savedAccounts)
        mAdapter.setOnAccountSelected(object : OnSavedAccountClicked {
            override fun onSelect(index: Int) {
                // Picking another card clears validation errors and refills the form from that
                // account.
                mBinding.txtBankNameError.visibility = View.GONE
                mBinding.txtAccountNoError.visibility = View.GONE
                mBinding.txtSenderNameError.visibility = View.GONE

                selectedSavedAccount = savedAccounts[index]
                setupSelectedSavedAccount()
            }

            override fun onDelete(index: Int) {
                // Deletion waits for confirmation; DeleteItemFinishListener receives this fragment
                // and the card index.
                Utils.showConfirmDialog(requireContext()
                    , R.string.btrr_confirm_delete
                    , R.string.confirm
                    , Globals.IconType.Warning
                    , DeleteItemFinishListener(this@BankTransferStep2Fragment, index))
            }
        })
        // Horizontal carousel: the snap helper pages one card at a time and drives the page
        // indicator.
        mBinding.recyclerViewSavedAccounts.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerViewSavedAccounts.adapter = mAdapter
        mBinding.indicator.attachToRecyclerView(mBinding.recyclerViewSavedAccounts)
        val snapHelper = SimpleSnapHelper(mBinding.indicator)
        snapHelper.attachToRecyclerView(mBinding.recyclerViewSavedAccounts)
    }

    /**
     * Copies the selected saved account into the form; does nothing when no account is selected.
     */
    private fun setupSelectedSavedAccount(){
        selectedSavedAccount?.let {

            val isEqual = selectedCountryId == it.intCountryId
            // Only on a country change are the spinner moved and banks reloaded; when those banks
            // arrive this method runs again, finds the country equal and doesn't reload a second
            // time.
            if (!isEqual) {
                selectedCountryId = it.intCountryId
                val countryIndex = countries.indexOfFirst { p ->
                    p.id == selectedCountryId
                }
                // Tag 0 stops the next country callback from running setCountry, which would clear
                // selectedSavedAccount.
                mBinding.spinnerCountries.tag = 0
                mBinding.spinnerCountries.setSelection(countryIndex, false)
                loadAccounts()
            }

            mBinding.btnCountry.text = it.countryName
            mBinding.etSenderBankAccountNo.setText(it.bankAccount)
            mBinding.etSenderName.setText(it.senderName)

            if (it.intBankId != null) {
                selectedAccountId = it.intBankId
                mBinding.btnBankName.text = it.bankName

                // Spinner position is the list index plus one for the hint, e.g. accounts[2] sits
                // at position 3; a bank not in the list leaves the spinner unchanged.
                val bankIndex = accounts.indexOfFirst { p ->
                    p.id == it.intBankId
                }
                if (bankIndex != -1) {
                    mBinding.spinnerBanks.setSelection(bankIndex + 1)
                }

                mBinding.layoutBankName.visibility = View.VISIBLE
                mBinding.layoutOthers.visibility = View.GONE
                mBinding.etOther.setText("")
            } else {
                selectedAccountId = null
                mBinding.etOther.setText(it.bankName)
                if (accounts.isEmpty()) {
                    mBinding.layoutBankName.visibility = View.GONE
                    mBinding.layoutOthers.visibility = View.VISIBLE
                } else {
                    mBinding.btnBankName.text = getString(R.string.btrr_other)
                    mBinding.layoutBankName.visibility = View.VISIBLE
                    mBinding.layoutOthers.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun loadSavedAccounts() {
        // The loader is shown before the connectivity check and hidden right away when offline.
        bankTransferViewModel.showLoader(requireContext())
        if (Connection.isInternetAvailable(requireContext()))
            bankTransferViewModel.loadSavedAccounts()
        else {
            bankTransferViewModel.hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    private fun loadCountries(){
        bankTransferViewModel.showLoader(requireContext())
        if (Connection.isInternetAvailable(requireContext()))
            bankTransferViewModel.loadSenderCountries()
        else {
            bankTransferViewModel.hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    /**
     * No country selected means no request and no loader.
     */
    private fun loadAccounts(){

        selectedCountryId?.let {
            bankTransferViewModel.showLoader(requireContext())
            if (Connection.isInternetAvailable(requireContext()))
                bankTransferViewModel.loadSenderAccounts(it)
            else {
                bankTransferViewModel.hideLoader()
                Utils.showErrorDialog(requireContext(), R.string.err_internet)
            }
        }
    }

    private fun setupCountrySpinner(index : Int){
        // Spinner Drop down elements
        val spinnerItems = arrayListOf<String>()
        countries.forEach {
            spinnerItems.add(it.currentName)
        }
        countriesSpinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, spinnerItems)
        mBinding.spinnerCountries.adapter = countriesSpinnerAdapter

        // Selection is applied before the listener is attached, and tag 1 lets later callbacks
        // call setCountry.
        mBinding.spinnerCountries.setSelection(index, false)
        mBinding.spinnerCountries.tag = 1

        mBinding.spinnerCountries.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Consumes one callback after a programmatic change, then resumes normal handling.
                if (mBinding.spinnerCountries.tag == 0) {
                    mBinding.spinnerCountries.tag = 1
                } else {
                    setCountry(position)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

    }

    private fun setupBanksSpinner(index : Int){

        // Spinner Drop down elements
        val spinnerItems = arrayListOf<String>()
        accounts.forEach {
            spinnerItems.add(it.currentName)
        }

        spinnerItems.add(0, getString(R.string.btrr_select_bank))
        spinnerItems.add(getString(R.string.btrr_other))

        accountsSpinnerAdapter = object : ArrayAdapter<String>(requireContext(), R.layout.item_spinner, spinnerItems) {
            // The "Select your bank" hint can't be picked
            override fun isEnabled(position: Int): Boolean = position != 0
        }

        mBinding.spinnerBanks.adapter = accountsSpinnerAdapter
        mBinding.spinnerBanks.setSelection(index, false)

        mBinding.spinnerBanks.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {

                // Check if not default choose
                if (position > 0){
                    //Check if choose "Others"
                    if (position == accounts.size + 1){
                        mBinding.btnBankName.text = getString(R.string.btrr_other)
                        mBinding.layoutOthers.visibility =  View.VISIBLE
                        selectedAccountId = null
                    }else{ // Check if choose another bank account
                        mBinding.txtBankNameError.visibility = View.GONE // Clear Error
                        mBinding.etOther.setText("") // Clear Text
                        mBinding.layoutOthers.visibility =  View.GONE
                        if (position != 0) // Check if not select "Select your bank" item
                            // Converts the spinner position back to a list index by removing the
                            // hint offset.
                            selectBank(position - 1)
                    }
                }

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

    }

    /**
     * Out-of-range indexes are ignored, leaving the current bank unchanged.
     */
    private fun selectBank(index: Int){
        if (index >= 0 && accounts.size > index){
            selectedAccountId = accounts[index].id
            mBinding.btnBankName.text = accounts[index].currentName
        }
    }

    /**
     * Used for programmatic country changes: resets the bank choice and reloads banks but keeps
     * selectedSavedAccount.
     */
    private fun selectCountry(index: Int){
        if (index >= 0 && countries.size > index){
            selectedAccountId = null
            requireView().findViewById<EditText>(R.id.etOther).setText("")
            mBinding.btnBankName.text = getString(R.string.btrr_select_sender_bank)
            selectedCountryId = countries[index].id
            mBinding.btnCountry.text = countries[index].currentName
            loadAccounts()
        }
    }

    /**
     * Used for user picks in the spinner: like selectCountry but also detaches from the saved
     * account, so Next treats the form as a new entry.
     */
    private fun setCountry(index: Int){
        if (index >= 0 && countries.size > index){
            selectedAccountId = null
            selectedSavedAccount = null
            requireView().findViewById<EditText>(R.id.etOther).setText("")
            mBinding.btnBankName.text = getString(R.string.btrr_select_sender_bank)
            selectedCountryId = countries[index].id
            mBinding.btnCountry.text = countries[index].currentName
            loadAccounts()
        }
    }

    /**
     * Deletes the saved account at index on the server and updates the list only after success.
     */
    fun deleteAccount(index: Int){
        bankTransferViewModel.showLoader(requireContext())
        if (Connection.isInternetAvailable(requireContext()))
            bankTransferViewModel.deleteSenderAccounts(savedAccounts[index], object : OnServiceReturn() {
                override fun onSuccess() {
                    bankTransferViewModel.hideLoader()

                    var reloadDefault = false
                    // Deleting the selected account moves the selection to the newest remaining
                    // one; deleting the only account resets the form instead.
                    if (savedAccounts[index].isSelected){
                        reloadDefault = true
                        if (savedAccounts.size <= 1){
                            clearAccountData()
                            reloadDefault = false
                        }
                    }

                    // Example: three accounts with index 1 selected; after removal two remain and
                    // the former index 2, now last, becomes selected and fills the form.
                    savedAccounts.removeAt(index)

                    if (reloadDefault){
                        savedAccounts[savedAccounts.size - 1].isSelected = true
                        selectedSavedAccount = savedAccounts.last()
                        setupSelectedSavedAccount()
                    }

                    mAdapter.notifyDataSetChanged()
                }

                override fun onFailed(err: ErrorMessage?) {
                    bankTransferViewModel.hideLoader()
                    // "401" shows the session-ended dialog with DeleteAccountFinishListener; a
                    // missing account and any other error each get their own message.
                    when(err?.errorCode){
                        "401" -> Utils.showErrorDialog(requireContext(), R.string.err_session_ended, DeleteAccountFinishListener(this@BankTransferStep2Fragment))
                        Errors.BankTransferError.BANK_ACCOUNT_NOT_FOUND.value -> Utils.showErrorDialog(requireContext(), R.string.err_bank_account_not_found)
                        else -> Utils.showErrorDialog(requireContext(), R.string.err_server)
                    }
                }
            })
        else {
            bankTransferViewModel.hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    /**
     * Shows the saved section again and re-selects the flagged account; if none is flagged,
     * selectedSavedAccount becomes null and the form is left as it is.
     */
    private fun resetAccountData(){


        if (savedAccounts.isNotEmpty()){
            selectedSavedAccount = savedAccounts.firstOrNull { p -> p.isSelected }

            mBinding.btnAddNew.visibility = View.VISIBLE
            mBinding.txtSavedAccounts.visibility = View.VISIBLE
            mBinding.recyclerViewSavedAccounts.visibility = View.VISIBLE
            mBinding.indicator.visibility = View.VISIBLE

            setupSelectedSavedAccount()
        }
    }

    /**
     * Resets to a new, empty account: hides the saved section and returns to the default country,
     * whose banks are then reloaded.
     */
    private fun clearAccountData(){
        selectedSavedAccount = null
        mBinding.btnAddNew.visibility = View.GONE
        mBinding.txtSavedAccounts.visibility = View.GONE
        mBinding.recyclerViewSavedAccounts.visibility = View.GONE
        mBinding.indicator.visibility = View.GONE

        selectedCountryId = defaultCountryId

        val index = countries.indexOfFirst { p ->
            p.id == selectedCountryId
        }

        selectCountry(index)
        setupCountrySpinner(index)

        mBinding.etSenderBankAccountNo.setText("")
        // Restores the reseller's own name, or empty when no user data is available.
        mBinding.etSenderName.setText(Utils.getUserData()?.reseller?.fullName ?: "")
    }

    /**
     * Refuses to turn on saving when the form matches a stored account: an unchanged selected
     * saved account always matches itself, so checking is only allowed after editing it or for new
     * details.
     */
    private fun checkSaveData(){
        // Check if has selected account and changes not made then look for if exist
        selectedSavedAccount?.let {
            checkIfChangesMade(it)
        } ?: run {
            changesMade = false
        }

        if (!changesMade && checkIfAlreadySaved()){
            Utils.showErrorDialog(requireContext(), R.string.err_account_no_saved_before)
        }else{
            bankTransferViewModel.saveAccount = true
            mBinding.checkbox.setImageResource(R.drawable.checkbox_checked)
            mBinding.checkbox.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Compares the form with the account field by field and stops at the first difference; texts
     * are compared untrimmed.
     */
    private fun checkIfChangesMade(account: SavedAccount){
        changesMade = false

        // Check if Country is not the same
        if (account.intCountryId != selectedCountryId){
            changesMade = true
            return
        }else if (selectedAccountId != null && selectedAccountId != account.intBankId){ // Check if Bank is not the same
            changesMade = true
            return
        }else if (selectedAccountId == null && account.resellerBankName != mBinding.etOther.text.toString()){ // Check if Bank Name is not the same
            changesMade = true
            return
        }else if (account.bankAccountNumber != mBinding.etSenderBankAccountNo.text.toString()){ // Check if Bank Account is not the same
            changesMade = true
            return
        }else if (account.senderName != mBinding.etSenderName.text.toString()){ // Check if Sender Name is not the same
            changesMade = true
            return
        }

    }

    /**
     * A match needs the same account number plus either the same listed bank id, or, on the
     * "Other" path, no bank id and the same typed bank name.
     */
    private fun checkIfAlreadySaved(): Boolean{
        savedAccounts.forEach {
            if (it.bankAccountNumber== mBinding.etSenderBankAccountNo.text.toString()) {
                if (selectedAccountId != null) {
                    if (it.intBankId == selectedAccountId)
                        return true
                } else {
                    if (it.intBankId == null && it.resellerBankName == mBinding.etOther.text.toString())
                        return true
                }
            }
        }

        return false
    }

    private fun uncheckSaveData(){
        bankTransferViewModel.saveAccount = false
        mBinding.checkbox.setImageResource(R.drawable.checkbox_unchecked)
        // Unchecked state uses the primary text colour, checked uses the accent colour.
        mBinding.checkbox.setColorFilter(ContextCompat.getColor(requireContext(), R.color.textColorPrimary), PorterDuff.Mode.SRC_IN)
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh layout pass of the whole form each time the fragment resumes.
        mBinding.root.requestLayout()
    }

}
