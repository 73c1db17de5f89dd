/*
 * Inflates or binds the home_item_recommend_view layout through the data-binding library and
 * exposes its container, list and title views as final fields. Each inflate and bind overload that
 * takes no component fills in DataBindingUtil's default component. It then forwards to the
 * deprecated overload that takes one, which passes the layout id on to ViewDataBinding. The
 * constructor is protected, so callers get instances only from these factories.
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

public abstract class HomeItemRecommendViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView rvHomeRecommendView;

  @NonNull
  public final TextView tvHomeRecommendTitle;

  protected HomeItemRecommendViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRecommend, RecyclerView rvHomeRecommendView, TextView tvHomeRecommendTitle) {
    // The binding component, root view and local field count go to the super constructor
    // unchanged; the three view fields are set after it and stay fixed for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.llRecommend = llRecommend;
    this.rvHomeRecommendView = rvHomeRecommendView;
    this.tvHomeRecommendTitle = tvHomeRecommendTitle;
  }

  @NonNull
  public static HomeItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it there only when attachToRoot is
    // true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<HomeItemRecommendViewBinding>inflateInternal(inflater, R.layout.home_item_recommend_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the returned view stays detached
    // until the caller adds it somewhere.
    return ViewDataBinding.<HomeItemRecommendViewBinding>inflateInternal(inflater, R.layout.home_item_recommend_view, null, false, component);
  }

  public static HomeItemRecommendViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRecommendViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for the given layout id; the cast holds because
    // that id is this class's own layout.
    return (HomeItemRecommendViewBinding)bind(component, view, R.layout.home_item_recommend_view);
  }
}
