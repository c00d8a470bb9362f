/*
 * Declares the typed binding for the item_instruction layout and exposes its one text view as txt.
 * The static inflate overloads give ViewDataBinding.inflateInternal the layout resource, with or
 * without a parent, and bind wraps a view that is already inflated. The subclass finds the view
 * and hands it to the protected constructor. No variables are bound, so callers set the text
 * through txt.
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

public abstract class ItemInstructionBinding extends ViewDataBinding {
  @NonNull
  public final TextView txt;

  /**
   * Receives the text view that the subclass took from slot 1 of its mapped array.
   */
  protected ItemInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txt = txt;
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so all inflate paths end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInstructionBinding>inflateInternal(inflater, R.layout.item_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller attaches the root itself.
    return ViewDataBinding.<ItemInstructionBinding>inflateInternal(inflater, R.layout.item_instruction, null, false, component);
  }

  public static ItemInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from item_instruction, because bind resolves the binding by
    // that layout id.
    return (ItemInstructionBinding)bind(component, view, R.layout.item_instruction);
  }
}
