/*
 * Gives typed access to the message TextView of the dialog_loader layout and supplies the static
 * inflate and bind entry points that create this type. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_loader, using
 * DataBindingUtil's default component when none is passed. A subclass hands the found TextView to
 * the protected constructor.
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

import com.vallanex.reseller.R;

public abstract class DialogLoaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtMsg;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, and txtMsg is set once here and is final
   * afterwards.
   */
  protected DialogLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMsg = txtMsg;
  }

  /**
   * attachToRoot decides whether the new tree is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoaderBinding>inflateInternal(inflater, R.layout.dialog_loader, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller has to attach the returned root
   * view itself.
   */
  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLoaderBinding>inflateInternal(inflater, R.layout.dialog_loader, null, false, component);
  }

  /**
   * For a view already inflated from dialog_loader; the cast assumes the view came from that
   * layout.
   */
  @NonNull
  public static DialogLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoaderBinding)bind(component, view, R.layout.dialog_loader);
  }
}
