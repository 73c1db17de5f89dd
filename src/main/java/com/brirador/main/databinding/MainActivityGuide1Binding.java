/*
 * Data-binding holder for the main_activity_guide1 layout, exposing its completion button and a
 * ViewPager2 pager. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * main_activity_guide1 layout id. Every bind overload ends in the base bind with that same id, so
 * both paths yield this binding type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.brirador.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brirador.main.R;

public abstract class MainActivityGuide1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGuideComplete;

  @NonNull
  public final ViewPager2 vpGuidePager;

  /**
   * Receives child views that have already been located; the first three arguments are passed
   * unchanged to ViewDataBinding.
   */
  protected MainActivityGuide1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGuideComplete, ViewPager2 vpGuidePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGuideComplete = btnGuideComplete;
    this.vpGuidePager = vpGuidePager;
  }

  @NonNull
  public static MainActivityGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; with a null root nothing
    // is attached.
    return ViewDataBinding.<MainActivityGuide1Binding>inflateInternal(inflater, R.layout.main_activity_guide1, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout gets no parent layout params and stays detached until the
    // caller adds it.
    return ViewDataBinding.<MainActivityGuide1Binding>inflateInternal(inflater, R.layout.main_activity_guide1, null, false, component);
  }

  public static MainActivityGuide1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityGuide1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a main_activity_guide1 layout.
    return (MainActivityGuide1Binding)bind(component, view, R.layout.main_activity_guide1);
  }

}
