/*
 * Exposes the views of the include_sales_widget layout as typed fields: a recharge button, a
 * no-data container, an MPAndroidChart line chart and pie chart, and several text views. Callers
 * get an instance only through the static inflate or bind factories. Each factory ends in a
 * ViewDataBinding call with R.layout.include_sales_widget, which inflates or binds the layout and
 * returns the layout-specific subclass. No bindable variables are declared, so the class only
 * carries view references and nothing here writes to those views.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.vallanex.reseller.R;

public abstract class IncludeSalesWidgetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final PieChart pieChartSales;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtAverageLastMonth;

  @NonNull
  public final TextView txtAverageThisMonth;

  @NonNull
  public final TextView txtChartL;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  /**
   * Receives each view already looked up by the subclass and keeps it in a final field.
   * _localFieldCount tells the base class how many observable fields the binding watches.
   */
  protected IncludeSalesWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecharge, LinearLayout layoutNoData, LineChart lineChart, PieChart pieChartSales,
      TextView textTitle, TextView txtAverageLastMonth, TextView txtAverageThisMonth,
      TextView txtChartL, TextView txtCurrency, TextView txtTitle1, TextView txtTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.layoutNoData = layoutNoData;
    this.lineChart = lineChart;
    this.pieChartSales = pieChartSales;
    this.textTitle = textTitle;
    this.txtAverageLastMonth = txtAverageLastMonth;
    this.txtAverageThisMonth = txtAverageThisMonth;
    this.txtChartL = txtChartL;
    this.txtCurrency = txtCurrency;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one was set for the whole
   * application.
   */
  @NonNull
  public static IncludeSalesWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters, and root may be null.
   */
  @NonNull
  @Deprecated
  public static IncludeSalesWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSalesWidgetBinding>inflateInternal(inflater, R.layout.include_sales_widget, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static IncludeSalesWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSalesWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeSalesWidgetBinding>inflateInternal(inflater, R.layout.include_sales_widget, null, false, component);
  }

  /**
   * Expects a view that was inflated from include_sales_widget; the base bind resolves the binding
   * class by that layout id.
   */
  public static IncludeSalesWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSalesWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeSalesWidgetBinding)bind(component, view, R.layout.include_sales_widget);
  }
}
