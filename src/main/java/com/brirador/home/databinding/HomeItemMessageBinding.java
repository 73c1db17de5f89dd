/*
 * Declares the binding for one message row in home_item_message: an icon, a container, time and
 * title texts, and a label, plus one bindable MessageBean variable. The subclass supplies
 * setMessage, which stores the bean and schedules a rebind; getMessage reads the stored value
 * back. Instances come from inflate, via ViewDataBinding.inflateInternal, or from bind on an
 * existing view, with the default component used wherever none is given.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirador.home.R;
import com.brirador.home.message.bean.MessageBean;

public abstract class HomeItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llMessageItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLabel;

  @Bindable
  protected MessageBean mMessage;

  protected HomeItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType, LinearLayout llMessageItem, TextView tvTime, TextView tvTitle,
      TextView tvTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.llMessageItem = llMessageItem;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleLabel = tvTitleLabel;
  }

  /**
   * Implementations store the bean and mark it dirty, so the view texts update on the next binding
   * pass, not at once.
   */
  public abstract void setMessage(@Nullable MessageBean Message);

  @Nullable
  public MessageBean getMessage() {
    // Returns the field as stored, which is null before the first setMessage or after
    // setMessage(null).
    return mMessage;
  }

  @NonNull
  public static HomeItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete message binding the library registers for home_item_message; when
    // attachToRoot is true, the row is also added to root.
    return ViewDataBinding.<HomeItemMessageBinding>inflateInternal(inflater, R.layout.home_item_message, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemMessageBinding>inflateInternal(inflater, R.layout.home_item_message, null, false, component);
  }

  public static HomeItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from home_item_message for the cast to succeed.
    return (HomeItemMessageBinding)bind(component, view, R.layout.home_item_message);
  }
}
