/*
 * Concrete binding for the bank transfer step 3 layout, which declares no variables or
 * expressions. The public constructor walks the inflated tree once with mapBindings, filling a
 * 24-slot array whose indexes come from sViewsWithIds. The private constructor then passes those
 * slots to the parent in field order. The single dirty bit only drives the library's rebind
 * scheduling: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it
 * without touching any view, all under the lock on this binding.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public class FragmentBankTransferStep3BindingImpl extends FragmentBankTransferStep3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 to 23; for example, R.id.btnNext lands in bindings[23].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLocation, 1);
        sViewsWithIds.put(R.id.txtDots1, 2);
        sViewsWithIds.put(R.id.txtInfo, 3);
        sViewsWithIds.put(R.id.txtSenderInfo, 4);
        sViewsWithIds.put(R.id.txtDots2, 5);
        sViewsWithIds.put(R.id.imgLocation2, 6);
        sViewsWithIds.put(R.id.txtInfo2, 7);
        sViewsWithIds.put(R.id.txtOneCardInfo, 8);
        sViewsWithIds.put(R.id.etTransferAmount, 9);
        sViewsWithIds.put(R.id.txtOneCardCurrency, 10);
        sViewsWithIds.put(R.id.txtTransferAmountError, 11);
        sViewsWithIds.put(R.id.layoutRechargeAmount, 12);
        sViewsWithIds.put(R.id.txtRechargeAmount, 13);
        sViewsWithIds.put(R.id.txtMinAmount, 14);
        sViewsWithIds.put(R.id.txtMaxAmount, 15);
        sViewsWithIds.put(R.id.layoutTransferDate, 16);
        sViewsWithIds.put(R.id.txtTransferDate, 17);
        sViewsWithIds.put(R.id.txtTransferDateError, 18);
        sViewsWithIds.put(R.id.layoutReference, 19);
        sViewsWithIds.put(R.id.etReference, 20);
        sViewsWithIds.put(R.id.txtReferenceError, 21);
        sViewsWithIds.put(R.id.btnPrevious, 22);
        sViewsWithIds.put(R.id.btnNext, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBankTransferStep3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 is the slot count, one more than the highest index used above; a new id at index
        // 24 would need this raised to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentBankTransferStep3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so there is no field whose change
        // could reach onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[22]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the layout put on the root for mapping; the binding itself is
        // stored separately by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from a dirty state so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the passed value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, and the constructor's invalidateAll narrows it to
            // 0x1. Here it only returns to 0, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
