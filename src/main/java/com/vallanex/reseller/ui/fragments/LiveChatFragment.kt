/*
 * Hosts an embedded chat window in a navigation fragment, sets it up with the signed-in reseller's
 * contact details, and handles its events. onCreateView inflates the binding, loads the locale,
 * then sets up and shows the chat window before wiring the reload button, back button and logo.
 * The fragment is the window's event listener: when the window is hidden the screen closes, errors
 * show a reload button, and file-picker results are passed back to the window.
 */
package com.vallanex.reseller.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.vallanex.reseller.MainApplication
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.FragmentLiveChatBinding
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.bumptech.glide.Glide
import com.livechatinc.inappchat.ChatWindowErrorType
import com.livechatinc.inappchat.ChatWindowView
import com.livechatinc.inappchat.models.NewMessageModel
import java.util.HashMap

class LiveChatFragment : Fragment(), ChatWindowView.ChatWindowEventsListener {
    private val customParamsMap = HashMap<String, String>()
    private lateinit var mBinding: FragmentLiveChatBinding
    companion object{
        const private val TAG = "LiveChatFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_live_chat, container, false)

        Utils.loadLocale(requireContext())
        startEmbeddedChat()
        initListeners()


        return mBinding.root
    }

    override fun onChatWindowVisibilityChanged(visible: Boolean) {
        // When the chat window is hidden, this screen closes by popping the back stack through the
        // chat view's NavController.
        if (!visible) Navigation.findNavController(mBinding.embeddedChatWindow).popBackStack()
    }

    override fun onStartFilePickerActivity(intent: Intent?, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    override fun onError(
        errorType: ChatWindowErrorType?,
        errorCode: Int,
        errorDescription: String?
    ): Boolean {
        // UI work is skipped when the fragment is not attached to an activity.
        if (isAdded) {
            // A host lookup failure is left to the chat window once the chat has loaded
            if (errorType == ChatWindowErrorType.WebViewClient && errorCode == -2) {
                if (mBinding.embeddedChatWindow.isChatLoaded) return false
            }
            mBinding.embeddedReloadChat.visibility = View.VISIBLE
            Toast.makeText(activity, errorDescription, Toast.LENGTH_SHORT).show()
        }
        // Every other error, including those that arrive while detached, returns true, so false is
        // returned only for the loaded-chat case above.
        return true
    }

    override fun onNewMessage(message: NewMessageModel?, windowVisible: Boolean) {}

    override fun handleUri(uri: Uri?): Boolean {
        // Returns true for every URI without inspecting it.
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The file-picker result goes to the chat window first, since it started the picker
        // through onStartFilePickerActivity.
        mBinding.embeddedChatWindow.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun startEmbeddedChat() {
        // Configuration, listener and initialization run only on a chat view that is not yet
        // initialized, but the window is shown on every call.
        if (!mBinding.embeddedChatWindow.isInitialized) {
            // Sub-accounts use their parent reseller's email and all other accounts use their own.
            // A missing user or reseller gives empty strings.
            mBinding.embeddedChatWindow.setUpWindow(MainApplication.getChatWindowConfiguration(
                Utils.userData?.reseller?.let { if (Utils.userData?.accountType == Globals.Role.SubAccount.value) it.parentResellerEmail else it.email } ?: "",
                Utils.userData?.reseller?.fullName ?: "",
                Utils.userData?.reseller?.mobileNumber ?: ""
            ))
            mBinding.embeddedChatWindow.setUpListener(this)
            mBinding.embeddedChatWindow.initialize()
        }
        mBinding.embeddedChatWindow.showChatWindow()
    }

    private fun initListeners() {

        mBinding.embeddedReloadChat.setOnClickListener {
            // The button is hidden before reloading, so it reappears only if onError runs again.
            mBinding.embeddedReloadChat.visibility = View.GONE
            mBinding.embeddedChatWindow.reload()
        }
        mBinding.toolbar.btnBack.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }

        // The logo loads only when the binding has this view.
        mBinding.toolbar.barLogo?.let {
            Glide.with(requireContext()).load(Globals.whiteLabel?.logoPath).into(it)
        }
    }
}
