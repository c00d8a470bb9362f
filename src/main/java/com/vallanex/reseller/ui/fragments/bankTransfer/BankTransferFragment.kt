/*
 * Runs a three-step bank transfer flow in a ViewPager2 with swiping turned off, so pages change
 * only when the view model's position LiveData emits; each emission scrolls the outer scroll view
 * to the top and then sets the pager's current item. A page-change callback then colours the two
 * connector lines and selects or clears the step indicators to match that page. Above the pager, a
 * collapsible instruction list is filled from a string array and toggled by tapping its header.
 * Error emissions hide the loader and show a dialog, and a 401 code also clears user data and
 * returns home.
 */
package com.vallanex.reseller.ui.fragments.bankTransfer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.viewModels.BankTransferViewModel
import com.vallanex.reseller.databinding.FragmentBankTransferBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.ui.adapters.InstructionAdapter
import com.vallanex.reseller.ui.adapters.ViewPagerAdapter
import com.vallanex.reseller.utilities.Utils

class BankTransferFragment : Fragment() {

    /**
     * Nullable so setupViewModel can detect a second call and skip re-registering observers when
     * onCreateView runs again for the same fragment instance. The observers read the mBinding
     * field, so after a view rebuild they act on the newest binding.
     */
    private var bankTransferViewModel: BankTransferViewModel? = null
    private lateinit var mBinding: FragmentBankTransferBinding
    /**
     * Assigned only in setupPager, so nothing may read it before that call.
     */
    private lateinit var mPagerAdapter: ViewPagerAdapter

    companion object {
        private const val TAG = "BankTransferFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_bank_transfer,container,false)

        val arr : Array<out String> = resources.getStringArray(R.array.btrr_instruction_arr)
        // Copied into a mutable ArrayList because that is the list type handed to
        // InstructionAdapter.
        val list : ArrayList<String> = ArrayList(listOf(*arr))
        val adapter = InstructionAdapter(requireContext(),list)

        // Called after inflation, since both observers dereference mBinding.
        setupViewModel()

        mBinding.recyclerViewInstruction.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerViewInstruction.adapter = adapter
        mBinding.toolbar.txtTitle.text = getString(R.string.btrr_bank_transfer)
        // The tag holds the expanded state, with 0 meaning collapsed and 1 meaning expanded. The
        // first tap sees 0, so it expands the list.
        mBinding.layoutInstructions.tag = 0
        mBinding.layoutInstructions.setOnClickListener {
            if(mBinding.layoutInstructions.tag == 0){
                mBinding.layoutInstructions.tag = 1
                // Mirrors the arrow vertically to point the other way while the list is open.
                // Tapping again restores scaleY to 1.
                mBinding.imgArr.scaleY = -1f
                mBinding.recyclerViewInstruction.visibility = View.VISIBLE
            }else{
                mBinding.layoutInstructions.tag = 0
                mBinding.imgArr.scaleY = 1f
                mBinding.recyclerViewInstruction.visibility = View.GONE
            }
        }
        setupPager()

        mBinding.toolbar.btnClose.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }
        return mBinding.root
    }

    /**
     * The lint warning is suppressed because the observers are bound to the fragment's lifecycle
     * rather than the view lifecycle owner.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun setupViewModel() {
        if(bankTransferViewModel == null) {
            bankTransferViewModel = ViewModelProvider(this).get(BankTransferViewModel::class.java)
            bankTransferViewModel?.position?.observe(this,{
                // Scrolling to the top first makes the newly shown step start at the top of the
                // screen. Setting currentItem then fires onPageSelected below.
                mBinding.scv.scrollTo(0,0)
                mBinding.viewPager.currentItem = it
            })
            bankTransferViewModel?.errorData?.observe(this,{ er:ErrorMessage? ->
                bankTransferViewModel?.hideLoader()
                // The error code is compared as a string. On "401", the dialog's finish callback
                // clears stored user data and then loads home. Every other code gets the generic
                // server error dialog with no follow-up action.
                if (er!!.errorCode == "401"){
                    Utils.showErrorDialog(requireContext(),
                        R.string.err_session_ended,
                        object : OnFinishListener {
                            override fun onFinish() {
                                Utils.deleteUserData()
                                Utils.loadHome(requireActivity())
                            }
                        })
                }else {
                    Utils.showErrorDialog(requireContext(), R.string.err_server)
                }
            })
        }
    }

    private fun setupPager() {
        mPagerAdapter = ViewPagerAdapter(this)
        // Insertion order defines the page index, with step 1 at 0 through step 3 at 2. These
        // indices must stay aligned with the position branches in onPageSelected. All three pages
        // are given the same title string.
        mPagerAdapter.addFragment(BankTransferStep1Fragment(),getString(R.string.btrr_select_bank))
        mPagerAdapter.addFragment(BankTransferStep2Fragment(),getString(R.string.btrr_select_bank))
        mPagerAdapter.addFragment(BankTransferStep3Fragment(),getString(R.string.btrr_select_bank))
        mBinding.viewPager.adapter = mPagerAdapter
        // With user swiping disabled, only the position LiveData can move between steps.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For example, position 1 colours line1 dark yellow and leaves line2 in the border
                // colour, selecting step2 and clearing step3. The step1 indicator is never changed
                // here. A position outside 0 to 2 changes nothing.
                if(position == 0){
                    mBinding.line1.setBackgroundResource(R.color.colorBorder)
                    mBinding.line2.setBackgroundResource(R.color.colorBorder)
                    mBinding.step2.unSelect()
                    mBinding.step3.unSelect()
                }else if(position == 1){
                    mBinding.line1.setBackgroundResource(R.color.colorDarkYellow)
                    mBinding.line2.setBackgroundResource(R.color.colorBorder)
                    mBinding.step2.select()
                    mBinding.step3.unSelect()
                }else if(position == 2){
                    mBinding.line1.setBackgroundResource(R.color.colorDarkYellow)
                    mBinding.line2.setBackgroundResource(R.color.colorDarkYellow)
                    mBinding.step2.select()
                    mBinding.step3.select()
                }
            }
        })
    }

    private fun updatePagerHeightForChild(position:Int) {
        val v = mPagerAdapter.getViewAtPosition(position)
        if(v != null) {
            v.post {
                val wMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY)
                val hMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                v.measure(wMeasureSpec, hMeasureSpec)

                if (mBinding.viewPager.layoutParams.height != v.measuredHeight) {
                    val layoutParams: ViewGroup.LayoutParams = mBinding.viewPager.layoutParams
                    layoutParams.height = v.measuredHeight
                    mBinding.viewPager.layoutParams = layoutParams
                }
            }
        }
    }
}
