/*
 * Requests the sub-account list from the view model with 1 and an empty string, skipped if
 * viewModel is null. It then pops the details screen through the save button's nav controller and
 * posts ReloadSubAccountList for other subscribers.
 */
package com.vallanex.reseller.ui.fragments.reseller

import androidx.navigation.Navigation
import com.vallanex.reseller.busEvents.ReloadSubAccountList
import com.vallanex.reseller.interfaces.OnFinishListener
import org.greenrobot.eventbus.EventBus

class SubAccountDetailsReloadListener(private val fragment: SubAccountDetailsFragment) :
    OnFinishListener {

    override fun onFinish() {
        fragment.viewModel?.getSubAccountList(1, "")
        Navigation.findNavController(fragment.mBinding.btnSave).popBackStack()
        EventBus.getDefault().post(ReloadSubAccountList())
    }
}
