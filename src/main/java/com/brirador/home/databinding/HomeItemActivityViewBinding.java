/*
 * Declares the data-binding type for the home_item_activity_view layout, holding its activity
 * RecyclerView and title TextView. Because the class is abstract, every inflate and bind overload
 * goes through ViewDataBinding's inflateInternal or bind with this layout's ID, which creates the
 * binding instance. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.home.R;

public abstract class HomeItemActivityViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHomeActivityView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only a subclass created through the data binding library can construct it. The
   * view fields arrive already resolved, and the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected HomeItemActivityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHomeActivityView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHomeActivityView = rvHomeActivityView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeItemActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here decides which layout is inflated and which binding the library
    // creates for it.
    return ViewDataBinding.<HomeItemActivityViewBinding>inflateInternal(inflater, R.layout.home_item_activity_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view parentless, so layout params declared on
    // its root are not applied from a parent.
    return ViewDataBinding.<HomeItemActivityViewBinding>inflateInternal(inflater, R.layout.home_item_activity_view, null, false, component);
  }

  public static HomeItemActivityViewBinding bind(@NonNull View view) {
    // The default component is filled in so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemActivityViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited static bind to this type.
    return (HomeItemActivityViewBinding)bind(component, view, R.layout.home_item_activity_view);
  }
}
