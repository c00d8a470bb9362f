/*
 * Supplies ItemTransactionLogBinding with the views of a transaction log row. A static table
 * assigns 45 view ids to slots 1 through 45, mapBindings fills a 46-slot array from the inflated
 * tree, and the private constructor passes those slots on in the base constructor's parameter
 * order. The root FrameLayout takes slot 0 and is kept privately. There are no variables or
 * expressions, so the dirty flag only marks a pending bind, which executeBindings clears without
 * touching any view.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.R;

public class ItemTransactionLogBindingImpl extends ItemTransactionLogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot from 1 to 45 is used exactly once. Adding a view means taking slot 46 and
        // raising the array size in the public constructor to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtProductName, 3);
        sViewsWithIds.put(R.id.imgArr, 4);
        sViewsWithIds.put(R.id.txtDate, 5);
        sViewsWithIds.put(R.id.txtTransIdValue, 6);
        sViewsWithIds.put(R.id.layoutUserName, 7);
        sViewsWithIds.put(R.id.txtUserNameTitle, 8);
        sViewsWithIds.put(R.id.txtUserName, 9);
        sViewsWithIds.put(R.id.layoutSerialNo, 10);
        sViewsWithIds.put(R.id.txtSerialTitle, 11);
        sViewsWithIds.put(R.id.txtSerialNo, 12);
        sViewsWithIds.put(R.id.layoutPassword, 13);
        sViewsWithIds.put(R.id.txtPasswordTitle, 14);
        sViewsWithIds.put(R.id.txtPassword, 15);
        sViewsWithIds.put(R.id.layoutCredentialUser, 16);
        sViewsWithIds.put(R.id.txtCredUserTitle, 17);
        sViewsWithIds.put(R.id.txtCredUserTitleValue, 18);
        sViewsWithIds.put(R.id.layoutExpiry, 19);
        sViewsWithIds.put(R.id.txtExpiry, 20);
        sViewsWithIds.put(R.id.layoutExpand, 21);
        sViewsWithIds.put(R.id.layoutCost, 22);
        sViewsWithIds.put(R.id.txtCostValue, 23);
        sViewsWithIds.put(R.id.layouVatAmount, 24);
        sViewsWithIds.put(R.id.txtVatAmountTitle, 25);
        sViewsWithIds.put(R.id.txtVatAmountValue, 26);
        sViewsWithIds.put(R.id.txtCostAfterVatTitle, 27);
        sViewsWithIds.put(R.id.txtCostAfterVat, 28);
        sViewsWithIds.put(R.id.layoutRecommendedRetailPrice, 29);
        sViewsWithIds.put(R.id.txtRecommendedRetailPrice, 30);
        sViewsWithIds.put(R.id.txtRecommendedRetailPriceValue, 31);
        sViewsWithIds.put(R.id.layoutRecommendedRetailPriceAfterVAT, 32);
        sViewsWithIds.put(R.id.txtRecommendedRetailPriceAfterVATTitle, 33);
        sViewsWithIds.put(R.id.txtRecommendedRetailPriceAfterVATValue, 34);
        sViewsWithIds.put(R.id.layoutExpectedProfit, 35);
        sViewsWithIds.put(R.id.txtExpectedProfitTitle, 36);
        sViewsWithIds.put(R.id.txtExpectedProfitValue, 37);
        sViewsWithIds.put(R.id.layoutBalance, 38);
        sViewsWithIds.put(R.id.balance, 39);
        sViewsWithIds.put(R.id.txtBalance, 40);
        sViewsWithIds.put(R.id.layoutPrint, 41);
        sViewsWithIds.put(R.id.layoutPrinted, 42);
        sViewsWithIds.put(R.id.txtPrinted, 43);
        sViewsWithIds.put(R.id.layoutSupport, 44);
        sViewsWithIds.put(R.id.layoutCancel, 45);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemTransactionLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the highest slot, 45, plus one because slots are indexed from 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ItemTransactionLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order: the
        // first is slot 39, R.id.balance, cast to a TextView, and the second is slot 4, imgArr.
        // Each cast must match the widget type inflated for that id, or construction throws
        // ClassCastException. For instance, layoutMain in slot 1 must be a CardView, not a
        // LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 is never passed to the base constructor and holds the root FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Frees the root's plain tag after mapBindings has used it; setRootTag then attaches this
        // binding to the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested last, once every field and the root tag are set, so the first rebind sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field's all-ones starting value with the single bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts, so after construction this returns true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every id and reports it as set even though nothing is stored, since the
            // binding has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so no observable field is registered and
        // this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, under the lock that invalidateAll also takes, leaving the
            // views as inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
