/*
 * Concrete binding for fragment_menu. It finds the back button and the two included side-menu
 * items in one pass over the view tree and keeps a three-bit dirty mask. Bits 0 and 1 track
 * changes reported by the home and language includes, and bit 2 marks a full invalidation.
 * executeBindings clears the mask and forwards to both includes, which are registered as contained
 * so they rebind only through this binding.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 the home include, 2 the language include, 3
        // the back button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The same layout name appears twice, so only array position tells the includes apart. The
        // first entry fills slot 1 (homeLayout) and the second fills slot 2 (languageLayout).
        sIncludes.setIncludes(0, 
            new String[] {"item_side_menu", "item_side_menu"},
            new int[] {1, 2},
            new int[] {R.layout.item_side_menu, R.layout.item_side_menu});
        sViewsWithIds = new SparseIntArray();
        // Only the back button needs an id lookup; it lands in bindings[3].
        sViewsWithIds.put(R.id.btnBack, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, one per include, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (com.vallanex.reseller.databinding.ItemSideMenuBinding) bindings[1]
            , (com.vallanex.reseller.databinding.ItemSideMenuBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Contained includes forward their rebind requests here instead of scheduling their own.
        setContainedBinding(this.homeLayout);
        setContainedBinding(this.languageLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to exactly 0x4 and then invalidates each include directly, so the
                // include bits 0x1 and 0x2 are not needed for this pass.
                mDirtyFlags = 0x4L;
        }
        homeLayout.invalidateAll();
        languageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this mask is non-zero or if either include still has pending work. For
        // example, a language include with pending bindings makes this true even when the mask is
        // 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeLayout.hasPendingBindings()) {
            return true;
        }
        if (languageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeLayout.setLifecycleOwner(lifecycleOwner);
        languageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps localFieldId 0 to homeLayout and 1 to languageLayout; both objects are cast to
        // ItemSideMenuBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeLayout((com.vallanex.reseller.databinding.ItemSideMenuBinding) object, fieldId);
            case 1 :
                return onChangeLanguageLayout((com.vallanex.reseller.databinding.ItemSideMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeLayout(com.vallanex.reseller.databinding.ItemSideMenuBinding HomeLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks bit 0. Other field ids return false, so
            // no rebind follows from them.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLanguageLayout(com.vallanex.reseller.databinding.ItemSideMenuBinding LanguageLayout, int fieldId) {
        switch (fieldId) {
            // Same rule as for home, but it marks bit 1.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing before forwarding means a change raised during the include passes is kept for a
        // later rebind, not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Home is rebound before language.
        executeBindingsOn(homeLayout);
        executeBindingsOn(languageLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeLayout
        flag 1 (0x2L): languageLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
