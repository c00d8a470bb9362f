/*
 * Binds one saved account to a row. setAccount stores the account and sets a dirty bit, and
 * executeBindings later copies the sender name, bank name and bank account into three text views
 * found by binding tag rather than by id. Bit 0x1 means the account changed, and bit 0x2 means
 * everything must be redone; both fall under the 0x3 mask that triggers the text updates.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class ItemSavedAccountsBindingImpl extends ItemSavedAccountsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the check image (slot 4) and the delete button (slot 5) are found by id. Slots 1 to
        // 3 are the tagged text views, so the array needs 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewCheck, 4);
        sViewsWithIds.put(R.id.btnDelete, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSavedAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSavedAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, leaving 0x1 for account changes, so a full invalidation still
                // passes the 0x3 check in executeBindings.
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
        // Any other variable id is rejected with false, leaving the binding unchanged.
        if (BR.account == variableId) {
            setAccount((com.vallanex.reseller.data.models.SavedAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccount(@Nullable com.vallanex.reseller.data.models.SavedAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost between executeBindings copying the
            // flags and clearing them.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that the account property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.account);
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
            // Copying and clearing in one locked step means that a setAccount arriving after the
            // copy sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountSenderName = null;
        java.lang.String accountBankName = null;
        java.lang.String accountBankAccount = null;
        com.vallanex.reseller.data.models.SavedAccount account = mAccount;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null account, the three strings stay null and are still written, so the
                // row shows no text instead of the previous account's.
                if (account != null) {
                    accountSenderName = account.getSenderName();
                    accountBankName = account.getBankName();
                    accountBankAccount = account.getBankAccount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accountSenderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accountBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, accountBankAccount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
