/*
 * Binds the support center layout. mapBindings fills 21 slots: the root at 0, the how-to-use
 * container at 1, the two included bindings at 2 and 3, and the views with ids at 4 to 20. The
 * private constructor casts these into the superclass fields in the superclass parameter order.
 * The toolbar and how-to-use bindings are local fields 0 and 1, so their whole-binding changes set
 * bits 0x1 and 0x2, while invalidateAll sets bit 0x4. Invalidation, pending checks, the lifecycle
 * owner and execution are each forwarded to both nested bindings, toolbar first.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.BR;

public class FragmentSupportCenterBindingImpl extends FragmentSupportCenterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // This include sits under the root, and the toolbar_details binding goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {2},
            new int[] {com.vallanex.reseller.R.layout.toolbar_details});
        // This include sits under the view in slot 1, layoutInstructions, and the how-to-use
        // binding goes to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_support_how_to_use"},
            new int[] {3},
            new int[] {com.vallanex.reseller.R.layout.layout_support_how_to_use});
        // Ids map to slots 4 to 20; slots 1 to 3 have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vallanex.reseller.R.id.layoutMain, 4);
        sViewsWithIds.put(com.vallanex.reseller.R.id.scv, 5);
        sViewsWithIds.put(com.vallanex.reseller.R.id.layoutHowToUseHeader, 6);
        sViewsWithIds.put(com.vallanex.reseller.R.id.imgArr, 7);
        sViewsWithIds.put(com.vallanex.reseller.R.id.recyclerViewTicketType, 8);
        sViewsWithIds.put(com.vallanex.reseller.R.id.txtTicketTypeError, 9);
        sViewsWithIds.put(com.vallanex.reseller.R.id.txtFullName, 10);
        sViewsWithIds.put(com.vallanex.reseller.R.id.etEmail, 11);
        sViewsWithIds.put(com.vallanex.reseller.R.id.txtEmailError, 12);
        sViewsWithIds.put(com.vallanex.reseller.R.id.txtMobileNumber, 13);
        sViewsWithIds.put(com.vallanex.reseller.R.id.etTicketDetails, 14);
        sViewsWithIds.put(com.vallanex.reseller.R.id.txtDetailsError, 15);
        sViewsWithIds.put(com.vallanex.reseller.R.id.btnSend, 16);
        sViewsWithIds.put(com.vallanex.reseller.R.id.layoutChatOptions, 17);
        sViewsWithIds.put(com.vallanex.reseller.R.id.layoutWhats, 18);
        sViewsWithIds.put(com.vallanex.reseller.R.id.layoutChat, 19);
        sViewsWithIds.put(com.vallanex.reseller.R.id.imgClose, 20);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentSupportCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 21 covers slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSupportCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two nested bindings. The casts follow the superclass
        // parameter order, not slot order; for example btnSend comes first but is taken from slot
        // 16, and layoutInstructions comes from slot 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.vallanex.reseller.databinding.LayoutSupportHowToUseBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ScrollView) bindings[5]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        setContainedBinding(this.layoutHowToUse);
        // Resets the container's tag to null, as is done for the root just after.
        this.layoutInstructions.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        // Both nested bindings are invalidated too, so the next pass rebinds them as well.
        toolbar.invalidateAll();
        layoutHowToUse.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutHowToUse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
        }

        @Override
        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // Both nested bindings get the same lifecycle owner as this one.
            toolbar.setLifecycleOwner(lifecycleOwner);
            layoutHowToUse.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Ids follow the flag mapping: 0 is the toolbar and 1 is the how-to-use binding. Any
            // other id returns false.
            switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutHowToUse((com.vallanex.reseller.databinding.LayoutSupportHowToUseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the toolbar bit 0x1; for example, after invalidateAll (0x4) the
            // flags become 0x5.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutHowToUse(com.vallanex.reseller.databinding.LayoutSupportHowToUseBinding LayoutHowToUse, int fieldId) {
        switch (fieldId) {
            // The same rule applies to the how-to-use binding with bit 0x2. If the toolbar also
            // changed, the flags reach 0x7, which is 0x4 | 0x2 | 0x1.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the child passes means bits set while they run stay set for the next
            // pass.
            mDirtyFlags = 0;
        }
        // The children execute in a fixed order: the toolbar, then the how-to-use binding.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutHowToUse);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): layoutHowToUse
        flag 2 (0x4L): null
    flag mapping end*/
}
