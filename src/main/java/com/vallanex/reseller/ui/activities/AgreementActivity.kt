/*
 * Shows the agreement screen and records the user's acceptance. Tapping Agree shows a loader and,
 * if online, calls AccountService.acceptAgreement. On success it sets acceptAgreement on the
 * cached user's reseller, saves that user and loads home. On failure or with no connection it
 * shows an error dialog instead. Each outcome hides the loader first. On creation, the toolbar
 * title and the agreement texts are passed through replaceName.
 */
package com.vallanex.reseller.ui.activities

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.databinding.ActivityAgreementBinding
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.replaceName
import com.vallanex.reseller.utilities.Utils

class AgreementActivity : BaseActivity() {

    private lateinit var mBinding: ActivityAgreementBinding

    /**
     * Created on the first showLoader call and reused on later taps.
     */
    private var loader: LoaderDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_agreement)

        mBinding.btnAgree.setOnClickListener { acceptAgreement() }

        replaceVallanex()
    }

    private fun acceptAgreement() {
        showLoader()
        // The loader is already showing here, so the offline branch must hide it too.
        if (Connection.isInternetAvailable(this)) {
            AccountService.acceptAgreement(object : OnServiceReturn() {
                override fun onSuccess() {

                    hideLoader()


                    // With no current user or no reseller, nothing is saved, yet home still loads
                    // below.
                    CurrentUser.getInstance()?.let { user ->
                        user.reseller?.let { reseller ->
                            reseller.acceptAgreement = true
                            // Writes the same reseller back before the whole current user is
                            // saved.
                            CurrentUser.getInstance()?.reseller = reseller
                            Utils.saveUserData(CurrentUser.getInstance())
                        }
                    }



                    Utils.loadHome(this@AgreementActivity)

                }

                override fun onFailed() {
                    hideLoader()
                    Utils.showErrorDialog(this@AgreementActivity, R.string.err_server)
                }
            })
        } else {
            hideLoader()
            Utils.showErrorDialog(this, R.string.err_internet)
        }
    }

    private fun showLoader() {
        if (loader == null)
            loader = LoaderDialog(this, getString(R.string.sign_signing))
        loader?.show()
    }

    private fun hideLoader() {
        // Dismisses only a loader that exists and is showing; otherwise does nothing.
        if (loader != null) if (loader!!.isShowing) loader?.dismiss()
    }

    private fun replaceVallanex() {

        // Each text is read from its view and written back after replaceName.
        val toolBarTitle = mBinding.toolbar.findViewById<TextView>(R.id.toolbar_title)
        toolBarTitle.text = replaceName(mBinding.toolbar.findViewById<TextView>(R.id.toolbar_title).text.toString())
        mBinding.txtCopyRight.text = replaceName(mBinding.txtCopyRight.text.toString())

        mBinding.agreementTermsOfUse.text = replaceName(mBinding.agreementTermsOfUse.text.toString())

        mBinding.agreementLogosAndTrademarks.text = replaceName(mBinding.agreementLogosAndTrademarks.text.toString())

        mBinding.note.text = replaceName(mBinding.note.text.toString())

        mBinding.note1.text = replaceName(mBinding.note1.text.toString())


    }

}
