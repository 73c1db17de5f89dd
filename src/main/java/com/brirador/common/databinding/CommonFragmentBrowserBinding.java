/*
 * Declares the data-binding type of the fragment browser layout and exposes its refresh layout and
 * web view as fields. Every inflate and bind overload ends in ViewDataBinding, which creates the
 * generated implementation for common_fragment_browser. The overloads without a component use
 * DataBindingUtil's default component, and those taking one are deprecated.
 */
package com.brirador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirador.common.R;
import com.brirador.common.widget.BrowserView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data-binding base for common_fragment_browser; the concrete subclass comes from inflateInternal
 * or bind, not from this class directly.
 */
public abstract class CommonFragmentBrowserBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout slBrowserRefresh;

  @NonNull
  public final BrowserView wvBrowserView;

  protected CommonFragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout slBrowserRefresh, BrowserView wvBrowserView) {
    // The base class gets the binding component, the root and the number of observed local fields
    // before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.slBrowserRefresh = slBrowserRefresh;
    this.wvBrowserView = wvBrowserView;
  }

  @NonNull
  public static CommonFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for this layout id.
    return ViewDataBinding.<CommonFragmentBrowserBinding>inflateInternal(inflater, R.layout.common_fragment_browser, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonFragmentBrowserBinding>inflateInternal(inflater, R.layout.common_fragment_browser, null, false, component);
  }

  public static CommonFragmentBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound by this layout id, so the cast holds only for a view inflated from
    // common_fragment_browser.
    return (CommonFragmentBrowserBinding)bind(component, view, R.layout.common_fragment_browser);
  }
}
