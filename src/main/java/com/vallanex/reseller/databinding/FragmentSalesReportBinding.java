/*
 * Declares the view references for the sales report layout and the ways to obtain a binding for
 * it. Each public final field is filled once by the protected constructor, which a concrete
 * subclass calls with views it has already looked up, and no field is reassigned afterwards.
 * Callers either inflate fragment_sales_report through one of four inflate overloads or wrap an
 * already inflated view with bind. The non-deprecated overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract because ViewDataBinding's rebinding methods are left to the subclass; this class only
 * stores views and builds instances.
 */
public abstract class FragmentSalesReportBinding extends ViewDataBinding {

    /**
     * Buttons for the date range and report actions; nothing here attaches listeners, so click
     * handling has to be wired by whoever holds the binding.
     */
    public final Button btnClearFrom;



    public final Button btnClearTo;



    public final Button btnExport;



    public final Button btnFilter;



    public final Button btnFrom;



    public final Button btnPrintReportPos;



    public final Button btnShowMore;



    public final Button btnTo;



    /**
     * The one ConstraintLayout among Linear and Relative containers; its declared type must match
     * the layout, or the subclass's cast fails.
     */
    public final ConstraintLayout constraintPrint;



    /**
     * Five numbered icons; this class never sets their images.
     */
    public final ImageView icon1;



    public final ImageView icon2;



    public final ImageView icon3;



    public final ImageView icon4;



    public final ImageView icon5;



    /**
     * Six images whose names end in Arr share their name stems with the six spinners below; no
     * code here links them.
     */
    public final ImageView imgCategoryArr;



    public final ImageView imgChannelArr;



    public final ImageView imgChecked;



    public final ImageView imgDateArr;



    public final ImageView imgMerchantArr;



    public final ImageView imgProductArr;



    public final ImageView imgUsernameArr;



    /**
     * Section containers; each declared type, RelativeLayout or LinearLayout, must match the
     * layout's element for the subclass cast to succeed.
     */
    public final RelativeLayout layoutCategory;



    public final RelativeLayout layoutChannel;



    public final LinearLayout layoutCustomDate;



    public final RelativeLayout layoutDate;



    /**
     * layoutMain, layoutMain1 and layoutMain2 are three independent fields; the numeric suffix
     * implies no nesting in this class.
     */
    public final LinearLayout layoutMain;



    public final LinearLayout layoutMain1;



    public final LinearLayout layoutMain2;



    public final RelativeLayout layoutMerchant;



    public final RelativeLayout layoutProduct;



    public final LinearLayout layoutShowRecommended;



    public final RelativeLayout layoutTotalCost;



    public final RelativeLayout layoutTotalCost1;



    public final RelativeLayout layoutTotalExpectedPrice;



    public final RelativeLayout layoutTotalRecommendedRetailPrice;


    public final RelativeLayout layoutTransactionLog;

    public final RelativeLayout layoutUserName;

    /**
     * The only list view in this binding; no adapter or layout manager is set in this class.
     */
    public final RecyclerView recyclerView;
    /**
     * Typed as the androidx NestedScrollView, so the layout must use that class for the cast to
     * hold.
     */
    public final NestedScrollView scv;


    /**
     * Six spinners; no adapters or selection listeners are attached here, so their items and
     * chosen values are managed outside this class.
     */
    public final Spinner spinnerCategory;


    public final Spinner spinnerChannel;


    public final Spinner spinnerDate;

    public final Spinner spinnerMerchant;


    public final Spinner spinnerProduct;


    public final Spinner spinnerUsername;



    /**
     * A nested binding rather than a view: the included toolbar's own views are reached through
     * its fields.
     */
    public final ToolbarDetailsBinding toolbar;

    public final TextView txtCategory;



    public final TextView txtCategoryHeader;



    public final TextView txtChannel;



    public final TextView txtChannelHeader;



    /**
     * Error labels for custom date, merchant and product; this class changes neither their text
     * nor their visibility.
     */
    public final TextView txtCustomDateError;



    public final TextView txtDate;



    public final TextView txtDateHeader;



    public final TextView txtMerchant;



    public final TextView txtMerchantError;



