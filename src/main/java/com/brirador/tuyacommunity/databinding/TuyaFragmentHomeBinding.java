/*
 * Data-binding holder for the tuyacommunity_fragment_home layout, exposing its SmartRefreshLayout
 * and RecyclerView. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and calls the deprecated form. That form hands the layout
 * id to ViewDataBinding, which creates the binding.
 */
package com.brirador.tuyacommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.tuyacommunity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TuyaFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContentView;

  /**
   * Abstract with a protected constructor, so only a subclass creates instances. It passes the
   * binding component, root and local field count to ViewDataBinding and stores the two views.
   */
  protected TuyaFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvContentView = rvContentView;
  }

  @NonNull
  public static TuyaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TuyaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and binds it, using the given root and attachToRoot.
    return ViewDataBinding.<TuyaFragmentHomeBinding>inflateInternal(inflater, R.layout.tuyacommunity_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static TuyaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TuyaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and no attachment.
    return ViewDataBinding.<TuyaFragmentHomeBinding>inflateInternal(inflater, R.layout.tuyacommunity_fragment_home, null, false, component);
  }

  public static TuyaFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TuyaFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (TuyaFragmentHomeBinding)bind(component, view, R.layout.tuyacommunity_fragment_home);
  }
}
