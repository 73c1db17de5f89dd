/*
 * Gives typed access to message_push_activity, whose LinearLayout root contains a RecyclerView and
 * a toolbar. The inflate methods parse the layout, optionally attach it, and pass the root to
 * bind, which must find both views before the private constructor runs.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class MessagePushActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMessagePush;

  @NonNull
  public final TYCommonToolbar toolbar;

  private MessagePushActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMessagePush, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvMessagePush = rvMessagePush;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false for attaching, so parent supplies LayoutParams only; the root joins
   * parent afterwards through addView, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static MessagePushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_push_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePushActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, rv_message_push and then toolbar; a failure breaks out with
    // that value intact for the error message.
    missingId: {
      id = R.id.rv_message_push;
      RecyclerView rvMessagePush = rootView.findViewById(id);
      if (rvMessagePush == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast throws ClassCastException.
      return new MessagePushActivityBinding((LinearLayout) rootView, rvMessagePush, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
