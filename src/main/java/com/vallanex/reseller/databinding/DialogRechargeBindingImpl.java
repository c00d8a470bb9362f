/*
 * Concrete binding for the recharge dialog: the constructor collects eight views into an array by
 * slot and passes them to the parent in its parameter order, with the root FrameLayout in slot 0.
 * As in the other bindings, one dirty bit marks a pending rebind; invalidateAll sets it,
 * executeBindings clears it and writes nothing, and variables and field changes have no effect.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public class DialogRechargeBindingImpl extends DialogRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 7; slot 0 is the root, so mapBindings needs 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewRecharge, 1);
        sViewsWithIds.put(R.id.layoutRechargeLog, 2);
        sViewsWithIds.put(R.id.requestTitle, 3);
        sViewsWithIds.put(R.id.layoutTransferLog, 4);
        sViewsWithIds.put(R.id.layoutError, 5);
        sViewsWithIds.put(R.id.txtError, 6);
        sViewsWithIds.put(R.id.btnRetry, 7);
    }

    public DialogRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, e.g. slot 7 from R.id.btnRetry comes
        // first and slot 0, the root, is passed as mainLayout.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (RelativeLayout) bindings[5]
            , (CardView) bindings[2]
            , (CardView) bindings[4]
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Because the root is also a public field, its tag is cleared through that field instead
        // of through a separate private reference.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; nonzero means work is queued.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flag from invalidateAll has not yet been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable feeds this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
