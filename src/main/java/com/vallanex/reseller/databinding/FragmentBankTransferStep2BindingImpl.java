/*
 * Finds the 22 id-bearing views of the second bank transfer step layout and passes them to the
 * base class in field order. There are no includes and no observed fields. One dirty bit tracks
 * whether a binding pass is pending: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public class FragmentBankTransferStep2BindingImpl extends FragmentBankTransferStep2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the root and id slots are filled.
        sIncludes = null;
        // Ids map to slots 1 to 22. For example, R.id.btnNext maps to 22, so btnNext is read from
        // bindings[22].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddNew, 1);
        sViewsWithIds.put(R.id.txtSavedAccounts, 2);
        sViewsWithIds.put(R.id.recyclerViewSavedAccounts, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.btnCountry, 5);
        sViewsWithIds.put(R.id.spinnerCountries, 6);
        sViewsWithIds.put(R.id.layoutBankName, 7);
        sViewsWithIds.put(R.id.btnBankName, 8);
        sViewsWithIds.put(R.id.spinnerBanks, 9);
        sViewsWithIds.put(R.id.layoutOthers, 10);
        sViewsWithIds.put(R.id.imgSort, 11);
        sViewsWithIds.put(R.id.etOther, 12);
        sViewsWithIds.put(R.id.txtBankNameError, 13);
        sViewsWithIds.put(R.id.etSenderBankAccountNo, 14);
        sViewsWithIds.put(R.id.txtAccountNoError, 15);
        sViewsWithIds.put(R.id.etSenderName, 16);
        sViewsWithIds.put(R.id.txtSenderNameError, 17);
        // The id tvBtrr_warning is stored in the field tvBtrrWarning through slot 18.
        sViewsWithIds.put(R.id.tvBtrr_warning, 18);
        sViewsWithIds.put(R.id.layoutSaveAccount, 19);
        sViewsWithIds.put(R.id.checkbox, 20);
        sViewsWithIds.put(R.id.btnPrevious, 21);
        sViewsWithIds.put(R.id.btnNext, 22);
    }
    // dirty flags; all bits set until the first invalidateAll
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentBankTransferStep2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus 22 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentBankTransferStep2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (cz.intik.overflowindicator.OverflowPagerIndicator) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root, so bind(view) can return it later.
        setRootTag(root);
        // Sets the pending bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, reports work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit completes the pass; no view values are set here.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
