/*
 * Concrete binding that fills the purchase-success view fields and drives the included toolbar
 * binding through the same rebind cycle. The static tables give the tree's shape: slot 0 is the
 * root LinearLayout, slot 1 the included toolbar_details, and slots 2 to 33 the views with ids.
 * mapBindings collects all 34 slots in one walk, and the private constructor casts them into the
 * base fields. With no layout variables, the only state is a bit mask: bit 0 is set by a toolbar
 * change and bit 1 by invalidateAll. executeBindings clears the mask and rebinds only the toolbar.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class FragmentPurchaseSuccessBindingImpl extends FragmentPurchaseSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 34 here must equal the size passed to mapBindings: one root, one include and 32
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {R.layout.toolbar_details});
        // Id-to-slot table. For example, R.id.btnPrint goes to slot 31, and the constructor passes
        // bindings[31] as btnPrint, its first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgProduct, 2);
        sViewsWithIds.put(R.id.txtProductName, 3);
        sViewsWithIds.put(R.id.txtPurchaseDate, 4);
        sViewsWithIds.put(R.id.txtQty, 5);
        sViewsWithIds.put(R.id.layoutPrice, 6);
        sViewsWithIds.put(R.id.txtProductPrice, 7);
        sViewsWithIds.put(R.id.layoutTotal, 8);
        sViewsWithIds.put(R.id.txtTotalCost, 9);
        sViewsWithIds.put(R.id.layoutVat, 10);
        sViewsWithIds.put(R.id.txtVatPercentage, 11);
        sViewsWithIds.put(R.id.txtVatAmount, 12);
        sViewsWithIds.put(R.id.layoutTotalAfterVat, 13);
        sViewsWithIds.put(R.id.txtCostAfterVat, 14);
        sViewsWithIds.put(R.id.layoutRecommended, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.txtRecommendedRetailPrice, 17);
        sViewsWithIds.put(R.id.txtTotalRecommendedRetailPrice, 18);
        sViewsWithIds.put(R.id.txtTotalRecommendedRetailAfterVat, 19);
        sViewsWithIds.put(R.id.layoutInfo, 20);
        sViewsWithIds.put(R.id.txtSerialTitle, 21);
        sViewsWithIds.put(R.id.txtSerial, 22);
        sViewsWithIds.put(R.id.layoutUserName, 23);
        sViewsWithIds.put(R.id.txtUserNameTitle, 24);
        sViewsWithIds.put(R.id.txtUserName, 25);
        sViewsWithIds.put(R.id.txtSecretTitle, 26);
        sViewsWithIds.put(R.id.txtSecret, 27);
        sViewsWithIds.put(R.id.layoutExpiry, 28);
        sViewsWithIds.put(R.id.txtExpiryTitle, 29);
        sViewsWithIds.put(R.id.txtExpiryDate, 30);
        sViewsWithIds.put(R.id.btnPrint, 31);
        sViewsWithIds.put(R.id.btnShare, 32);
        sViewsWithIds.put(R.id.recyclerView, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPurchaseSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once to fill the 34-slot array, then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering only the toolbar as local id 0. Slots are
        // listed in the base constructor's parameter order, so 31 and 32 come first and slot 16
        // comes last as the plain View.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[32]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a contained binding; its change notices come back through
        // onFieldChange with local id 0.
        setContainedBinding(this.toolbar);
        // setRootTag stores this binding on root so that it can be found again from the view.
        setRootTag(root);
        // Sets the initial dirty bits and requests the first bind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so any earlier toolbar bit is dropped; the next line
                // invalidates the toolbar itself.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding's mask is non-zero or the toolbar still
        // has pending bindings; the mask is read under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId gives true and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included toolbar binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the toolbar, is the only case; every other id yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        // A whole-object change (BR._all) sets bit 0 and asks for a rebind; a change to one field
        // id returns false and changes no bits.
        if (fieldId == BR._all) {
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
            // The mask is reset before the toolbar rebinds, so a change raised during
            // executeBindingsOn leaves a fresh bit set instead of being cleared afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
