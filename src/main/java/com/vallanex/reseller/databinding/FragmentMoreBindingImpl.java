/*
 * Concrete binding for fragment_more, a ScrollView whose nine child views are found by id in one
 * pass and passed to the parent. With no includes and no observed fields, the dirty mask has a
 * single bit in use, set by invalidateAll. executeBindings only clears that bit, so a rebind
 * changes nothing on screen.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public class FragmentMoreBindingImpl extends FragmentMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 1 to 9 in the order listed. For example, btnChangeLanguage sits in slot 6 yet is
        // passed first to the parent, because the parent's parameter order differs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnGoToManage, 1);
        sViewsWithIds.put(R.id.btnProductList, 2);
        sViewsWithIds.put(R.id.btnTransLog, 3);
        sViewsWithIds.put(R.id.btnGoToReport, 4);
        sViewsWithIds.put(R.id.btnGotoSupport, 5);
        sViewsWithIds.put(R.id.btnChangeLanguage, 6);
        sViewsWithIds.put(R.id.btnFaq, 7);
        sViewsWithIds.put(R.id.btnTermOfUser, 8);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root ScrollView in slot 0 plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases and returns false.
        super(bindingComponent, root, 0
            , (com.vallanex.reseller.ui.components.SettingsComponent) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.vallanex.reseller.ui.components.SettingsComponent) bindings[1]
            , (com.vallanex.reseller.ui.components.SettingsComponent) bindings[4]
            , (com.vallanex.reseller.ui.components.SettingsComponent) bindings[5]
            , (android.widget.Button) bindings[9]
            , (com.vallanex.reseller.ui.components.SettingsComponent) bindings[2]
            , (android.widget.Button) bindings[8]
            , (com.vallanex.reseller.ui.components.SettingsComponent) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x1, the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no includes, pending state is just a non-zero mask.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole rebind; there are no expressions to evaluate and no
        // includes to forward to.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
