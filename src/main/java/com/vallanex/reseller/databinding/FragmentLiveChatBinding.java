/*
 * Holds the live chat screen's embedded chat window view, a reload button and an included toolbar
 * binding, plus static factories that inflate fragment_live_chat or bind an already-inflated view.
 * The overloads without a component fill in DataBindingUtil's default and forward to the
 * deprecated ones, which do the actual work.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.livechatinc.inappchat.ChatWindowView;
import com.vallanex.reseller.R;

public abstract class FragmentLiveChatBinding extends ViewDataBinding {
  @NonNull
  public final ChatWindowView embeddedChatWindow;

  @NonNull
  public final Button embeddedReloadChat;

  @NonNull
  public final ToolbarDetails2Binding toolbar;

  /**
   * Each view arrives already located by the subclass; storing them in final fields fixes them for
   * the binding's lifetime.
   */
  protected FragmentLiveChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ChatWindowView embeddedChatWindow, Button embeddedReloadChat, ToolbarDetails2Binding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.embeddedChatWindow = embeddedChatWindow;
    this.embeddedReloadChat = embeddedReloadChat;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentLiveChatBinding>inflateInternal(inflater, R.layout.fragment_live_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveChatBinding>inflateInternal(inflater, R.layout.fragment_live_chat, null, false, component);
  }

  @NonNull
  public static FragmentLiveChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared mapper which binding to build for this view, which makes the
    // downcast hold.
    return (FragmentLiveChatBinding)bind(component, view, R.layout.fragment_live_chat);
  }
}
