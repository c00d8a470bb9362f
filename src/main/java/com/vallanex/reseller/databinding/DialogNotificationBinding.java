/*
 * Gives typed access to the notification dialog's RecyclerView and its "see all" TextView, and
 * supplies the static inflate and bind entry points for R.layout.dialog_notification. The
 * two-argument inflate and one-argument bind fill in DataBindingUtil's default component. The
 * overloads that take a component pass it through to ViewDataBinding, which builds the concrete
 * subclass that calls the protected constructor with the views it found.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class DialogNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notificationsRecyclerView;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * Both views are stored once as final fields; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected DialogNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView notificationsRecyclerView, TextView tvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.tvSeeAll = tvSeeAll;
  }

  /**
   * With attachToRoot false the inflated tree is not added to root, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationBinding>inflateInternal(inflater, R.layout.dialog_notification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view to a
   * container or dialog itself.
   */
  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationBinding>inflateInternal(inflater, R.layout.dialog_notification, null, false, component);
  }

  /**
   * For a view already inflated from dialog_notification; the cast assumes the view came from that
   * layout.
   */
  @NonNull
  public static DialogNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNotificationBinding)bind(component, view, R.layout.dialog_notification);
  }
}
