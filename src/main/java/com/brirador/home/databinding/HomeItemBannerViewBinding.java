/*
 * Declares the data-binding type for the home_item_banner_view layout, exposing its
 * BannerViewPager as bvHomeBanner. Being abstract, it never builds itself. Every inflate and bind
 * overload hands this layout's ID to ViewDataBinding's inflateInternal or bind, which produce the
 * instance. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated component-taking ones.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirador.home.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class HomeItemBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bvHomeBanner;

  /**
   * Protected, so construction goes through a subclass created by the data binding library. The
   * first three arguments pass unchanged to ViewDataBinding, and bvHomeBanner arrives already
   * resolved.
   */
  protected HomeItemBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bvHomeBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvHomeBanner = bvHomeBanner;
  }

  @NonNull
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the library, so attaching is handled there rather than
    // by a manual addView.
    return ViewDataBinding.<HomeItemBannerViewBinding>inflateInternal(inflater, R.layout.home_item_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false attach, the banner layout is inflated parentless and gets no
    // layout params from a parent.
    return ViewDataBinding.<HomeItemBannerViewBinding>inflateInternal(inflater, R.layout.home_item_banner_view, null, false, component);
  }

  public static HomeItemBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited static bind to this type.
    return (HomeItemBannerViewBinding)bind(component, view, R.layout.home_item_banner_view);
  }
}
