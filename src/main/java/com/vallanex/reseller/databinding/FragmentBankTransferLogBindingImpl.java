/*
 * Finds every view of the bank transfer log layout and ties the included toolbar binding to this
 * one. Static tables map view ids and the include to slots in the array that mapBindings fills,
 * and the private constructor hands those slots to the base class. A long of dirty bits records
 * pending work: invalidateAll and toolbar changes set bits, hasPendingBindings reads them, and
 * executeBindings clears them and then runs the toolbar's bindings. Every write to mDirtyFlags
 * happens under the binding's own lock.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.vallanex.reseller.R;

public class FragmentBankTransferLogBindingImpl extends FragmentBankTransferLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots in all: slot 0 is the root, slot 1 the toolbar include, and slots 2 to 18 the
        // views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Inside the view at slot 0, the layout tagged toolbar_details is bound into slot 1 from
        // R.layout.toolbar_details.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {R.layout.toolbar_details});
        // Each id maps to one slot. For example, R.id.btnClearFrom maps to 11, so the constructor
        // reads btnClearFrom from bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNoPermission, 2);
        sViewsWithIds.put(R.id.imgNoPermission, 3);
        sViewsWithIds.put(R.id.scv, 4);
        sViewsWithIds.put(R.id.layoutStatus, 5);
        sViewsWithIds.put(R.id.txtStatusHeader, 6);
        sViewsWithIds.put(R.id.txtStatus, 7);
        sViewsWithIds.put(R.id.imgArr, 8);
        sViewsWithIds.put(R.id.spinnerStatus, 9);
        sViewsWithIds.put(R.id.btnFrom, 10);
        sViewsWithIds.put(R.id.btnClearFrom, 11);
        sViewsWithIds.put(R.id.btnTo, 12);
        sViewsWithIds.put(R.id.btnClearTo, 13);
        sViewsWithIds.put(R.id.btnFilter, 14);
        sViewsWithIds.put(R.id.btnExport, 15);
        sViewsWithIds.put(R.id.layoutContainer, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.btnShowMore, 18);
    }
    // dirty flags; all bits set until the first invalidateAll
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentBankTransferLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 19-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentBankTransferLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for watching the toolbar binding;
        // onFieldChange receives it as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.Spinner) bindings[9]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the root carried for mapping, so it does not stay on the view.
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on root, so a later bind(view) finds it instead of mapping the tree
        // again.
        setRootTag(root);
        // Sets the first dirty bits and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2). Bit 0 is kept for toolbar changes, and the toolbar is
                // invalidated on its own just below.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, under the lock. The toolbar is asked only
            // when they are all zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables to assign, and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included toolbar follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is watched. Any other id falls through to false, which
        // means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        // field id 0 signals a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 marks a toolbar change. OR keeps bit 1 if it is still set, so for
                    // example 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the work runs, so a change that arrives during the pass sets
            // fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
