/*
 * Holds typed references to the nine required child views of the user_activity_login layout, whose
 * root is a FrameLayout. inflate loads the layout without attaching it, optionally adds it to the
 * given parent, and hands the root to bind. bind looks up the children in the order they are
 * declared and creates the binding only when every one is present. A missing view ends the lookup
 * at once with a NullPointerException that carries the id's resource name.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.brirador.user.R;

public final class UserActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbProtocol;

  @NonNull
  public final EditText editMain;

  @NonNull
  public final EditText editSecond;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvActionMain;

  @NonNull
  public final TextView tvActionSecond;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvProtocol;

  private UserActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull EditText editMain,
      @NonNull EditText editSecond, @NonNull ImageView ivLogo, @NonNull TextView tvActionMain,
      @NonNull TextView tvActionSecond, @NonNull TextView tvDebug, @NonNull TextView tvForget,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.editMain = editMain;
    this.editSecond = editSecond;
    this.ivLogo = ivLogo;
    this.tvActionMain = tvActionMain;
    this.tvActionSecond = tvActionSecond;
    this.tvDebug = tvDebug;
    this.tvForget = tvForget;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself, which is what bind needs.
    // The manual addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps id set to the view that failed. If several views are
    // missing, only the first in lookup order is reported; for example, with both edit_main and
    // tv_forget absent, edit_main is named.
    missingId: {
      id = R.id.cb_protocol;
      // Each cast assumes the view under that id has the stated type; a mismatch raises
      // ClassCastException instead of the missing-view error.
      AppCompatCheckBox cbProtocol = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.edit_main;
      EditText editMain = (EditText) rootView.findViewById(id);
      if (editMain == null) {
        break missingId;
      }

      id = R.id.edit_second;
      EditText editSecond = (EditText) rootView.findViewById(id);
      if (editSecond == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_action_main;
      TextView tvActionMain = (TextView) rootView.findViewById(id);
      if (tvActionMain == null) {
        break missingId;
      }

      id = R.id.tv_action_second;
      TextView tvActionSecond = (TextView) rootView.findViewById(id);
      if (tvActionSecond == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = (TextView) rootView.findViewById(id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = (TextView) rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout.
      return new UserActivityLoginBinding((FrameLayout) rootView, cbProtocol, editMain, editSecond,
          ivLogo, tvActionMain, tvActionSecond, tvDebug, tvForget, tvProtocol);
    }
    // This line runs only after a break, and getResourceName turns the failing id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
