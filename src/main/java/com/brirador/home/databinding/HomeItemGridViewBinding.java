/*
 * Wraps the views of the home_item_grid_view layout (a LinearLayout container, a RecyclerView and
 * a title TextView) in a data-binding object whose view fields are fixed at construction. Each
 * inflate overload inflates the layout through ViewDataBinding.inflateInternal, and each bind
 * overload wraps a view already built from that layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. The class
 * is abstract, so the data-binding library supplies the concrete instance for this layout id.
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

public abstract class HomeItemGridViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvHomeGridView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view reference is assigned once here and stays the same for the life of the binding;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected HomeItemGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, RecyclerView rvHomeGridView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.rvHomeGridView = rvHomeGridView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeItemGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated layout take its layout params from that parent; whether it is
    // also added as a child depends only on attachToRoot.
    return ViewDataBinding.<HomeItemGridViewBinding>inflateInternal(inflater, R.layout.home_item_grid_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no
    // parent-derived layout params.
    return ViewDataBinding.<HomeItemGridViewBinding>inflateInternal(inflater, R.layout.home_item_grid_view, null, false, component);
  }

  public static HomeItemGridViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemGridViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from home_item_grid_view, because the library
    // picks the binding class by that layout id.
    return (HomeItemGridViewBinding)bind(component, view, R.layout.home_item_grid_view);
  }
}
