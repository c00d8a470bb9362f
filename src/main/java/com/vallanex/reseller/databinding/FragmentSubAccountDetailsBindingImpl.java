/*
 * Binds the sub-account details layout. A static table gives every view and included layout a slot
 * in a 52-entry array, and the constructor hands those slots, cast to their view and binding
 * types, to the parent class. Ten included bindings are linked as children: one toolbar_details,
 * three include_purchase_type and six include_checkbox_layout. Invalidation, pending-binding
 * checks, the lifecycle owner and the binding pass are all forwarded to each child. A long bit
 * mask, mDirtyFlags, records what needs rebinding: bits 0 to 9 stand for the ten children and bit
 * 10 (0x400) for a full invalidation, and every read or write of it happens inside
 * synchronized(this).
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

/**
 * Beyond the casts passed to the parent, the only state this class adds is the two root-level
 * LinearLayouts and the dirty mask.
 */
public class FragmentSubAccountDetailsBindingImpl extends FragmentSubAccountDetailsBinding  {

    /**
     * Describes which layouts are inflated inside which container slots; mapBindings reads it
     * once, in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 52 must match the slot count passed to mapBindings, covering slots 0 to 51:
        // slots 0 to 2 are containers, 3 to 12 are included layouts and 13 to 51 are plain views
        // with IDs.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // Slot 0, the root container, holds the toolbar include, whose binding lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {3},
            new int[] {com.vallanex.reseller.R.layout.toolbar_details});
        // Slot 1 holds three copies of the same purchase-type layout, told apart only by their
        // slots 4, 5 and 6; each copy gets its own binding object.
        sIncludes.setIncludes(1, 
            new String[] {"include_purchase_type", "include_purchase_type", "include_purchase_type"},
            new int[] {4, 5, 6},
            new int[] {com.vallanex.reseller.R.layout.include_purchase_type,
                com.vallanex.reseller.R.layout.include_purchase_type,
                com.vallanex.reseller.R.layout.include_purchase_type});
        // Slot 2 holds six copies of the checkbox layout in slots 7 through 12. The name, slot and
        // layout arrays are matched by position, so all three must keep the same length and order.
        sIncludes.setIncludes(2, 
            new String[] {"include_checkbox_layout", "include_checkbox_layout", "include_checkbox_layout", "include_checkbox_layout", "include_checkbox_layout", "include_checkbox_layout"},
            new int[] {7, 8, 9, 10, 11, 12},
            new int[] {com.vallanex.reseller.R.layout.include_checkbox_layout,
                com.vallanex.reseller.R.layout.include_checkbox_layout,
                com.vallanex.reseller.R.layout.include_checkbox_layout,
                com.vallanex.reseller.R.layout.include_checkbox_layout,
                com.vallanex.reseller.R.layout.include_checkbox_layout,
                com.vallanex.reseller.R.layout.include_checkbox_layout});
        // Maps each view ID to its slot; slot numbers must stay unique and below 52, the array
        // size given to mapBindings, and a view whose ID is not listed here is not captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtEnabled, 13);
        sViewsWithIds.put(R.id.switch_enable_account, 14);
        sViewsWithIds.put(R.id.txtEmail, 15);
        sViewsWithIds.put(R.id.txtFullName, 16);
        sViewsWithIds.put(R.id.txtMobileNumber, 17);
        sViewsWithIds.put(R.id.txtDesciption, 18);
        sViewsWithIds.put(R.id.txtAccessType, 19);
        sViewsWithIds.put(R.id.switch_purchase, 20);
        sViewsWithIds.put(R.id.layoutPurchase, 21);
        sViewsWithIds.put(R.id.layoutBalance, 22);
        sViewsWithIds.put(R.id.txtSpinnerTitle, 23);
        // etLimit takes slot 24, which the constructor casts to EditText; changing the slot here
        // without changing the cast, or the reverse, breaks construction.
        sViewsWithIds.put(R.id.etLimit, 24);
        sViewsWithIds.put(R.id.layoutSpinner, 25);
        sViewsWithIds.put(R.id.spinner, 26);
        sViewsWithIds.put(R.id.txtRemainingValue, 27);
        sViewsWithIds.put(R.id.layoutReset, 28);
        sViewsWithIds.put(R.id.layoutViewPurchaseLimit, 29);
        sViewsWithIds.put(R.id.switch_purchase_limit, 30);
        sViewsWithIds.put(R.id.viewBalance, 31);
        sViewsWithIds.put(R.id.layoutViewMasterAccount, 32);
        sViewsWithIds.put(R.id.switch_master_balance, 33);
        sViewsWithIds.put(R.id.txtViewDiscTitle, 34);
        sViewsWithIds.put(R.id.switch_view_discounts, 35);
        sViewsWithIds.put(R.id.recharge, 36);
        sViewsWithIds.put(R.id.switch_recharge_enable, 37);
        sViewsWithIds.put(R.id.switch_transactionLog, 38);
        sViewsWithIds.put(R.id.layoutTransactionLog, 39);
        sViewsWithIds.put(R.id.rdgTransactionLog, 40);
        sViewsWithIds.put(R.id.rbTransLogOption1, 41);
        sViewsWithIds.put(R.id.rbTransLogOption2, 42);
        sViewsWithIds.put(R.id.switch_product_discount_list, 43);
        sViewsWithIds.put(R.id.switch_view_reports, 44);
        sViewsWithIds.put(R.id.layoutReports, 45);
        sViewsWithIds.put(R.id.rdgReports, 46);
        sViewsWithIds.put(R.id.rdReportsOption1, 47);
        sViewsWithIds.put(R.id.rdReportsOption2, 48);
        sViewsWithIds.put(R.id.txtViewSupportTitle, 49);
        sViewsWithIds.put(R.id.switch_view_support, 50);
        // btnSave takes slot 51, the last one, so the 52-slot array is fully used.
        sViewsWithIds.put(R.id.btnSave, 51);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundLayout0;
    /**
     * The super call below passes neither slot 0 nor slot 1, so those two containers are held here
     * instead.
     */
    @NonNull
    private final android.widget.LinearLayout boundLayout1;

