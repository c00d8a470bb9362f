/*
 * Concrete binding for the bank-transfer screen, which nests the binding of an included toolbar.
 * The constructor maps 13 slots, registers the toolbar binding as a child, and ties the root to
 * this binding; after that, each operation is passed on to the child: invalidateAll invalidates
 * the toolbar as well, hasPendingBindings checks it too, setLifecycleOwner forwards the owner, and
 * executeBindings runs the toolbar's pending bindings. The dirty flags use two bits: 0x2 for
 * invalidate-all and 0x1 for a change reported by the toolbar binding.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vallanex.reseller.R;
import com.vallanex.reseller.ui.components.StepComponent;

public class FragmentBankTransferBindingImpl extends FragmentBankTransferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 13 slots; it records which layouts are included inside which parent slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Inside the view at slot 0, the root, the toolbar_details include gets slot 1, so
        // mapBindings stores that include's binding object there instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {R.layout.toolbar_details});
        // Plain ids take slots 2 to 12; slot 0 is the root and slot 1 the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scv, 2);
        sViewsWithIds.put(R.id.layoutInstructions, 3);
        sViewsWithIds.put(R.id.imgInstruction, 4);
        sViewsWithIds.put(R.id.imgArr, 5);
        sViewsWithIds.put(R.id.recyclerViewInstruction, 6);
        sViewsWithIds.put(R.id.step1, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.step2, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.step3, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentBankTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings uses both tables, so slot 1 holds a ToolbarDetailsBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBankTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving field 0 for the toolbar; casts follow the
        // parent's parameter order, e.g. slot 5 from R.id.imgArr comes first.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (View) bindings[8]
            , (View) bindings[10]
            , (RecyclerView) bindings[6]
            , (NestedScrollView) bindings[2]
            , (StepComponent) bindings[7]
            , (StepComponent) bindings[9]
            , (StepComponent) bindings[11]
            , (ToolbarDetailsBinding) bindings[1]
            , (ViewPager2) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container, so a rebind requested by the
        // toolbar is routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after setContainedBinding so the toolbar is invalidated along with this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; bit 0x1 is kept for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both are rebound together.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing; the toolbar binding is not given variables through
        // here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData bindings follow the same lifecycle as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding registered by the field count of 1; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarDetailsBinding binding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's id for a change to the whole object, which marks this
            // binding dirty through bit 0x1; other field ids return false.
            case 0: {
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
            // Clears both bits before the child runs, so a change raised while the toolbar rebinds
            // sets a fresh flag.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass, so a parent rebind also
        // updates the included layout.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
