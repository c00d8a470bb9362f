/*
 * Declares the typed view references for the sales report list item, plus static entry points that
 * either inflate that layout or attach to an already inflated view. The inflate overloads without
 * a component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which hand R.layout.item_sales_report to ViewDataBinding.inflateInternal. The bind overloads
 * follow the same path through ViewDataBinding.bind. A subclass such as ItemSalesReportBindingImpl
 * supplies every view to the protected constructor, so each field is final and set once.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ItemSalesReportBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned only in the constructor, so callers read it
   * directly instead of calling findViewById.
   */
  @NonNull
  public final CardView cardViewCost;

  @NonNull
  public final ImageView imgArr;

  @NonNull
  public final LinearLayout layoutExpand;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutRecommendedRetailPrice;

  @NonNull
  public final LinearLayout layoutTotalCost;

  @NonNull
  public final LinearLayout layoutTotalCostPrice;

  @NonNull
  public final LinearLayout layoutTotalExpectedPrice;

  @NonNull
  public final LinearLayout layoutTotalRecommendedRetailPrice;

  @NonNull
  public final LinearLayout layoutUserName;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final TextView txtOtherTitle;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtRecommendedRetailPrice;

  @NonNull
  public final TextView txtRecommendedRetailPriceValue;

  @NonNull
  public final TextView txtReportServiceValue;

  @NonNull
  public final TextView txtReportTransNo;

  @NonNull
  public final TextView txtServiceName;

  @NonNull
  public final TextView txtTotalCost;

  @NonNull
  public final TextView txtTotalCostPriceValue;

  @NonNull
  public final TextView txtTotalExpectedPrice;

  @NonNull
  public final TextView txtTotalExpectedPriceTitle;

  @NonNull
  public final TextView txtTotalRecommendedRetailPrice;

  @NonNull
  public final TextView txtTotalRecommendedRetailPriceNo;

  @NonNull
  public final TextView txtTransNo;

  @NonNull
  public final TextView txtUserName;

  /**
   * Takes the views in a fixed parameter order that a subclass must follow when it passes array
   * slots. Swapping two parameters of the same type, such as two LinearLayouts, would still
   * compile but silently bind the wrong view.
   */
  protected ItemSalesReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewCost, ImageView imgArr, LinearLayout layoutExpand, LinearLayout layoutMain,
      LinearLayout layoutRecommendedRetailPrice, LinearLayout layoutTotalCost,
      LinearLayout layoutTotalCostPrice, LinearLayout layoutTotalExpectedPrice,
      LinearLayout layoutTotalRecommendedRetailPrice, LinearLayout layoutUserName,
      TextView txtOther, TextView txtOtherTitle, TextView txtProductName,
      TextView txtRecommendedRetailPrice, TextView txtRecommendedRetailPriceValue,
      TextView txtReportServiceValue, TextView txtReportTransNo, TextView txtServiceName,
      TextView txtTotalCost, TextView txtTotalCostPriceValue, TextView txtTotalExpectedPrice,
      TextView txtTotalExpectedPriceTitle, TextView txtTotalRecommendedRetailPrice,
      TextView txtTotalRecommendedRetailPriceNo, TextView txtTransNo, TextView txtUserName) {
    // The local field count tells the base class how many observable fields it must track;
    // ItemSalesReportBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewCost = cardViewCost;
    this.imgArr = imgArr;
    this.layoutExpand = layoutExpand;
    this.layoutMain = layoutMain;
    this.layoutRecommendedRetailPrice = layoutRecommendedRetailPrice;
    this.layoutTotalCost = layoutTotalCost;
    this.layoutTotalCostPrice = layoutTotalCostPrice;
    this.layoutTotalExpectedPrice = layoutTotalExpectedPrice;
    this.layoutTotalRecommendedRetailPrice = layoutTotalRecommendedRetailPrice;
    this.layoutUserName = layoutUserName;
    this.txtOther = txtOther;
    this.txtOtherTitle = txtOtherTitle;
    this.txtProductName = txtProductName;
    this.txtRecommendedRetailPrice = txtRecommendedRetailPrice;
    this.txtRecommendedRetailPriceValue = txtRecommendedRetailPriceValue;
    this.txtReportServiceValue = txtReportServiceValue;
    this.txtReportTransNo = txtReportTransNo;
    this.txtServiceName = txtServiceName;
    this.txtTotalCost = txtTotalCost;
    this.txtTotalCostPriceValue = txtTotalCostPriceValue;
    this.txtTotalExpectedPrice = txtTotalExpectedPrice;
    this.txtTotalExpectedPriceTitle = txtTotalExpectedPriceTitle;
    this.txtTotalRecommendedRetailPrice = txtTotalRecommendedRetailPrice;
    this.txtTotalRecommendedRetailPriceNo = txtTotalRecommendedRetailPriceNo;
    this.txtTransNo = txtTransNo;
    this.txtUserName = txtUserName;
  }

  /**
   * attachToRoot follows LayoutInflater's meaning. With true, the inflated row is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemSalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which creates the binding for this layout
    // id and returns it typed as this class.
    return ViewDataBinding.<ItemSalesReportBinding>inflateInternal(inflater, R.layout.item_sales_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout parameters until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSalesReportBinding>inflateInternal(inflater, R.layout.item_sales_report, null, false, component);
  }

  /**
   * Use this for a view already inflated from item_sales_report; the component overload does the
   * actual work.
   */
  public static ItemSalesReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalesReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.item_sales_report being an instance of
    // this class.
    return (ItemSalesReportBinding)bind(component, view, R.layout.item_sales_report);
  }
}
