/*
 * Declares the data-binding type for the home_fragment_message layout, exposing its
 * SmartRefreshLayout and message RecyclerView as fields set by the constructor. The class is
 * abstract: inflate and bind pass the layout ID to ViewDataBinding's inflateInternal or bind,
 * which create the binding instance for that layout. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * one.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessageView;

  /**
   * Protected, because instances come from a subclass created by the data binding library. The two
   * view references arrive already resolved, and the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected HomeFragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvMessageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvMessageView = rvMessageView;
  }

  @NonNull
  public static HomeFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot is passed straight to the library, which
    // performs any attaching itself.
    return ViewDataBinding.<HomeFragmentMessageBinding>inflateInternal(inflater, R.layout.home_fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent and gets no layout
    // params from one.
    return ViewDataBinding.<HomeFragmentMessageBinding>inflateInternal(inflater, R.layout.home_fragment_message, null, false, component);
  }

  /**
   * Binds a view already inflated from home_fragment_message, using the default component.
   */
  public static HomeFragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited static bind to this type.
    return (HomeFragmentMessageBinding)bind(component, view, R.layout.home_fragment_message);
  }
}
