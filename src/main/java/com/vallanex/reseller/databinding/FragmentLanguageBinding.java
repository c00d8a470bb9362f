/*
 * Declares the views of the language screen that callers can reach, a list view and an included
 * toolbar binding, plus static factories that either inflate the fragment_language layout or bind
 * an existing view. Each overload without a component argument supplies DataBindingUtil's default
 * component and delegates to its deprecated twin.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageRecyclerView;

  @NonNull
  public final ToolbarDetailsBinding toolbar;

  /**
   * Subclasses pass the local field count and views already found in the tree; the fields are
   * final, so they are set once here.
   */
  protected FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView languageRecyclerView, ToolbarDetailsBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageRecyclerView = languageRecyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the shared mapper builds for the view, which is
    // why this downcast holds.
    return (FragmentLanguageBinding)bind(component, view, R.layout.fragment_language);
  }
}
