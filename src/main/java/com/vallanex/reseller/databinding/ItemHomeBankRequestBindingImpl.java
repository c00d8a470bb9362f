/*
 * Fills a bank-request row from a RequestLog. setRequest sets a dirty bit and schedules a rebind,
 * and executeBindings later copies the bank name and the amount into two text views. The dirty
 * bits live in mDirtyFlags and are read and written under the instance lock: 0x1 means the request
 * changed and 0x2 means a full invalidation. The constructor maps the inflated tree into a
 * five-slot array, passes the views reached by id to the parent class, keeps the rest itself, and
 * then calls invalidateAll so the first pass draws current data.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class ItemHomeBankRequestBindingImpl extends ItemHomeBankRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to fixed slots 3 and 4 of the array that mapBindings fills. Slots 0
        // to 2 hold the root and the two text views that receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtDate, 3);
        sViewsWithIds.put(R.id.txtStatus, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHomeBankRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots. Index 0 is the root layout, 1 and 2 are the bound text views, and 3 and 4
        // are the date and status views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeBankRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the view once mapping has found it, leaving the tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes both texts even if setRequest is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment, not OR, so earlier bits are replaced; 0x2 alone is enough
                // to pass the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only the request variable is recognised; any other id leaves state unchanged and returns
        // false.
        if (BR.request == variableId) {
            setRequest((com.vallanex.reseller.data.models.RequestLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequest(@Nullable com.vallanex.reseller.data.models.RequestLog Request) {
        this.mRequest = Request;
        synchronized(this) {
            // Done under the lock because executeBindings reads and zeroes the same field.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that BR.request changed, in addition to the
        // rebind requested next.
        notifyPropertyChanged(BR.request);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setRequest that arrives during
            // the pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requestCurrentBankName = null;
        java.lang.String requestAmount = null;
        com.vallanex.reseller.data.models.RequestLog request = mRequest;

        // Example: after construction and one setRequest the flags are 0x2 | 0x1 = 0x3, so this
        // test passes. The 0x3 mask catches either cause.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null request both strings stay null, and setText then empties the two
                // views.
                if (request != null) {
                    requestCurrentBankName = request.getCurrentBankName();
                    // The amount is turned into text only with String.valueOf; no number
                    // formatting is applied.
                    requestAmount = java.lang.String.valueOf(request.getAmount());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written whenever either bit was set, because the texts are not
            // compared with their old values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, requestCurrentBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, requestAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
