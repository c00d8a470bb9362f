/*
 * Concrete binding for the recharge log layout. It fills 23 array slots once, passes 22 of them to
 * the base constructor, and keeps slot 0, the root LinearLayout, itself. Since executeBindings
 * sets no values on its own views, its work is keeping two included bindings in step: header in
 * local field 0 and toolbar in local field 1. mDirtyFlags, guarded by this object's lock, records
 * header changes in bit 0x1, toolbar changes in 0x2 and a full invalidation in 0x4.
 * executeBindings clears these bits, then runs the toolbar's pending bindings and then the
 * header's. Invalidation, pending checks and the lifecycle owner all reach both children.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.R;

public class FragmentRechargeLogBindingImpl extends FragmentRechargeLogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two include groups. The root at slot 0 contains toolbar_details at slot 2, and
        // the view at slot 1, layoutNoData, contains item_recharging_log_header at slot 3. Slots 2
        // and 3 therefore hold bindings rather than views and are absent from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {2},
            new int[] {com.vallanex.reseller.R.layout.toolbar_details});
        sIncludes.setIncludes(1, 
            new String[] {"item_recharging_log_header"},
            new int[] {3},
            new int[] {com.vallanex.reseller.R.layout.item_recharging_log_header});
        // Maps view ids to slots for views found by id. Slot 1 has no entry here, and R.id.img
        // maps to 22, the last index of the 23-element array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scv, 4);
        sViewsWithIds.put(R.id.rechargeMethondsLayout, 5);
        sViewsWithIds.put(R.id.txtRechargeMethods, 6);
        sViewsWithIds.put(R.id.txtMethods, 7);
        sViewsWithIds.put(R.id.imgArr, 8);
        sViewsWithIds.put(R.id.spinnerRechargeMethods, 9);
        sViewsWithIds.put(R.id.btnFrom, 10);
        sViewsWithIds.put(R.id.imgFromClose, 11);
        sViewsWithIds.put(R.id.btnTo, 12);
        sViewsWithIds.put(R.id.imgToClose, 13);
        sViewsWithIds.put(R.id.btnFilter, 14);
        sViewsWithIds.put(R.id.btnExport, 15);
        sViewsWithIds.put(R.id.exceptionTitle, 16);
        sViewsWithIds.put(R.id.layoutContainer, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.btnShowMore, 19);
        sViewsWithIds.put(R.id.layoutError, 20);
        sViewsWithIds.put(R.id.layoutNoPermission, 21);
        sViewsWithIds.put(R.id.img, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRechargeLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookup is done inside the argument list because this(...) has to come first, and the
        // private constructor needs the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases in onFieldChange. Casts follow the base
        // constructor's parameter order, not slot order: btnExport comes first but reads slot 15.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (com.vallanex.reseller.databinding.ItemRechargingLogHeaderBinding) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.Spinner) bindings[9]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the container of header, so requests from header to rebind go through
        // this binding.
        setContainedBinding(this.header);
        // Clears the tag left on layoutNoData from the view lookup; it is the one view here taken
        // from a slot with no id entry.
        this.layoutNoData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // mDirtyFlags is all ones after field initialisation; invalidateAll replaces that with 0x4
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for the whole layout. Assigning it drops any pending 0x1 or 0x2 bit,
                // since both children are invalidated on the next lines anyway.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock and the children are asked outside it. For example,
            // with flags at 0 but header still pending, the result is true from the second child
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value have no effect and true is
        // returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so all three observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field slot, with 0 for header and 1 for toolbar; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.vallanex.reseller.databinding.ItemRechargingLogHeaderBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.vallanex.reseller.databinding.ItemRechargingLogHeaderBinding Header, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other field ids leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding ToolbarDetails, int fieldId) {
        // Only field id 0 sets bit 0x2 for the toolbar; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before either child runs, so a change raised during the pass sets
            // a new bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
