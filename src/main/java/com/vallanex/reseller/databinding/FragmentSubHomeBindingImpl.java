/*
 * Concrete binding for the sub-home layout. It maps eleven views with IDs into slots 1 to 11 of a
 * 12-slot array, keeps slot 0 as the root FrameLayout and passes the rest to the parent
 * constructor. It binds no expressions and observes no fields, so its dirty mask only tracks
 * whether a binding pass has run: invalidateAll sets bit 0, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.R;

public class FragmentSubHomeBindingImpl extends FragmentSubHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings uses only the ID table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the bindings[] indices cast in the constructor; slot 0 is
        // left for the root.
        sViewsWithIds.put(R.id.layoutNoPermission, 1);
        sViewsWithIds.put(R.id.welcome_to_vallanex_business, 2);
        sViewsWithIds.put(R.id.layoutMain, 3);
        sViewsWithIds.put(R.id.btn_update_merchant, 4);
        sViewsWithIds.put(R.id.recyclerViewMerchants, 5);
        sViewsWithIds.put(R.id.layoutTransactionLog, 6);
        sViewsWithIds.put(R.id.layoutTransactionLogData, 7);
        sViewsWithIds.put(R.id.recyclerViewLog, 8);
        sViewsWithIds.put(R.id.layoutViewAll, 9);
        sViewsWithIds.put(R.id.imgArr, 10);
        sViewsWithIds.put(R.id.layoutTransactionLogEmptyData, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundFrameLayout0;

    /**
     * 12 is the slot count: the root plus the eleven IDs above.
     */
    public FragmentSubHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSubHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no fields are observed, which is why onFieldChange has
        // nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // A layout whose root is not a FrameLayout fails this cast when the binding is built.
        this.boundFrameLayout0 = (android.widget.FrameLayout) bindings[0];
        this.boundFrameLayout0.setTag(null);
        setRootTag(root);
        // Example: after construction the mask is 0x1, so hasPendingBindings stays true until the
        // first executeBindings sets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change reported here can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask; there are no expressions to evaluate, so a pass changes no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
