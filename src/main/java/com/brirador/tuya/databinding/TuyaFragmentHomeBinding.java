/*
 * Declares the data-binding class for tuya_fragment_home, exposing a SmartRefreshLayout and a
 * RecyclerView. The class is abstract, and every inflate and bind overload funnels to
 * ViewDataBinding with the layout id and a binding component, leaving the data binding library to
 * supply the instance. Overloads without a component argument take the default component from
 * DataBindingUtil.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.tuya.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TuyaFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContentView;

  protected TuyaFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvContentView) {
    // _localFieldCount goes straight to ViewDataBinding; the two views arrive already resolved, so
    // this constructor does no lookups of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvContentView = rvContentView;
  }

  @NonNull
  public static TuyaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TuyaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attachToRoot is passed straight through and
    // the library does both the inflation and the attaching.
    return ViewDataBinding.<TuyaFragmentHomeBinding>inflateInternal(inflater, R.layout.tuya_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static TuyaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TuyaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's layout_ attributes have no parent to resolve
    // against.
    return ViewDataBinding.<TuyaFragmentHomeBinding>inflateInternal(inflater, R.layout.tuya_fragment_home, null, false, component);
  }

  public static TuyaFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TuyaFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from tuya_fragment_home, since
    // ViewDataBinding.bind picks the binding from that layout id.
    return (TuyaFragmentHomeBinding)bind(component, view, R.layout.tuya_fragment_home);
  }
}
