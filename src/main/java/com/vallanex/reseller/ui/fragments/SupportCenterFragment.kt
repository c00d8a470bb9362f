/*
 * Shows a support screen where the reseller picks a ticket type, checks an email and writes
 * details, then sends a ticket through SupportCenterViewModel. When opened with a TransactionLog
 * under "IS_TRANS", the details field is pre-filled from that log and the complaint type is
 * preselected. setupViewModel observes the ticket-type list and its error, and loadData starts the
 * fetch; each list that arrives rebuilds the recycler and chooses a default type. The send button
 * validates the form and calls submit, which completes requestBody, built earlier from stored user
 * data. A 401 from either call clears user data and reloads home; every other failure shows an
 * error.
 */
package com.vallanex.reseller.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.BidiFormatter
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.Ticket
import com.vallanex.reseller.data.models.TicketRequestBody
import com.vallanex.reseller.data.viewModels.SupportCenterViewModel
import com.vallanex.reseller.databinding.FragmentSupportCenterBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.interfaces.SimpleRetryPress
import com.vallanex.reseller.ui.adapters.TicketAdapter
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import java.util.Locale
import unnamed.TransactionLog

class SupportCenterFragment : BaseNetworkFragment() {
    private lateinit var mBinding: FragmentSupportCenterBinding
    private var viewModel: SupportCenterViewModel? = null
    /**
     * Replaced by each list the view model posts; adapter positions index into it, so it must be
     * the same list the adapter was given.
     */
    private var ticketsArr = arrayListOf<Ticket>()
    /**
     * The type that is sent; while it is null the send handler refuses to submit.
     */
    private var selectedType: Ticket? = null
    private lateinit var mAdapter: TicketAdapter
    private val customParamsMap = HashMap<String, String>()
    /**
     * Set only in onCreate; it makes setupRecyclerView preselect "complaint" instead of
     * "suggestion".
     */
    private var isFromTransactionLog = false
    private var transactionLog: TransactionLog? = null
    /**
     * Built in setupData from the stored reseller's name and mobile number; submit fills in email,
     * type and details before sending.
     */
    private lateinit var requestBody: TicketRequestBody
    /**
     * Created once by showLoader and reused for every later request.
     */
    private var loader: LoaderDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The safe cast yields null when the argument is missing or of another type, which
            // leaves isFromTransactionLog false.
            transactionLog = arguments?.getSerializable("IS_TRANS") as? TransactionLog
            if (transactionLog != null) {
                isFromTransactionLog = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Utils.loadLocale(requireContext())
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_support_center, container, false
        )
        viewToReplace = mBinding.layoutMain
        super.onCreateView(inflater, container, savedInstanceState)
        // Retrying from the base screen's error state reloads the ticket types.
        setListener(object : SimpleRetryPress() {
            override fun onRetryPressed() {
                loadData()
            }
        })
        // Wrapping keeps the phone number's character order intact inside right-to-left text.
        mBinding.layoutHowToUse.txtWhats.text =
            BidiFormatter.getInstance().unicodeWrap(getString(R.string.support_whats_no))
        // Both the Latin and the Arabic forms of the app name are replaced with the white-label
        // name, falling back to app_name; the white label's support link follows on its own line.
        mBinding.layoutHowToUse.supportHowTo.text = mBinding.layoutHowToUse.supportHowTo.text.toString().replace(
            "Vallanex",
            Globals.whiteLabel?.name ?: getString(R.string.app_name)
        ).replace("بطاقتي", Globals.whiteLabel?.name ?: getString(R.string.app_name))
        // Appended after the replacements, so the link text itself is never rewritten.
        Globals.whiteLabel?.supportLink?.let { mBinding.layoutHowToUse.supportHowTo.append("\n" + it) }
        setupViewModel()
        setupData()
        transactionLog?.let {
            // For example, a log produces "<date>\n<transactionId>\n<totalPrice>\n", three lines
            // that each end in a newline. This pre-filled text counts toward the 1500-character
            // limit checked on send.
            var details =
                DateUtils.getLogDate(it.date)
                    .plus("\n")
            details = details
                .plus(it.transactionId)
                .plus("\n")
            details = details
                .plus(it.totalPrice)
                .plus("\n")
            mBinding.etTicketDetails.setText(details)
        }
        // Tapping the empty background dismisses the soft keyboard.
        mBinding.root.setOnClickListener { Utils.hideKeyboard(requireActivity()) }
        return mBinding.root
    }

    private fun setupData() {
        mBinding.toolbar.txtTitle.text = getString(R.string.more_resellers_support_center)
        mBinding.toolbar.btnClose.setOnClickListener {
            Navigation.findNavController(mBinding.toolbar.btnClose).popBackStack()
        }

        val user = Utils.getUserData()
        user?.reseller?.let {
            requestBody = TicketRequestBody(it.fullName, it.mobileNumber)
            mBinding.txtFullName.text = it.fullName
            // Sub-accounts get the parent reseller's email, or an empty field if there is none;
            // other accounts get their own. The field stays editable, and its content is what gets
            // validated and sent.
            mBinding.etEmail.setText(if (user.accountType == Globals.Role.SubAccount.value) it.parentResellerEmail.orEmpty() else it.email)
            mBinding.txtMobileNumber.text = it.mobileNumber

        }

        // The tag records state: 0 is collapsed and 1 is expanded. Flipping imgArr with scaleY -1
        // points the arrow the other way.
        mBinding.layoutHowToUseHeader.tag = 0
        mBinding.layoutHowToUseHeader.setOnClickListener {
            if (mBinding.layoutHowToUseHeader.tag == 0) {
                mBinding.layoutHowToUseHeader.tag = 1
                mBinding.imgArr.scaleY = -1f
                mBinding.layoutHowToUse.layoutContainer.visibility = View.VISIBLE
            } else {
                mBinding.layoutHowToUseHeader.tag = 0
                mBinding.imgArr.scaleY = 1f
                mBinding.layoutHowToUse.layoutContainer.visibility = View.GONE
            }
        }

        // Shown only when showChat is exactly true; a null white label or a null flag hides it.
        mBinding.layoutChat.visibility =
            if (Globals.whiteLabel?.showChat != true) View.GONE else View.VISIBLE
        mBinding.layoutChat.tag = 0
        // The first tap (tag 0) reveals the close icon and the WhatsApp option and sets tag 1. A
        // second tap opens live chat. imgClose returns the tag to 0.
        mBinding.layoutChat.setOnClickListener {
            if (mBinding.layoutChat.tag == 0) {
                mBinding.layoutChat.tag = 1
                mBinding.imgClose.visibility = View.VISIBLE
                mBinding.layoutWhats.visibility = View.VISIBLE
            } else {
                Navigation.findNavController(mBinding.layoutChat).navigate(R.id.action_supportCenterFragment_to_liveChatFragment)
            }
        }

        mBinding.imgClose.setOnClickListener {
            mBinding.layoutChat.tag = 0
            mBinding.imgClose.visibility = View.GONE
            mBinding.layoutWhats.visibility = View.GONE
        }

        mBinding.layoutWhats.setOnClickListener {
            // whatsapp icon action
            val url = "https://web.whatsapp.com/send?phone=" + getString(R.string.support_whats_no)
            // ACTION_VIEW hands the web link to whichever installed app handles it.
            val launchBrowser = Intent(Intent.ACTION_VIEW)
            launchBrowser.data = Uri.parse(url)
            startActivity(launchBrowser)
        }

        mBinding.btnSend.setOnClickListener {
            // All errors are cleared first, and every check then runs without stopping early, so
            // all failing fields show at once.
            mBinding.txtTicketTypeError.visibility = View.GONE
            mBinding.txtEmailError.visibility = View.GONE
            mBinding.txtDetailsError.visibility = View.GONE
            var validIns = true

            if (selectedType == null) {
                validIns = false
                mBinding.txtTicketTypeError.visibility = View.VISIBLE
            }

            if (mBinding.etEmail.text.isNullOrBlank()) {
                validIns = false
                mBinding.txtEmailError.text = getString(R.string.err_field_required)
                mBinding.txtEmailError.visibility = View.VISIBLE
            } else if (!Patterns.EMAIL_ADDRESS.matcher(mBinding.etEmail.text.toString()).matches()) {
                validIns = false
                mBinding.txtEmailError.text = getString(R.string.err_invalid_email)
                mBinding.txtEmailError.visibility = View.VISIBLE
            }

            if (mBinding.etTicketDetails.text.isNullOrBlank()) {
                validIns = false
                mBinding.txtDetailsError.text = getString(R.string.err_field_required)
                mBinding.txtDetailsError.visibility = View.VISIBLE
            } else if (mBinding.etTicketDetails.text.toString().length > 1500) {
                validIns = false
                mBinding.txtDetailsError.text = getString(R.string.err_invalid_ticket_details)
                mBinding.txtDetailsError.visibility = View.VISIBLE
            }
            if (validIns) {
                submit()
            }
        }

        // Editing a field only hides its error; the checks run again only on the next send.
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                mBinding.txtEmailError.visibility = View.GONE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        mBinding.etTicketDetails.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                mBinding.txtDetailsError.visibility = View.GONE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    private fun submit() {
        // The loader appears before the connectivity check, and each branch below hides it again.
        showLoader()
        requestBody.email = mBinding.etEmail.text.toString().trim()
        requestBody.ticketTypeDTO = selectedType
        requestBody.details = mBinding.etTicketDetails.text.toString().trim()
        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.addTicket(requestBody, object : OnServiceReturn() {
                override fun onSuccess() {
                    hideLoader()
                    Navigation.findNavController(mBinding.btnSend).navigate(R.id.action_supportCenterFragment_to_ticketSuccessFragment)
                }

                override fun onFailed(err: ErrorMessage?) {
                    hideLoader()
                    // The error code is compared as the string "401", not as a number.
                    if (err?.errorCode == "401") {
                        Utils.deleteUserData()
                        Utils.loadHome(requireActivity(), true)
                    } else {
                        Utils.showErrorDialog(requireContext(), R.string.err_server)
                    }
                }
            })
        } else {
            hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    private fun setupViewModel() {
        // The view model is created once per fragment instance. If the view is recreated on the
        // same instance, the existing ticketsArr is shown again without another fetch.
        if (viewModel == null) {
            viewModel = SupportCenterViewModel()
            // These observers are tied to the activity's lifecycle rather than the fragment's,
            // which is why onDestroy removes them explicitly.
            viewModel?.mutableTicketList?.observe(requireActivity(), {
                hideLoader()
                ticketsArr = it
                setupRecyclerView()
            })

            viewModel?.mutableErrorTicketList?.observe(requireActivity(), {
                hideLoader()
                if (it.errorCode == "401") {
                    Utils.deleteUserData()
                    Utils.loadHome(requireActivity(), true)
                } else {
                    showException()
                }
            })
            loadData()
        } else {
            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        // The default is the first type whose English name lowercases to "suggestion"; Locale.ROOT
        // keeps that comparison independent of the device language. If nothing matches,
        // selectedType stays null and the user must pick a type.
        selectedType = ticketsArr.firstOrNull {
            it.nameEn.lowercase(Locale.ROOT) == "suggestion"
        }
        // Opening from a transaction log overrides the default with the "complaint" type, or with
        // null if the list has no such type.
        if (isFromTransactionLog) {
            selectedType = ticketsArr.firstOrNull {
                it.nameEn.lowercase(Locale.ROOT) == "complaint"
            }
        }

        // A new adapter is built on every list arrival and receives the current default as its
        // preselected item.
        mAdapter = TicketAdapter(requireContext(), ticketsArr, selectedType)
        mBinding.recyclerViewTicketType.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerViewTicketType.adapter = mAdapter
        mAdapter.setOnSelected(object : OnFinishWithPosition {
            override fun onFinish(position: Int) {
                // The position indexes the same ticketsArr that was passed to this adapter.
                selectedType = ticketsArr[position]
                mBinding.txtTicketTypeError.visibility = View.GONE
            }
        })
    }

    /**
     * The result arrives through the observers registered in setupViewModel, and those observers
     * hide the loader. When offline, the base class's internet-off state is shown instead.
     */
    fun loadData() {
        showLoader()
        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.getTicketList()
        } else {
            hideLoader()
            showInternetOff()
        }
    }

    private fun showLoader() {
        // hideAll runs first, matching hideLoader, so both loader transitions start from the same
        // base state.
        hideAll()
        if (loader == null) {
            loader = LoaderDialog(
                requireContext(),
                getString(R.string.loading)
            )
        }
        loader?.show()
    }

    private fun hideLoader() {
        hideAll()
        loader?.let {
            // The dialog is dismissed only while it is showing, so repeated hide calls are
            // harmless.
            if (it.isShowing){
                it.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observers are dropped here so they stop calling into this fragment after it is
        // destroyed.
        viewModel?.mutableTicketList?.removeObservers(requireActivity())
        viewModel?.mutableErrorTicketList?.removeObservers(requireActivity())
    }


    companion object {
        private const val TAG = "SupportCenterFragment"
    }
}
