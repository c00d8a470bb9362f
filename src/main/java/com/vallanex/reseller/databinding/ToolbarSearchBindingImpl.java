/*
 * Completes the toolbar_search binding: one tree walk collects the root Toolbar plus two
 * id-carrying views, which go to the parent constructor, and the binding then stores itself on the
 * root. With no variables or observed fields, rebinding only toggles a single dirty flag.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.R;

public class ToolbarSearchBindingImpl extends ToolbarSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root Toolbar, so the two ids take slots 1 and 2, giving an array of 3.
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.searchView, 2);
    }

    public ToolbarSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 feeds the TextView imgBack and slot 2 the SearchView; a mismatch with
        // sViewsWithIds would cast the wrong view and throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Removes the root's prior tag; setRootTag then stores this binding on root in its place.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Starts dirty so hasPendingBindings reports true until the first pass runs.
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
        // Returns true for any id without storing anything, since no variables exist here.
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
            // Resets the flag and nothing more; no view properties depend on expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
