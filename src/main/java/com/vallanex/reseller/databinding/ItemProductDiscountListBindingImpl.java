/*
 * Binds the product discount list item layout by finding twenty views by ID under an inflated root
 * and handing them to the base class as typed fields. It keeps a dirty-flag word that drives
 * rebinding. Nothing in the layout is bound to variables or observed fields, so a rebind only
 * clears that word. The constructor maps the views, tags the root and calls invalidateAll last, so
 * the first rebind is scheduled only once every field is set.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public class ItemProductDiscountListBindingImpl extends ItemProductDiscountListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view ID maps to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the IDs take slots 1 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.cardImage, 2);
        sViewsWithIds.put(R.id.imgPic, 3);
        sViewsWithIds.put(R.id.txtName, 4);
        sViewsWithIds.put(R.id.imageView7, 5);
        sViewsWithIds.put(R.id.layoutCost, 6);
        sViewsWithIds.put(R.id.txtCostTitle, 7);
        sViewsWithIds.put(R.id.txtCostValue, 8);
        sViewsWithIds.put(R.id.imgArr, 9);
        sViewsWithIds.put(R.id.cardContainer, 10);
        sViewsWithIds.put(R.id.linearLayout2, 11);
        sViewsWithIds.put(R.id.txtMerchant, 12);
        sViewsWithIds.put(R.id.layoutCenter, 13);
        sViewsWithIds.put(R.id.txtVat, 14);
        sViewsWithIds.put(R.id.txtAfterVat, 15);
        sViewsWithIds.put(R.id.barcode_container, 16);
        sViewsWithIds.put(R.id.product_id, 17);
        sViewsWithIds.put(R.id.con_sku, 18);
        sViewsWithIds.put(R.id.idIVQrcode, 19);
        sViewsWithIds.put(R.id.sku_code, 20);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemProductDiscountListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 21 covers the root slot plus the 20 ID slots. A new ID with a higher slot
        // needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemProductDiscountListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in sViewsWithIds, for example bindings[16] is the
        // barcode_container view. Changing a slot in the map without changing its index here would
        // hand the wrong view to that field. The count of observed fields is 0.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[16]
            , (CardView) bindings[10]
            , (CardView) bindings[2]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[19]
            , (View) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            );
        // The root LinearLayout always sits in slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets it be looked up later from that view.
        setRootTag(root);
        // This runs last so the rebind it requests sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole rebind here, because there is no data to write into
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
