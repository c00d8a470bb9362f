/*
 * Concrete binding for the change-password layout, which has no variables but includes one
 * toolbar_details layout. The public constructor maps the tree into 19 slots: the root in slot 0,
 * the included toolbar binding in slot 1 and the named views in slots 2 to 18. It then passes them
 * to the parent in field order. The toolbar binding is this binding's one observed field, so its
 * changes set dirty bit 0x1 through onFieldChange. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to the toolbar, so both bindings
 * stay in step.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size 19 matches the slot count. setIncludes tells mapBindings that, inside the
        // view at slot 0, the toolbar_details include goes in slot 1 and is built from
        // R.layout.toolbar_details.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {R.layout.toolbar_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scv, 2);
        sViewsWithIds.put(R.id.layoutContainer, 3);
        sViewsWithIds.put(R.id.layoutUserInfo, 4);
        sViewsWithIds.put(R.id.txtUserName, 5);
        sViewsWithIds.put(R.id.txtEmail, 6);
        sViewsWithIds.put(R.id.txtAccountNo, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.etCurrentPassword, 9);
        sViewsWithIds.put(R.id.etNewPassword, 10);
        sViewsWithIds.put(R.id.componentValidation1, 11);
        sViewsWithIds.put(R.id.componentValidation2, 12);
        sViewsWithIds.put(R.id.componentValidation3, 13);
        sViewsWithIds.put(R.id.componentValidation4, 14);
        sViewsWithIds.put(R.id.componentValidation5, 15);
        sViewsWithIds.put(R.id.etConfirmPassword, 16);
        sViewsWithIds.put(R.id.btnChange, 17);
        sViewsWithIds.put(R.id.copyright, 18);
    }

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the root, plus the include, plus the 17 ids above. The include must be
        // counted even though it has no entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the toolbar binding. bindings[0], the
        // root, is also exposed as layoutMain.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (com.vallanex.reseller.ui.components.ValidationComponent) bindings[11]
            , (com.vallanex.reseller.ui.components.ValidationComponent) bindings[12]
            , (com.vallanex.reseller.ui.components.ValidationComponent) bindings[13]
            , (com.vallanex.reseller.ui.components.ValidationComponent) bindings[14]
            , (com.vallanex.reseller.ui.components.ValidationComponent) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.vallanex.reseller.ui.components.TextFieldComponent) bindings[16]
            , (com.vallanex.reseller.ui.components.TextFieldComponent) bindings[9]
            , (com.vallanex.reseller.ui.components.TextFieldComponent) bindings[10]
            , (com.vallanex.reseller.ui.components.SignHeaderComponent) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.layoutMain.setTag(null);
        // Makes this the toolbar's containing binding, so rebinds the toolbar requests are routed
        // through this binding's schedule.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own full-refresh flag. The toolbar bit 0x1 is left clear
                // because the toolbar binding is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the toolbar is dirty, even if this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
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
        // Passes the same owner down so the included layout observes against the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the signal that the whole toolbar binding changed, marks bit 0x1 and returns
     * true so a rebind is scheduled; other field ids are ignored.
     */
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the toolbar runs, so a change raised while it executes marks
        // this binding dirty again instead of being wiped.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
