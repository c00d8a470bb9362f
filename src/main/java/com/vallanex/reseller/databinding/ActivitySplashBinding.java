/*
 * Declares the splash screen's binding, which holds five public final view references
 * (etCopyright, exceptionButton, layoutException, logo and lottie) fixed once by the protected
 * constructor, plus static factories for R.layout.activity_splash. Factories without a component
 * argument pass DataBindingUtil.getDefaultComponent() to deprecated overloads. These call
 * ViewDataBinding.inflateInternal to inflate or ViewDataBinding.bind to wrap an existing view.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vallanex.reseller.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor, as are the four fields below, and since they are final none
   * can be swapped later.
   */
  @NonNull
  public final TextView etCopyright;

  @NonNull
  public final Button exceptionButton;

  @NonNull
  public final LinearLayout layoutException;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * The view arguments come after the count of local observed fields, in alphabetical field order,
   * so a subclass must pass them in that order.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView etCopyright, Button exceptionButton, LinearLayout layoutException, ImageView logo, LottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCopyright = etCopyright;
    this.exceptionButton = exceptionButton;
    this.layoutException = layoutException;
    this.logo = logo;
    this.lottie = lottie;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to ActivitySplashBinding after ViewDataBinding.bind builds the binding for view and the
    // splash layout id.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
