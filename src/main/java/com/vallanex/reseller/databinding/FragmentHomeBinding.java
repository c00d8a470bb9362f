/*
 * Gives typed access to the home screen's dashboard views: six buttons, six LinearLayouts for date
 * pickers, no-data placeholders and the main container, a pie chart with its legend list, two more
 * lists, two date spinners with their texts, and two bindings of the same included sales-widget
 * layout. The static inflate and bind overloads all target R.layout.fragment_home. The short forms
 * fill in DataBindingUtil's default component and delegate. A subclass hands the 22 resolved parts
 * to the protected constructor, which stores each one once in a final field.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.vallanex.reseller.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The six buttons are plain views; this class attaches no click handling to them.
   */
  @NonNull
  public final Button btnManageAll;

  @NonNull
  public final Button btnNewBank;

  @NonNull
  public final Button btnReportsSales;

  @NonNull
  public final Button btnSales;

  @NonNull
  public final Button btnTransLog;

  @NonNull
  public final Button btnViewAllBank;

  /**
   * Each of the three no-data layouts sits next to a list or chart; this class only exposes them
   * and does not switch their visibility.
   */
  @NonNull
  public final LinearLayout layoutBankNoData;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutReportsDate;

  @NonNull
  public final LinearLayout layoutReportsNoData;

  @NonNull
  public final LinearLayout layoutSubAccountNoData;

  /**
   * The main container, exposed in the same way as the other layouts.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * A PieChart from the com.github.mikephil.charting library, found in the layout like any other
   * view.
   */
  @NonNull
  public final PieChart pieChartTopSales;

  /**
   * The binding of an included layout, not a view; it has the same type as salesWidget, so the
   * same widget layout is included twice and each copy has its own binding.
   */
  @NonNull
  public final IncludeSalesWidgetBinding rechargeWidget;

  /**
   * A separate list next to the pie chart; nothing here connects it to the chart.
   */
  @NonNull
  public final RecyclerView recyclerPieLegends;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewBank;

  /**
   * The second instance of the sales-widget include; its views are reached through this binding
   * object, independently of rechargeWidget.
   */
  @NonNull
  public final IncludeSalesWidgetBinding salesWidget;

  /**
   * spinnerDate and spinnerReportsDate are independent Spinner views, each with a matching date
   * layout and text field.
   */
  @NonNull
  public final Spinner spinnerDate;

  @NonNull
  public final Spinner spinnerReportsDate;

  /**
   * txtDate and txtReportsDate pair with the two spinners by name only; this class does not link
   * them.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtReportsDate;

  /**
   * The 22 parameters follow field order, which is mostly alphabetical and not the order of views
   * in the layout; a subclass has to pass each view to the matching position.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnManageAll, Button btnNewBank, Button btnReportsSales, Button btnSales, Button btnTransLog, Button btnViewAllBank, LinearLayout layoutBankNoData, LinearLayout layoutDate, LinearLayout layoutReportsDate, LinearLayout layoutReportsNoData, LinearLayout layoutSubAccountNoData, LinearLayout mainLayout, PieChart pieChartTopSales, IncludeSalesWidgetBinding rechargeWidget, RecyclerView recyclerPieLegends, RecyclerView recyclerView, RecyclerView recyclerViewBank, IncludeSalesWidgetBinding salesWidget, Spinner spinnerDate, Spinner spinnerReportsDate, TextView txtDate, TextView txtReportsDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManageAll = btnManageAll;
    this.btnNewBank = btnNewBank;
    this.btnReportsSales = btnReportsSales;
    this.btnSales = btnSales;
    this.btnTransLog = btnTransLog;
    this.btnViewAllBank = btnViewAllBank;
    this.layoutBankNoData = layoutBankNoData;
    this.layoutDate = layoutDate;
    this.layoutReportsDate = layoutReportsDate;
    this.layoutReportsNoData = layoutReportsNoData;
    this.layoutSubAccountNoData = layoutSubAccountNoData;
    this.mainLayout = mainLayout;
    this.pieChartTopSales = pieChartTopSales;
    this.rechargeWidget = rechargeWidget;
    this.recyclerPieLegends = recyclerPieLegends;
    this.recyclerView = recyclerView;
    this.recyclerViewBank = recyclerViewBank;
    this.salesWidget = salesWidget;
    this.spinnerDate = spinnerDate;
    this.spinnerReportsDate = spinnerReportsDate;
    this.txtDate = txtDate;
    this.txtReportsDate = txtReportsDate;
  }

  /**
   * With attachToRoot false the tree is not added to root, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root to a
   * container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false to inflateInternal, so no layout parameters come from a
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * For a view already inflated from fragment_home; the cast assumes that layout.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the given component and R.layout.fragment_home to ViewDataBinding.bind, then casts the
   * result to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
