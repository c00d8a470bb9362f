/*
 * Concrete binding for the profile dialog: at construction it walks the inflated tree once, drops
 * each view into a fixed slot of a 17-element array, and hands the slots to the parent constructor
 * in that constructor's parameter order. The dirty flags only record whether a rebind is queued:
 * invalidateAll sets one bit and requests a rebind, executeBindings clears the bit without writing
 * to any view, and hasPendingBindings reports whether the bit is set. Variables and field changes
 * are acknowledged or ignored with no effect.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;
import com.vallanex.reseller.ui.components.SettingsComponent;

public class DialogProfileBindingImpl extends DialogProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
        // is found by its tag rather than by id, so ids use slots 1 to 16 and the array needs 17
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.txtUserName, 2);
        sViewsWithIds.put(R.id.txtAccountType, 3);
        sViewsWithIds.put(R.id.txtEmail, 4);
        sViewsWithIds.put(R.id.txtLastVisitDate, 5);
        sViewsWithIds.put(R.id.txtAccountNo, 6);
        sViewsWithIds.put(R.id.btnChangePassword, 7);
        sViewsWithIds.put(R.id.lineSubAccount, 8);
        sViewsWithIds.put(R.id.layoutChangeLang, 9);
        sViewsWithIds.put(R.id.lineSubAccount2, 10);
        sViewsWithIds.put(R.id.btnSignOut, 11);
        sViewsWithIds.put(R.id.lineSubAccount3, 12);
        sViewsWithIds.put(R.id.layoutExtra, 13);
        sViewsWithIds.put(R.id.btnFaq, 14);
        sViewsWithIds.put(R.id.btnTermOfUser, 15);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 17 slots from the tree under root using sViewsWithIds; sIncludes
        // is null because no layout is included here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent's parameter order rather than slot order, e.g. slot 7,
        // registered for R.id.btnChangePassword, is passed first; the 0 is the local field count,
        // as no observable is watched.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (ImageButton) bindings[1]
            , (Button) bindings[14]
            , (Button) bindings[16]
            , (Button) bindings[11]
            , (Button) bindings[15]
            , (SettingsComponent) bindings[9]
            , (LinearLayout) bindings[13]
            , (View) bindings[8]
            , (View) bindings[10]
            , (View) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout left on the root after mapBindings has read it, then
        // setRootTag ties this binding to root so later lookups on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executePendingBindings instead of running it at once.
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
        // Reports success for any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is registered for observation, so there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags under the lock; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
