/*
 * Holds final references to the identified views of the item_transaction_log layout, and exposes
 * static inflate and bind entry points for it. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Those twins hand
 * R.layout.item_transaction_log to ViewDataBinding and cast the result to this type. A concrete
 * subclass finds the views and passes them to the protected constructor, which stores each one
 * exactly once. After that, callers only read the fields.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ItemTransactionLogBinding extends ViewDataBinding {
    /**
     * balance, txtBalance and layoutBalance are three distinct views. balance and txtBalance are
     * both TextViews, so using one for the other compiles but changes the wrong view.
     */
    @NonNull
    public final android.widget.TextView balance;
    /**
     * imgArr is the only ImageView among these fields.
     */
    @NonNull
    public final android.widget.ImageView imgArr;
    /**
     * Referenced by this exact spelling, layouVatAmount. txtVatAmountTitle and txtVatAmountValue
     * are separate TextView fields.
     */
    @NonNull
    public final android.widget.LinearLayout layouVatAmount;
    @NonNull
    public final android.widget.LinearLayout layoutBalance;
    /**
     * layoutCancel is a RelativeLayout. Every other layout field except layoutMain is a
     * LinearLayout, so treating this one as a LinearLayout would fail.
     */
    @NonNull
    public final android.widget.RelativeLayout layoutCancel;
    @NonNull
    public final android.widget.LinearLayout layoutCost;
    @NonNull
    public final android.widget.LinearLayout layoutCredentialUser;
    @NonNull
    public final android.widget.LinearLayout layoutExpand;
    @NonNull
    public final android.widget.LinearLayout layoutExpectedProfit;
    @NonNull
    public final android.widget.LinearLayout layoutExpiry;
    /**
     * layoutMain is typed CardView, the only CardView field here.
     */
    @NonNull
    public final androidx.cardview.widget.CardView layoutMain;
    @NonNull
    public final android.widget.LinearLayout layoutPassword;
    /**
     * layoutPrint and layoutPrinted are different views despite the similar names, and txtPrinted
     * is a third, separate TextView.
     */
    @NonNull
    public final android.widget.LinearLayout layoutPrint;
    @NonNull
    public final android.widget.LinearLayout layoutPrinted;
    @NonNull
    public final android.widget.LinearLayout layoutRecommendedRetailPrice;
    @NonNull
    public final android.widget.LinearLayout layoutRecommendedRetailPriceAfterVAT;
    @NonNull
    public final android.widget.LinearLayout layoutSerialNo;
    @NonNull
    public final android.widget.LinearLayout layoutSupport;
    @NonNull
    public final android.widget.LinearLayout layoutUserName;
    @NonNull
    public final android.widget.TextView txtBalance;
    /**
     * txtCostAfterVat and txtCostValue are separate TextViews. txtCostAfterVatTitle is a third
     * view sharing the txtCostAfterVat prefix.
     */
    @NonNull
    public final android.widget.TextView txtCostAfterVat;
    @NonNull
    public final android.widget.TextView txtCostAfterVatTitle;
    @NonNull
    public final android.widget.TextView txtCostValue;
    /**
     * txtCredUserTitle and txtCredUserTitleValue are two separate TextViews, even though one name
     * contains the other.
     */
    @NonNull
    public final android.widget.TextView txtCredUserTitle;
    @NonNull
    public final android.widget.TextView txtCredUserTitleValue;
    @NonNull
    public final android.widget.TextView txtDate;
    @NonNull
    public final android.widget.TextView txtExpectedProfitTitle;
    @NonNull
    public final android.widget.TextView txtExpectedProfitValue;
    @NonNull
    public final android.widget.TextView txtExpiry;
    /**
     * txtPassword and txtPasswordTitle are distinct views; pick by the exact name.
     */
    @NonNull
    public final android.widget.TextView txtPassword;
    @NonNull
    public final android.widget.TextView txtPasswordTitle;
    @NonNull
    public final android.widget.TextView txtPrinted;
    @NonNull
    public final android.widget.TextView txtProductName;
    /**
     * txtRecommendedRetailPrice and txtRecommendedRetailPriceValue are two different TextViews.
     * The AfterVAT Title and Value fields are two more.
     */
    @NonNull
    public final android.widget.TextView txtRecommendedRetailPrice;
    @NonNull
    public final android.widget.TextView txtRecommendedRetailPriceAfterVATTitle;
    @NonNull
    public final android.widget.TextView txtRecommendedRetailPriceAfterVATValue;
    @NonNull
    public final android.widget.TextView txtRecommendedRetailPriceValue;
    /**
     * txtSerialNo and txtSerialTitle are separate views, and layoutSerialNo is a LinearLayout.
     */
    @NonNull
    public final android.widget.TextView txtSerialNo;
    @NonNull
    public final android.widget.TextView txtSerialTitle;
    @NonNull
    public final android.widget.TextView txtTitle;
    /**
     * txtTransIdValue has no matching Title or layout field among these references.
     */
    @NonNull
    public final android.widget.TextView txtTransIdValue;
    @NonNull
    public final android.widget.TextView txtUserName;
    @NonNull
    public final android.widget.TextView txtUserNameTitle;
    @NonNull
    public final android.widget.TextView txtVatAmountTitle;
    @NonNull
    public final android.widget.TextView txtVatAmountValue;
    /**
     * Takes forty-five views in the same order the fields are declared. Most share the TextView or
     * LinearLayout type, so a caller that swaps two arguments still compiles but wires the wrong
     * views. _localFieldCount goes to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected ItemTransactionLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView balance
        , android.widget.ImageView imgArr
        , android.widget.LinearLayout layouVatAmount
        , android.widget.LinearLayout layoutBalance
        , android.widget.RelativeLayout layoutCancel
        , android.widget.LinearLayout layoutCost
        , android.widget.LinearLayout layoutCredentialUser
        , android.widget.LinearLayout layoutExpand
        , android.widget.LinearLayout layoutExpectedProfit
        , android.widget.LinearLayout layoutExpiry
        , androidx.cardview.widget.CardView layoutMain
        , android.widget.LinearLayout layoutPassword
        , android.widget.LinearLayout layoutPrint
        , android.widget.LinearLayout layoutPrinted
        , android.widget.LinearLayout layoutRecommendedRetailPrice
        , android.widget.LinearLayout layoutRecommendedRetailPriceAfterVAT
        , android.widget.LinearLayout layoutSerialNo
        , android.widget.LinearLayout layoutSupport
        , android.widget.LinearLayout layoutUserName
        , android.widget.TextView txtBalance
        , android.widget.TextView txtCostAfterVat
        , android.widget.TextView txtCostAfterVatTitle
        , android.widget.TextView txtCostValue
        , android.widget.TextView txtCredUserTitle
        , android.widget.TextView txtCredUserTitleValue
        , android.widget.TextView txtDate
        , android.widget.TextView txtExpectedProfitTitle
        , android.widget.TextView txtExpectedProfitValue
        , android.widget.TextView txtExpiry
        , android.widget.TextView txtPassword
        , android.widget.TextView txtPasswordTitle
        , android.widget.TextView txtPrinted
        , android.widget.TextView txtProductName
        , android.widget.TextView txtRecommendedRetailPrice
        , android.widget.TextView txtRecommendedRetailPriceAfterVATTitle
        , android.widget.TextView txtRecommendedRetailPriceAfterVATValue
        , android.widget.TextView txtRecommendedRetailPriceValue
        , android.widget.TextView txtSerialNo
        , android.widget.TextView txtSerialTitle
        , android.widget.TextView txtTitle
        , android.widget.TextView txtTransIdValue
        , android.widget.TextView txtUserName
        , android.widget.TextView txtUserNameTitle
        , android.widget.TextView txtVatAmountTitle
        , android.widget.TextView txtVatAmountValue
    ) {
        // The base constructor runs first and records the component and root before any view field
        // is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies one parameter into the same-named field. The fields are final, so this
        // constructor is the only place they can be set.
        this.balance = balance;
        this.imgArr = imgArr;
        this.layouVatAmount = layouVatAmount;
        this.layoutBalance = layoutBalance;
        this.layoutCancel = layoutCancel;
        this.layoutCost = layoutCost;
        this.layoutCredentialUser = layoutCredentialUser;
        this.layoutExpand = layoutExpand;
        this.layoutExpectedProfit = layoutExpectedProfit;
        this.layoutExpiry = layoutExpiry;
        this.layoutMain = layoutMain;
        this.layoutPassword = layoutPassword;
        this.layoutPrint = layoutPrint;
        this.layoutPrinted = layoutPrinted;
        this.layoutRecommendedRetailPrice = layoutRecommendedRetailPrice;
        this.layoutRecommendedRetailPriceAfterVAT = layoutRecommendedRetailPriceAfterVAT;
        this.layoutSerialNo = layoutSerialNo;
        this.layoutSupport = layoutSupport;
        this.layoutUserName = layoutUserName;
        // The txt-prefixed assignments start here and, like the ones above, follow the
        // alphabetical parameter order.
        this.txtBalance = txtBalance;
        this.txtCostAfterVat = txtCostAfterVat;
        this.txtCostAfterVatTitle = txtCostAfterVatTitle;
        this.txtCostValue = txtCostValue;
        this.txtCredUserTitle = txtCredUserTitle;
        this.txtCredUserTitleValue = txtCredUserTitleValue;
        this.txtDate = txtDate;
        this.txtExpectedProfitTitle = txtExpectedProfitTitle;
        this.txtExpectedProfitValue = txtExpectedProfitValue;
        this.txtExpiry = txtExpiry;
        this.txtPassword = txtPassword;
        this.txtPasswordTitle = txtPasswordTitle;
        this.txtPrinted = txtPrinted;
        this.txtProductName = txtProductName;
        this.txtRecommendedRetailPrice = txtRecommendedRetailPrice;
        this.txtRecommendedRetailPriceAfterVATTitle = txtRecommendedRetailPriceAfterVATTitle;
        this.txtRecommendedRetailPriceAfterVATValue = txtRecommendedRetailPriceAfterVATValue;
        this.txtRecommendedRetailPriceValue = txtRecommendedRetailPriceValue;
        this.txtSerialNo = txtSerialNo;
        this.txtSerialTitle = txtSerialTitle;
        this.txtTitle = txtTitle;
        this.txtTransIdValue = txtTransIdValue;
        this.txtUserName = txtUserName;
        this.txtUserNameTitle = txtUserNameTitle;
        this.txtVatAmountTitle = txtVatAmountTitle;
        this.txtVatAmountValue = txtVatAmountValue;
    }
    @NonNull
    public static ItemTransactionLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. When attachToRoot is true the inflated view is
        // added to root, and a non-null root supplies its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTransactionLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding inflates the layout id and returns the binding created for it, which is
        // then typed as this class.
        return ViewDataBinding.<ItemTransactionLogBinding>inflateInternal(inflater, R.layout.item_transaction_log, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTransactionLogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTransactionLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root's layout_* attributes are not applied until a
        // parent adds the view.
        return ViewDataBinding.<ItemTransactionLogBinding>inflateInternal(inflater, R.layout.item_transaction_log, null, false, component);
    }
    @NonNull
    public static ItemTransactionLogBinding bind(@NonNull View view) {
        // Binds an already inflated tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTransactionLogBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_transaction_log; the cast to this type relies on that.
        return (ItemTransactionLogBinding)bind(component, view, R.layout.item_transaction_log);
    }
}
