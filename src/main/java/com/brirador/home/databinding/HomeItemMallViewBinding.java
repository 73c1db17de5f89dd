/*
 * Exposes the mall section of the home_item_mall_view layout (its LinearLayout, RecyclerView and
 * title TextView) through a data-binding object. Creation always goes through
 * ViewDataBinding.inflateInternal for a fresh inflation or through bind for an existing view. The
 * component-free overloads use DataBindingUtil.getDefaultComponent() and otherwise behave like the
 * overloads that take a component. Because the class is abstract, the data-binding library returns
 * the concrete subclass registered for the layout.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.home.R;

public abstract class HomeItemMallViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMall;

  @NonNull
  public final RecyclerView rvHomeMallView;

  @NonNull
  public final TextView tvHomeMallTitle;

  /**
   * The three views are fixed here and never reassigned; the first three arguments are passed
   * straight to ViewDataBinding.
   */
  protected HomeItemMallViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMall, RecyclerView rvHomeMallView, TextView tvHomeMallTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMall = llMall;
    this.rvHomeMallView = rvHomeMallView;
    this.tvHomeMallTitle = tvHomeMallTitle;
  }

  @NonNull
  public static HomeItemMallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to home_item_mall_view; root and attachToRoot behave as in
    // LayoutInflater, so a null root yields a detached view.
    return ViewDataBinding.<HomeItemMallViewBinding>inflateInternal(inflater, R.layout.home_item_mall_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemMallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemMallViewBinding>inflateInternal(inflater, R.layout.home_item_mall_view, null, false, component);
  }

  public static HomeItemMallViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemMallViewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from the view and this layout id, and the cast holds only when the
    // view really came from home_item_mall_view.
    return (HomeItemMallViewBinding)bind(component, view, R.layout.home_item_mall_view);
  }
}
