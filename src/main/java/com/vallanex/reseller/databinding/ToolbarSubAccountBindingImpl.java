/*
 * Completes the toolbar_sub_account binding by gathering the root Toolbar and nine id-carrying
 * views in a single walk, passing them to the parent constructor and storing the binding on the
 * root. The layout has no variables or observed fields, so the rebind cycle only sets, reports and
 * clears one dirty flag.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.R;

public class ToolbarSubAccountBindingImpl extends ToolbarSubAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the nine ids fill slots 1 to 9 and mapBindings is asked for 10
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutProfile, 1);
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.layoutBalance, 3);
        sViewsWithIds.put(R.id.txtBalance, 4);
        sViewsWithIds.put(R.id.txtCurrency, 5);
        sViewsWithIds.put(R.id.imgLogo, 6);
        sViewsWithIds.put(R.id.imgSearch, 7);
        sViewsWithIds.put(R.id.imgNotification, 8);
        sViewsWithIds.put(R.id.searchView, 9);
    }

    public ToolbarSubAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolbarSubAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given above: imgLogo sits at 6 and
        // imgNotification at 8, so they are read from bindings[6] and bindings[8]. A view of
        // another type in any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the root's earlier tag so setRootTag can put this binding there instead.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Starts with the dirty bit set and a pass scheduled, so hasPendingBindings is true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables that would need flags of their
                // own.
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
        // Any id is accepted and nothing is stored, because this binding defines no variables.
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
            // Clears the flag and does nothing else; nothing in the views depends on expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
