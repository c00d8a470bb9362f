/*
 * Implements the binding for the layout behind FragmentSalesReportBinding. Static tables give each
 * view with an id, plus the included toolbar layout, a fixed slot in a 73-entry array, and the
 * constructor passes those slots to the parent's typed fields. The layout has no binding
 * expressions, so the only live state is mDirtyFlags and the nested toolbar binding. Invalidation,
 * pending checks, the lifecycle owner and execution are each handled here and then forwarded to
 * the toolbar. A change reported by the toolbar marks this binding dirty for the next pass.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.R;

public class FragmentSalesReportBindingImpl extends FragmentSalesReportBinding  {

    /**
     * Describes the one include in this layout. The size 73 matches the bindings array that
     * mapBindings fills, and setIncludes records which slot receives the included binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(73);
        // Entry 0 is the root view that contains the include. The include tagged toolbar_details
        // goes into slot 1 and is inflated from R.layout.toolbar_details, which is why the
        // constructor casts bindings[1] to ToolbarDetailsBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {com.vallanex.reseller.R.layout.toolbar_details});
        // Maps each view id to its slot, numbered 2 through 72 after the root (0) and the toolbar
        // (1). Each slot number must match the index the constructor reads, or the cast there
        // receives a different view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vallanex.reseller.R.id.scv, 2);
        sViewsWithIds.put(R.id.layout_, 3);
        sViewsWithIds.put(R.id.txtUsernameHeader, 4);
        sViewsWithIds.put(R.id.txtUsername, 5);
        sViewsWithIds.put(R.id.imgUsernameArr, 6);
        sViewsWithIds.put(R.id.spinnerUsername, 7);
        sViewsWithIds.put(R.id.layoutCategory, 8);
        sViewsWithIds.put(R.id.txtCategoryHeader, 9);
        sViewsWithIds.put(R.id.txtCategory, 10);
        sViewsWithIds.put(R.id.imgCategoryArr, 11);
        sViewsWithIds.put(R.id.spinnerCategory, 12);
        sViewsWithIds.put(R.id.txtMerchantError, 13);
        sViewsWithIds.put(R.id.layoutMerchant, 14);
        sViewsWithIds.put(R.id.txtMerchantHeader, 15);
        sViewsWithIds.put(R.id.txtMerchant, 16);
        sViewsWithIds.put(R.id.imgMerchantArr, 17);
        sViewsWithIds.put(R.id.spinnerMerchant, 18);
        sViewsWithIds.put(R.id.txtProductError, 19);
        sViewsWithIds.put(R.id.layoutProduct, 20);
        sViewsWithIds.put(R.id.txtProductHeader, 21);
        sViewsWithIds.put(R.id.txtProduct, 22);
        sViewsWithIds.put(R.id.imgProductArr, 23);
        sViewsWithIds.put(R.id.spinnerProduct, 24);
        sViewsWithIds.put(R.id.layoutDate, 25);
        sViewsWithIds.put(R.id.txtDateHeader, 26);
        sViewsWithIds.put(R.id.txtDate, 27);
        sViewsWithIds.put(R.id.imgDateArr, 28);
        sViewsWithIds.put(R.id.spinnerDate, 29);
        sViewsWithIds.put(R.id.layoutChannel, 30);
        sViewsWithIds.put(R.id.txtChannelHeader, 31);
        sViewsWithIds.put(R.id.txtChannel, 32);
        sViewsWithIds.put(R.id.imgChannelArr, 33);
        sViewsWithIds.put(R.id.spinnerChannel, 34);
        sViewsWithIds.put(R.id.layoutCustomDate, 35);
        // Worked example: btnClearFrom is stored at 37, and bindings[37] is the first view
        // argument the constructor passes up, cast to Button.
        sViewsWithIds.put(R.id.btnFrom, 36);
        sViewsWithIds.put(R.id.btnClearFrom, 37);
        sViewsWithIds.put(R.id.btnTo, 38);
        sViewsWithIds.put(R.id.btnClearTo, 39);
        sViewsWithIds.put(R.id.txtCustomDateError, 40);
        sViewsWithIds.put(R.id.layoutShowRecommended, 41);
        sViewsWithIds.put(R.id.imgChecked, 42);
        sViewsWithIds.put(R.id.txtShowRecommended, 43);
        sViewsWithIds.put(R.id.btnFilter, 44);
        sViewsWithIds.put(R.id.btnExport, 45);
        sViewsWithIds.put(R.id.constraint_print, 46);
        sViewsWithIds.put(R.id.btnPrintReportPos, 47);
        sViewsWithIds.put(R.id.linearLayout_transactionReportViewImages, 48);
        sViewsWithIds.put(R.id.layoutMain1, 49);
        sViewsWithIds.put(R.id.layoutTransactionLog, 50);
        sViewsWithIds.put(R.id.txtTransNoTitle, 51);
        sViewsWithIds.put(R.id.txtTransNo, 52);
        sViewsWithIds.put(R.id.icon2, 53);
        sViewsWithIds.put(R.id.layoutTotalRecommendedRetailPrice, 54);
        sViewsWithIds.put(R.id.txtTotalRecommendedRetailPriceTitle, 55);
        sViewsWithIds.put(R.id.txtTotalRecommendedRetailPriceNo, 56);
        sViewsWithIds.put(R.id.icon1, 57);
        sViewsWithIds.put(R.id.layoutTotalCost1, 58);
        sViewsWithIds.put(R.id.txtTotalCostTitle1, 59);
        sViewsWithIds.put(R.id.txtTotalCost1, 60);
        sViewsWithIds.put(R.id.icon5, 61);
        sViewsWithIds.put(R.id.layoutMain2, 62);
        sViewsWithIds.put(R.id.layoutTotalCost, 63);
        sViewsWithIds.put(R.id.txtTotalCostTitle, 64);
        sViewsWithIds.put(R.id.txtTotalCost, 65);
        sViewsWithIds.put(R.id.icon4, 66);
        sViewsWithIds.put(R.id.layoutTotalExpectedPrice, 67);
        sViewsWithIds.put(R.id.txtTotalExpectedPrice, 68);
        sViewsWithIds.put(R.id.txtTotalExpectedPriceCost, 69);
        sViewsWithIds.put(R.id.icon3, 70);
        sViewsWithIds.put(R.id.recyclerView, 71);
        sViewsWithIds.put(R.id.btnShowMore, 72);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated root once and uses sIncludes and sViewsWithIds to fill a
     * 73-slot array. The private constructor then casts each slot to its view type.
     */
    public FragmentSalesReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the parent constructor's parameter list, not the slot numbers, so
     * each bindings[n] must sit at the parameter for that view. The 1 after root is the count of
     * observed local fields: only the toolbar.
     */
    private FragmentSalesReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[47]
            , (android.widget.Button) bindings[72]
            , (android.widget.Button) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[71]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[34]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.Spinner) bindings[7]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared once the views have been located.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child, so its change notifications reach
        // onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Queues the first full binding pass.
        invalidateAll();
    }

    /**
     * Sets only flag 1 (0x2), replacing any earlier bits, including the all-ones start value of
     * mDirtyFlags. The toolbar is invalidated too so both rebind together, and requestRebind
     * queues the pass instead of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or the included toolbar has dirty bits. The lock covers
     * only the read of mDirtyFlags; the toolbar check runs outside it.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Gives the toolbar the same owner, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is observed. Any other id returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means a change to the whole toolbar binding: it sets flag 0 (0x1) and returns
     * true so a rebind is scheduled. Any other fieldId is ignored.
     */
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before binding, so a change flagged during the pass sets
     * fresh bits for another pass. With no expressions in this layout, the only work is running
     * the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    executeBindingsOn(toolbar);
    }

    /**
     * The layout declares no variables, so nothing is stored, and every call returns true whatever
     * the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
