/*
 * Copies the fields of a RequestLog into five text views of the transfer-log row. setVariable and
 * setRequest store the request and set dirty bit 0x1; invalidateAll sets bit 0x2; both then call
 * requestRebind, which leads to executeBindings. That method takes and clears the flags under the
 * lock, reads the request once, and writes all five texts whenever either bit is set. A fresh row
 * and a changed request therefore follow the same path.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class ItemBankTransferLogBindingImpl extends ItemBankTransferLogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 hold the tagged text views that have no ids. The two views with ids take
        // slots 6 and 7, which gives an array of 8.
        sViewsWithIds.put(R.id.btnStatus, 6);
        sViewsWithIds.put(R.id.layoutRejectionReason, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound to the transfer person's name. Views 2 to 5 show the bank name, amount, transfer date
     * and rejection reason, in that slot order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemBankTransferLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, five bound text views, the button and the rejection layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBankTransferLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapping tag of each bound view is cleared right after the view is read from its
        // slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag records this binding on the root for later bind lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, separate from the request bit 0x1, so a pass runs
                // even if no request was ever set. It also replaces the all-ones start value of
                // the field.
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
        // Only the request variable id is accepted; any other id changes nothing and returns
        // false. A non-null value of the wrong type fails the cast with ClassCastException.
        if (BR.request == variableId) {
            setRequest((com.vallanex.reseller.data.models.RequestLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequest(@Nullable com.vallanex.reseller.data.models.RequestLog Request) {
        // The value is stored before the flag is raised, so the pass scheduled below reads the new
        // request.
        this.mRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's request property, then schedules the rebind.
        notifyPropertyChanged(BR.request);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then cleared under the lock. A setRequest that arrives during
        // the pass sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requestTransferPersonName = null;
        java.lang.String requestCurrentBankName = null;
        java.lang.String requestAmount = null;
        java.lang.String requestTransferDate = null;
        java.lang.String requestRejectionReason = null;
        // The request is read once into a local, so all five texts come from the same object.
        com.vallanex.reseller.data.models.RequestLog request = mRequest;

        // Mask 0x3 covers both bits. For example, after only setRequest the flags are 0x1, 0x1 &
        // 0x3 is 1, and the texts are recomputed; after a pass with no new changes the flags are 0
        // and nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null request leaves all five strings null, which the setText calls below show
                // as empty text.
                if (request != null) {
                    requestTransferPersonName = request.getTransferPersonName();
                    requestCurrentBankName = request.getCurrentBankName();
                    // String.valueOf turns the amount into the text this view needs.
                    requestAmount = java.lang.String.valueOf(request.getAmount());
                    requestTransferDate = request.getTransferDate();
                    requestRejectionReason = request.getRejectionReason();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // repeated passes with the same request do not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, requestTransferPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, requestCurrentBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, requestAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, requestTransferDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, requestRejectionReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
