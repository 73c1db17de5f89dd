/*
 * Holds typed references to the user-screen views, among them a RecyclerView, the head image and
 * the account, name and integral views, and offers static factories that inflate or attach that
 * layout through the data binding runtime. It declares no bindable variable, so it only exposes
 * views. Overloads without a component fetch DataBindingUtil's default component and delegate to
 * the overload that takes one.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.user.R;

public abstract class UserActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivIntegral;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView rvContentView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches; the
   * view arguments are stored as given.
   */
  protected UserActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg, ImageView ivIntegral, LinearLayout llIntegral, LinearLayout llLayout,
      LinearLayout llUser, RecyclerView rvContentView, TextView tvAccount, TextView tvIntegral,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.ivIntegral = ivIntegral;
    this.llIntegral = llIntegral;
    this.llLayout = llLayout;
    this.llUser = llUser;
    this.rvContentView = rvContentView;
    this.tvAccount = tvAccount;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
  }

  @NonNull
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityUserBinding>inflateInternal(inflater, R.layout.user_activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is left detached and its XML layout params are not resolved
    // against a container.
    return ViewDataBinding.<UserActivityUserBinding>inflateInternal(inflater, R.layout.user_activity_user, null, false, component);
  }

  public static UserActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build, so view must be the root of
    // user_activity_user for the cast to hold.
    return (UserActivityUserBinding)bind(component, view, R.layout.user_activity_user);
  }
}