    /**
     * mapBindings walks the inflated view tree under root and fills a 52-slot array using
     * sIncludes and sViewsWithIds; the private constructor then consumes that array.
     */
    public FragmentSubAccountDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 given to super is the local field count, matching the ten onFieldChange cases 0 to 9.
     */
    private FragmentSubAccountDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the kind of view or binding in that slot; a layout edit that
        // changes a view's type or ID without updating these casts fails with ClassCastException
        // when the binding is built. Slot 2, the checkbox container, goes up as a plain
        // LinearLayout, while slots 0 and 1 are not passed.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[51]
            , (android.widget.EditText) bindings[24]
            , (com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) bindings[8]
            , (com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) bindings[10]
            , (com.vallanex.reseller.databinding.IncludePurchaseTypeBinding) bindings[4]
            , (com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) bindings[9]
            , (com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) bindings[12]
            , (com.vallanex.reseller.databinding.IncludePurchaseTypeBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[39]
            , (com.vallanex.reseller.databinding.IncludePurchaseTypeBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[41]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[42]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[47]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[48]
            , (android.widget.RadioGroup) bindings[46]
            , (android.widget.RadioGroup) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.Spinner) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[43]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[37]
            , (androidx.appcompat.widget.SwitchCompat) bindings[38]
            , (androidx.appcompat.widget.SwitchCompat) bindings[35]
            , (androidx.appcompat.widget.SwitchCompat) bindings[44]
            , (androidx.appcompat.widget.SwitchCompat) bindings[50]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[49]
            , (android.view.View) bindings[31]
            );
        // Links each included binding to this one, so a rebind request from a child is routed
        // through this binding rather than scheduled on its own.
        setContainedBinding(this.layoutAmex);
        setContainedBinding(this.layoutBankTransfer);
        setContainedBinding(this.layoutCredit);
        setContainedBinding(this.layoutLimited);
        setContainedBinding(this.layoutMada);
        setContainedBinding(this.layoutPayPal);
        setContainedBinding(this.layoutPeriodic);
        // Slot 2 is a container view rather than a child binding, so its tag is only cleared
        // instead of being linked.
        this.layoutRecharge.setTag(null);
        setContainedBinding(this.layoutRechargeLog);
        setContainedBinding(this.layoutUnLimited);
        // Clears the tags left on the two root-level containers after mapping, so their tags are
        // free for other use.
        this.boundLayout0 = (android.widget.LinearLayout) bindings[0];
        this.boundLayout0.setTag(null);
        this.boundLayout1 = (android.widget.LinearLayout) bindings[1];
        this.boundLayout1.setTag(null);
        setContainedBinding(this.toolbar);
        // Tags root with this binding, so a later bind call on the same view can find it again.
        setRootTag(root);
        // Starts from the fully invalid state, so the first binding pass runs every child.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 10 rather than OR-ing it in, which drops any child bits. It
     * then invalidates each child before requesting a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: a mask of 0x22 (two child bits) becomes 0x400, which still counts as
                // pending.
                mDirtyFlags = 0x400L;
        }
        toolbar.invalidateAll();
        layoutLimited.invalidateAll();
        layoutPeriodic.invalidateAll();
        layoutUnLimited.invalidateAll();
        layoutRechargeLog.invalidateAll();
        layoutBankTransfer.invalidateAll();
        layoutMada.invalidateAll();
        layoutCredit.invalidateAll();
        layoutAmex.invalidateAll();
        layoutPayPal.invalidateAll();
        // Runs after all ten children are marked invalid, so the one scheduled pass finds every
        // one of them pending.
        requestRebind();
    }

    /**
     * Returns true as soon as this mask or any child reports work, checking the toolbar first and
     * the purchase-type and checkbox children after it. It returns false only when all eleven are
     * clean.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the mask read; child checks run outside it, so this binding's
        // monitor is not held while the children take their own locks.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutLimited.hasPendingBindings()) {
            return true;
        }
        if (layoutPeriodic.hasPendingBindings()) {
            return true;
        }
        if (layoutUnLimited.hasPendingBindings()) {
            return true;
        }
        if (layoutRechargeLog.hasPendingBindings()) {
            return true;
        }
        if (layoutBankTransfer.hasPendingBindings()) {
            return true;
        }
        if (layoutMada.hasPendingBindings()) {
            return true;
        }
        if (layoutCredit.hasPendingBindings()) {
            return true;
        }
        if (layoutAmex.hasPendingBindings()) {
            return true;
        }
        if (layoutPayPal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to every included binding, so the children observe under the same
     * lifecycle as this one; super runs first, so this binding is updated before its children.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutLimited.setLifecycleOwner(lifecycleOwner);
        layoutPeriodic.setLifecycleOwner(lifecycleOwner);
        layoutUnLimited.setLifecycleOwner(lifecycleOwner);
        layoutRechargeLog.setLifecycleOwner(lifecycleOwner);
        layoutBankTransfer.setLifecycleOwner(lifecycleOwner);
        layoutMada.setLifecycleOwner(lifecycleOwner);
        layoutCredit.setLifecycleOwner(lifecycleOwner);
        layoutAmex.setLifecycleOwner(lifecycleOwner);
        layoutPayPal.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change on local field slot localFieldId to the handler for that child. Slots 0
     * to 9 follow the bit order of the mask, and any other slot returns false with no flag set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPeriodic((com.vallanex.reseller.databinding.IncludePurchaseTypeBinding) object, fieldId);
            case 1 :
                return onChangeLayoutMada((com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutUnLimited((com.vallanex.reseller.databinding.IncludePurchaseTypeBinding) object, fieldId);
            case 3 :
                return onChangeLayoutRechargeLog((com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) object, fieldId);
            case 4 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
            case 5 :
                return onChangeLayoutCredit((com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) object, fieldId);
            case 6 :
                return onChangeLayoutLimited((com.vallanex.reseller.databinding.IncludePurchaseTypeBinding) object, fieldId);
            case 7 :
                return onChangeLayoutBankTransfer((com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) object, fieldId);
            case 8 :
                return onChangeLayoutPayPal((com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) object, fieldId);
            case 9 :
                return onChangeLayoutAmex((com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit only when fieldId equals BR._all and returns true; any
     * other field id returns false and leaves the mask untouched. Example: a BR._all change on
     * slot 1 ORs in 0x2, so a mask of 0x0 becomes 0x2 and hasPendingBindings turns true.
     */
    private boolean onChangeLayoutPeriodic(com.vallanex.reseller.databinding.IncludePurchaseTypeBinding LayoutPeriodic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMada(com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding LayoutMada, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutUnLimited(com.vallanex.reseller.databinding.IncludePurchaseTypeBinding LayoutUnLimited, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRechargeLog(com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding LayoutRechargeLog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The toolbar uses bit 4 (0x10), not a bit matching its include slot 3, because the bits
     * follow the local field ids rather than the layout slots.
     */
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCredit(com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding LayoutCredit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLimited(com.vallanex.reseller.databinding.IncludePurchaseTypeBinding LayoutLimited, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBankTransfer(com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding LayoutBankTransfer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPayPal(com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding LayoutPayPal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) is the highest child bit; bit 10 is kept for invalidateAll.
     */
    private boolean onChangeLayoutAmex(com.vallanex.reseller.databinding.IncludeCheckboxLayoutBinding LayoutAmex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask before running the children, so a change that arrives during the pass sets a
     * fresh bit and is not wiped out afterwards. The children then run in a fixed order, toolbar
     * first.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutLimited);
        executeBindingsOn(layoutPeriodic);
        executeBindingsOn(layoutUnLimited);
        executeBindingsOn(layoutRechargeLog);
        executeBindingsOn(layoutBankTransfer);
        executeBindingsOn(layoutMada);
        executeBindingsOn(layoutCredit);
        executeBindingsOn(layoutAmex);
        executeBindingsOn(layoutPayPal);
    }

    /**
     * Accepts any variableId and ignores the value; nothing is stored and no bit is set, so no
     * rebind follows.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPeriodic
        flag 1 (0x2L): layoutMada
        flag 2 (0x4L): layoutUnLimited
        flag 3 (0x8L): layoutRechargeLog
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): layoutCredit
        flag 6 (0x40L): layoutLimited
        flag 7 (0x80L): layoutBankTransfer
        flag 8 (0x100L): layoutPayPal
        flag 9 (0x200L): layoutAmex
        flag 10 (0x400L): null
    flag mapping end*/
}
