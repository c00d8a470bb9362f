/*
 * Binds the recharging log item layout, which nests an included header binding along with ten
 * views mapped by ID. The header is registered as observed field 0, so its changes arrive through
 * onFieldChange. They then set bit 0x1 of the dirty-flag word, while bit 0x2 marks a full rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * the header as well, which keeps the two bindings in step.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.vallanex.reseller.R;

public class ItemRechargingLogBindingImpl extends ItemRechargingLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes table needs 12 entries to match the mapped array. It says the root, slot 0,
        // contains the item_recharging_log_header layout, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
            , new String[] {"item_recharging_log_header"}
            , new int[] {1}
            , new int[] {R.layout.item_recharging_log_header});
        sViewsWithIds = new SparseIntArray();
        // ID slots start at 2 because slot 1 is taken by the included header.
        sViewsWithIds.put(R.id.txtDate, 2);
        sViewsWithIds.put(R.id.layoutMethod, 3);
        sViewsWithIds.put(R.id.txtMethods, 4);
        sViewsWithIds.put(R.id.imgShowReason, 5);
        sViewsWithIds.put(R.id.txtAmount, 6);
        sViewsWithIds.put(R.id.txtBalance, 7);
        sViewsWithIds.put(R.id.layoutReason, 8);
        sViewsWithIds.put(R.id.viewDivider, 9);
        sViewsWithIds.put(R.id.txtReason, 10);
        sViewsWithIds.put(R.id.txtReasonValue, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRechargingLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 12 covers the root, the header and the ten ID slots, 2 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRechargingLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because only the header is observed. bindings[1] holds its binding
        // object, not a plain view.
        super(bindingComponent, root, 1
            , (ItemRechargingLogHeaderBinding) bindings[1]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[9]
            );
        // Registering the header as local field 0 routes its changes to onFieldChange.
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, and 0x1 is kept for header changes.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full rebind also refreshes the nested layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the header counts as pending here, even when this binding's own
        // flags are zero.
        if (header.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the header observes under the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ItemRechargingLogHeaderBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included header binding changed
    private boolean onChangeHeader(ItemRechargingLogHeaderBinding headerObj, int fieldId) {
        // Only fieldId 0 marks the binding dirty. For example, flags of 0x2 after invalidateAll
        // become 0x3 after such a change, and a true return tells the caller to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and then the header's own pending bindings are run.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
