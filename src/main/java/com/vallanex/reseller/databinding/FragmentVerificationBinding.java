/*
 * Holds the view references for the fragment_verification layout and offers the static ways to get
 * a binding for it. The inflate overloads inflate R.layout.fragment_verification through
 * inflateInternal, while the bind overloads attach to a view that already exists. The overloads
 * without a component argument use DataBindingUtil's default component. A subclass fills every
 * final field once, through the protected constructor, in its parameter order.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vallanex.reseller.R;
import com.vallanex.reseller.ui.components.TextFieldComponent;

public abstract class FragmentVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextFieldComponent etVerification;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final LottieAnimationView timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtResend;

  @NonNull
  public final TextView txtSec;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtTrial;

  /**
   * A subclass passes the views in exactly this order; the fields are final, so they are assigned
   * only here.
   */
  protected FragmentVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResend, Button btnSignIn, TextView copyright, TextFieldComponent etVerification,
      LinearLayout layoutTimer, LottieAnimationView timer, TextView title, Toolbar toolbar,
      TextView txtResend, TextView txtSec, TextView txtTimer, TextView txtTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResend = btnResend;
    this.btnSignIn = btnSignIn;
    this.copyright = copyright;
    this.etVerification = etVerification;
    this.layoutTimer = layoutTimer;
    this.timer = timer;
    this.title = title;
    this.toolbar = toolbar;
    this.txtResend = txtResend;
    this.txtSec = txtSec;
    this.txtTimer = txtTimer;
    this.txtTrial = txtTrial;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, with
    // root and attachToRoot used as in LayoutInflater.
    return ViewDataBinding.<FragmentVerificationBinding>inflateInternal(inflater, R.layout.fragment_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied until the caller
    // adds the view to a parent.
    return ViewDataBinding.<FragmentVerificationBinding>inflateInternal(inflater, R.layout.fragment_verification, null, false, component);
  }

  public static FragmentVerificationBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for this view.
    return (FragmentVerificationBinding)bind(component, view, R.layout.fragment_verification);
  }
}
