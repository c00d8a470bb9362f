/*
 * Shows the terms text for the payment type passed in the "TYPE" argument. onCreate stores the
 * type and onCreateView runs setupUI(). setupUI() picks the header and content strings by
 * RECHARGE_TYPE and passes each through replaceName. It then swaps three placeholders in the
 * content for fixed quoted phrases and sets those phrases in a bold font. For PAYPAL only the
 * header is shown, and it is indented.
 */
package com.vallanex.reseller.ui.fragments.common

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.FragmentTermsAndConditionsBinding
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Globals.RECHARGE_TYPE
import com.vallanex.reseller.utilities.replaceName
import com.vallanex.reseller.utilities.Utils
import com.bumptech.glide.Glide
import unnamed.CustomTypefaceSpan

class FragmentTermsAndConditions : Fragment() {

    companion object {
        const val TAG: String = "FragmentTermsAndConditions"
    }

    private lateinit var mBinding: FragmentTermsAndConditionsBinding
    /**
     * Stays -1 when no argument is given; that value matches no branch below, so both texts end up
     * empty.
     */
    private var type = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("TYPE", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_terms_and_conditions,
            container,
            false
        )

        setupUI()

        return mBinding.root
    }

    private fun setupUI() {

        mBinding.toolbar.barLogo?.let {
            Glide.with(requireContext()).load(Globals.whiteLabel?.logoPath).into(it)
        }
        mBinding.toolbar.btnBack.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }

        mBinding.toolbar.toolbar.setBackgroundResource(R.color.colorBackground)

        var admission = getString(R.string.admition)

        var terms = ""
        var content = ""

        // There is no else branch, so any unlisted type leaves terms and content as empty strings.
        when (type) {
            RECHARGE_TYPE.MADA.value -> {

                terms =
                    replaceName(getString(R.string.mada_terms))
                content =
                    replaceName(getString(R.string.mada_content))

            }

            RECHARGE_TYPE.CREDIT.value -> {
                terms =
                    replaceName(getString(R.string.credit_terms))
                content =
                    replaceName(getString(R.string.credit_content))
            }

            RECHARGE_TYPE.AMEX.value -> {

                terms =
                    replaceName(getString(R.string.amex_terms))
                content =
                    replaceName(getString(R.string.amex_content))
            }

            RECHARGE_TYPE.PAYPAL.value -> {

                terms =
                    replaceName(getString(R.string.paypal_terms))
                // PAYPAL sets no content, so the content and admission views are hidden rather
                // than left blank.
                mBinding.txtTermscontent.visibility = View.GONE
                mBinding.txtTermsAdmission.visibility = View.GONE
            }

        }

        mBinding.txtTermsAdmission.text = admission

        // Only the PayPal header is built with createIndentedText; every other type gets the plain
        // string.
        if (type == RECHARGE_TYPE.PAYPAL.value)
            mBinding.txtTermsHeader.apply {
                text = Utils.createIndentedText(terms, lineIndent = 10, 20)
            }
        else mBinding.txtTermsHeader.text = terms

        // The replacement phrases are searched for again by indexOf below, so the text written
        // here must stay identical to the text searched for there.
        var finalText =
            content.replace("[PROC_TEXT]", "\"العملية\"")
                .replace("[SERV_TEXT]", "\"الخدمات\"").replace(
                    "[BRB_TEXT]",
                    "\"البنك مصدر البطاقة\""
                )

        // Below API 26 the font comes through ResourcesCompat. Any language other than "en" gets
        // tajawal_bold, and "en" gets roboto_bold.
        val typeface: Typeface? = if (Build.VERSION.SDK_INT >= 26) {
            resources.getFont(if (Globals.lang != "en") R.font.tajawal_bold else R.font.roboto_bold)
        } else {
            ResourcesCompat.getFont(
                requireContext(),
                if (Globals.lang != "en") R.font.tajawal_bold else R.font.roboto_bold
            )
        }

        // The !! assumes createIndentedText returns a Spannable, which setSpan needs. Empty
        // content still goes through here and none of the phrase searches match.
        var spannable = Utils.createIndentedText(finalText, lineIndent = 0, 10)!!

        // indexOf finds only the first match, so if a placeholder appeared twice in content, only
        // the first resulting phrase would be bold.
        var startIndex = spannable.indexOf("\"العملية\"")

        if (startIndex != -1) {
            // The end index is exclusive, so the span covers the whole phrase including both quote
            // marks.
            val endIndex = startIndex + "\"العملية\"".length

            spannable.setSpan(
                CustomTypefaceSpan("", typeface!!),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        // Reuses startIndex for the second phrase, styled the same way as the first.
        startIndex = spannable.indexOf("\"الخدمات\"")

        if (startIndex != -1) {
            val endIndex = startIndex + "\"الخدمات\"".length

            spannable.setSpan(
                CustomTypefaceSpan("", typeface!!),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        // Third phrase, same first-occurrence styling.
        startIndex = spannable.indexOf("\"البنك مصدر البطاقة\"")

        if (startIndex != -1) {
            val endIndex = startIndex + "\"البنك مصدر البطاقة\"".length

            spannable.setSpan(
                CustomTypefaceSpan("", typeface!!),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        // Set last, after all three spans are attached.
        mBinding.txtTermscontent.apply {
            text = spannable
        }


    }

}
