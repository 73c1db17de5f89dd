/*
 * Holds typed references to the views of the personal-info layout and the UserInfoBean they
 * display, and offers static factories that inflate or attach that layout through the data binding
 * runtime. Each inflate and bind overload without a component argument fetches DataBindingUtil's
 * default component and delegates to the overload that takes one, which hands the layout id to
 * ViewDataBinding. The concrete subclass supplies setViewModel and the code that pushes bean
 * values into the views. The view fields are final and are set once in the constructor.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirador.common.bean.user.UserInfoBean;
import com.brirador.core.ui.widget.XTextView;
import com.brirador.user.R;

public abstract class UserActivityPersonalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPersonAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final XTextView tvPersonCancellation;

  @NonNull
  public final XTextView tvPersonChangePwd;

  @NonNull
  public final XTextView tvPersonEmail;

  @NonNull
  public final XTextView tvPersonIdentity;

  @NonNull
  public final AppCompatTextView tvPersonLogOut;

  @NonNull
  public final XTextView tvPersonNickName;

  @NonNull
  public final XTextView tvPersonPhone;

  @NonNull
  public final XTextView tvPersonSex;

  /**
   * Last value passed to setViewModel; it is null until then, and readers must allow for null
   * because the subclass accepts a null bean.
   */
  @Bindable
  protected UserInfoBean mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches; the
   * subclass passes 0.
   */
  protected UserActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPersonAvatar, TextView tvNickname, XTextView tvPersonCancellation,
      XTextView tvPersonChangePwd, XTextView tvPersonEmail, XTextView tvPersonIdentity,
      AppCompatTextView tvPersonLogOut, XTextView tvPersonNickName, XTextView tvPersonPhone,
      XTextView tvPersonSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPersonAvatar = ivPersonAvatar;
    this.tvNickname = tvNickname;
    this.tvPersonCancellation = tvPersonCancellation;
    this.tvPersonChangePwd = tvPersonChangePwd;
    this.tvPersonEmail = tvPersonEmail;
    this.tvPersonIdentity = tvPersonIdentity;
    this.tvPersonLogOut = tvPersonLogOut;
    this.tvPersonNickName = tvPersonNickName;
    this.tvPersonPhone = tvPersonPhone;
    this.tvPersonSex = tvPersonSex;
  }

  /**
   * Implementations store the bean, mark the binding dirty and request a rebind, so the views
   * change in a later binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable UserInfoBean viewModel);

  @Nullable
  public UserInfoBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityPersonalBinding>inflateInternal(inflater, R.layout.user_activity_personal, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is left detached and its XML layout params are not resolved
    // against a container.
    return ViewDataBinding.<UserActivityPersonalBinding>inflateInternal(inflater, R.layout.user_activity_personal, null, false, component);
  }

  public static UserActivityPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build, so view must be the root of
    // user_activity_personal for the cast to hold.
    return (UserActivityPersonalBinding)bind(component, view, R.layout.user_activity_personal);
  }
}