    public final TextView txtMerchantHeader;



    public final TextView txtProduct;



    public final TextView txtProductError;



    public final TextView txtProductHeader;



    public final TextView txtShowRecommended;



    /**
     * Total labels come in plain and 1-suffixed pairs, matching the layoutTotalCost and
     * layoutTotalCost1 containers above.
     */
    public final TextView txtTotalCost;



    public final TextView txtTotalCost1;



    public final TextView txtTotalCostTitle;



    public final TextView txtTotalCostTitle1;



    public final TextView txtTotalExpectedPrice;



    public final TextView txtTotalExpectedPriceCost;



    public final TextView txtTotalRecommendedRetailPriceNo;



    public final TextView txtTotalRecommendedRetailPriceTitle;



    public final TextView txtTransNo;



    public final TextView txtTransNoTitle;



    public final TextView txtUsername;



    public final TextView txtUsernameHeader;


    /**
     * Parameter order is the contract with the subclass, which passes its casts positionally;
     * adding, removing or reordering a view here must be mirrored there. _localFieldCount goes to
     * ViewDataBinding to size its tracking of observed fields.
     */
    protected FragmentSalesReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnClearFrom, Button btnClearTo, Button btnExport, Button btnFilter
        , Button btnFrom, Button btnPrintReportPos, Button btnShowMore, Button btnTo
        , ConstraintLayout constraintPrint, ImageView icon1, ImageView icon2, ImageView icon3
        , ImageView icon4, ImageView icon5, ImageView imgCategoryArr, ImageView imgChannelArr
        , ImageView imgChecked, ImageView imgDateArr, ImageView imgMerchantArr, ImageView imgProductArr
        , ImageView imgUsernameArr, RelativeLayout layoutCategory, RelativeLayout layoutChannel
        , LinearLayout layoutCustomDate, RelativeLayout layoutDate, LinearLayout layoutMain
        , LinearLayout layoutMain1, LinearLayout layoutMain2, RelativeLayout layoutMerchant
        , RelativeLayout layoutProduct, LinearLayout layoutShowRecommended, RelativeLayout layoutTotalCost
        , RelativeLayout layoutTotalCost1, RelativeLayout layoutTotalExpectedPrice, RelativeLayout layoutTotalRecommendedRetailPrice
        , RelativeLayout layoutTransactionLog,
        RelativeLayout layoutUserName, RecyclerView recyclerView, NestedScrollView scv, Spinner spinnerCategory
        , Spinner spinnerChannel, Spinner spinnerDate, Spinner spinnerMerchant, Spinner spinnerProduct
        , Spinner spinnerUsername, ToolbarDetailsBinding toolbar, TextView txtCategory
        , TextView txtCategoryHeader, TextView txtChannel, TextView txtChannelHeader, TextView txtCustomDateError
        , TextView txtDate, TextView txtDateHeader, TextView txtMerchant, TextView txtMerchantError
        , TextView txtMerchantHeader, TextView txtProduct, TextView txtProductError, TextView txtProductHeader
        , TextView txtShowRecommended, TextView txtTotalCost, TextView txtTotalCost1
        , TextView txtTotalCostTitle, TextView txtTotalCostTitle1, TextView txtTotalExpectedPrice
        , TextView txtTotalExpectedPriceCost, TextView txtTotalRecommendedRetailPriceNo, TextView txtTotalRecommendedRetailPriceTitle
        , TextView txtTransNo, TextView txtTransNoTitle, TextView txtUsername, TextView txtUsernameHeader
        ) {
        // Runs first, as Java requires, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearFrom = btnClearFrom;
        this.btnClearTo = btnClearTo;
        this.btnExport = btnExport;
        this.btnFilter = btnFilter;
        this.btnFrom = btnFrom;
        this.btnPrintReportPos = btnPrintReportPos;
        this.btnShowMore = btnShowMore;
        this.btnTo = btnTo;
        this.constraintPrint = constraintPrint;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.imgCategoryArr = imgCategoryArr;
        this.imgChannelArr = imgChannelArr;
        this.imgChecked = imgChecked;
        this.imgDateArr = imgDateArr;
        this.imgMerchantArr = imgMerchantArr;
        this.imgProductArr = imgProductArr;
        this.imgUsernameArr = imgUsernameArr;
        this.layoutCategory = layoutCategory;
        this.layoutChannel = layoutChannel;
        this.layoutCustomDate = layoutCustomDate;
        this.layoutDate = layoutDate;
        this.layoutMain = layoutMain;
        this.layoutMain1 = layoutMain1;
        this.layoutMain2 = layoutMain2;
        this.layoutMerchant = layoutMerchant;
        this.layoutProduct = layoutProduct;
        this.layoutShowRecommended = layoutShowRecommended;
        this.layoutTotalCost = layoutTotalCost;
        this.layoutTotalCost1 = layoutTotalCost1;
        this.layoutTotalExpectedPrice = layoutTotalExpectedPrice;
        this.layoutTotalRecommendedRetailPrice = layoutTotalRecommendedRetailPrice;
        this.layoutTransactionLog = layoutTransactionLog;
        this.layoutUserName = layoutUserName;
        this.recyclerView = recyclerView;
        this.scv = scv;
        this.spinnerCategory = spinnerCategory;
        this.spinnerChannel = spinnerChannel;
        this.spinnerDate = spinnerDate;
        this.spinnerMerchant = spinnerMerchant;
        this.spinnerProduct = spinnerProduct;
        this.spinnerUsername = spinnerUsername;
        // Stored like the views; registering it as a child binding is left to the subclass.
        this.toolbar = toolbar;
        this.txtCategory = txtCategory;
        this.txtCategoryHeader = txtCategoryHeader;
        this.txtChannel = txtChannel;
        this.txtChannelHeader = txtChannelHeader;
        this.txtCustomDateError = txtCustomDateError;
        this.txtDate = txtDate;
        this.txtDateHeader = txtDateHeader;
        this.txtMerchant = txtMerchant;
        this.txtMerchantError = txtMerchantError;
        this.txtMerchantHeader = txtMerchantHeader;
        this.txtProduct = txtProduct;
        this.txtProductError = txtProductError;
        this.txtProductHeader = txtProductHeader;
        this.txtShowRecommended = txtShowRecommended;
        this.txtTotalCost = txtTotalCost;
        this.txtTotalCost1 = txtTotalCost1;
        this.txtTotalCostTitle = txtTotalCostTitle;
        this.txtTotalCostTitle1 = txtTotalCostTitle1;
        this.txtTotalExpectedPrice = txtTotalExpectedPrice;
        this.txtTotalExpectedPriceCost = txtTotalExpectedPriceCost;
        this.txtTotalRecommendedRetailPriceNo = txtTotalRecommendedRetailPriceNo;
        this.txtTotalRecommendedRetailPriceTitle = txtTotalRecommendedRetailPriceTitle;
        this.txtTransNo = txtTransNo;
        this.txtTransNoTitle = txtTransNoTitle;
        this.txtUsername = txtUsername;
        this.txtUsernameHeader = txtUsernameHeader;
    }



    /**
     * Most common entry: uses the component registered with DataBindingUtil, which is null when
     * none was set.
     */
    @NonNull
    public static FragmentSalesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new views are added to root; with false, root only supplies
     * layout parameters, as with LayoutInflater.
     */
    @NonNull
    @Deprecated
    public static FragmentSalesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSalesReportBinding>inflateInternal(inflater, com.vallanex.reseller.R.layout.fragment_sales_report, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so no parent layout parameters apply and nothing is attached.
     */
    @NonNull
    public static FragmentSalesReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSalesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false is what makes the result a detached view tree.
        return ViewDataBinding.inflateInternal(inflater, com.vallanex.reseller.R.layout.fragment_sales_report, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_sales_report; builds the binding without inflating
     * again.
     */
    public static FragmentSalesReportBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSalesReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Goes through ViewDataBinding's static bind with this layout id and then casts; the cast
        // assumes that layout id selects a subclass of this binding.
        return (FragmentSalesReportBinding)bind(bindingComponent, view, com.vallanex.reseller.R.layout.fragment_sales_report);
    }
}
