/*
 * Concrete binding for the transactions log layout. Static tables give mapBindings the slot for
 * the root, the included toolbar and each of the 37 views with IDs in a 39-slot array. The
 * constructor passes those slots to the base class in that class's parameter order. No layout
 * variables exist, so the only observed field is the toolbar binding. A toolbar change sets a
 * dirty bit, and each rebind only runs the toolbar's bindings. The methods shown read and write
 * mDirtyFlags only inside synchronized(this).
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class FragmentTransactionsLogBindingImpl extends FragmentTransactionsLogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 slots: 0 is the root LinearLayout, 1 is the included toolbar binding, and 2 to 38 are
        // the views with IDs listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // Within the root view at slot 0, the toolbar_details include is bound with
        // R.layout.toolbar_details, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {com.vallanex.reseller.R.layout.toolbar_details});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the views' order in the layout. For example, R.id.mainLayout maps to
        // 2 and R.id.img to 38.
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.layoutUserName, 3);
        sViewsWithIds.put(R.id.txtUserNameTitle, 4);
        sViewsWithIds.put(R.id.txtUserName, 5);
        sViewsWithIds.put(R.id.imgArr, 6);
        sViewsWithIds.put(R.id.spinnerUserNames, 7);
        sViewsWithIds.put(R.id.layoutSerialNo, 8);
        sViewsWithIds.put(R.id.txtSerialTitle, 9);
        sViewsWithIds.put(R.id.etSerialNo, 10);
        sViewsWithIds.put(R.id.txtSerialHint, 11);
        sViewsWithIds.put(R.id.layoutPin, 12);
        sViewsWithIds.put(R.id.layoutPinTitle, 13);
        sViewsWithIds.put(R.id.etPinValue, 14);
        sViewsWithIds.put(R.id.txtPinHint, 15);
        sViewsWithIds.put(R.id.layoutChannel, 16);
        sViewsWithIds.put(R.id.txtChannelTitle, 17);
        sViewsWithIds.put(R.id.txtChannel, 18);
        sViewsWithIds.put(R.id.imgArrChannel, 19);
        sViewsWithIds.put(R.id.spinnerChannels, 20);
        sViewsWithIds.put(R.id.layoutPrint, 21);
        sViewsWithIds.put(R.id.txtPrintTitle, 22);
        sViewsWithIds.put(R.id.txtPrint, 23);
        sViewsWithIds.put(R.id.imgArrPrint, 24);
        sViewsWithIds.put(R.id.spinnerPrint, 25);
        sViewsWithIds.put(R.id.btnFrom, 26);
        sViewsWithIds.put(R.id.imgFromClose, 27);
        sViewsWithIds.put(R.id.btnTo, 28);
        sViewsWithIds.put(R.id.imgToClose, 29);
        sViewsWithIds.put(R.id.btnFilter, 30);
        sViewsWithIds.put(R.id.btnExport, 31);
        sViewsWithIds.put(R.id.txtPricesInCurrency, 32);
        sViewsWithIds.put(R.id.layoutContainer, 33);
        sViewsWithIds.put(R.id.recyclerView, 34);
        sViewsWithIds.put(R.id.btnShowMore, 35);
        sViewsWithIds.put(R.id.layoutError, 36);
        sViewsWithIds.put(R.id.layoutNoPermission, 37);
        sViewsWithIds.put(R.id.img, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTransactionsLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root, fills the 39-slot array from the tables above, and passes it on
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionsLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base constructor's order, so slot numbers jump around. The first
        // argument, bindings[31], is btnExport because R.id.btnExport maps to 31. The eighth,
        // bindings[38], is img.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[28]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.Spinner) bindings[7]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the layout's root LinearLayout, which has no ID field in the base class and
        // is kept here instead.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, now that the reference is held
        // directly.
        this.mboundView0.setTag(null);
        // Records this binding as the toolbar binding's container, so the included binding is tied
        // to this one.
        setContainedBinding(this.toolbar);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // Called last because it uses toolbar, which must already be assigned, and it schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, dropping any earlier bits. Bit 0x1 is reserved for toolbar
                // changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar has its own dirty state, so invalidating this binding alone would not rebind
        // it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding's flags or the toolbar's bindings are
        // outstanding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding observes with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout: the id and value are ignored, nothing is stored, and
        // true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        // Only BR._all, a change of the whole toolbar binding, sets bit 0x1. Any other fieldId
        // leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the toolbar runs, so a change raised while it runs is
            // recorded for the next pass instead of lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
