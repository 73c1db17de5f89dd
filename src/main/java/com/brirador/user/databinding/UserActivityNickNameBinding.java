/*
 * Gives typed access to the user_activity_nick_name layout: a LinearLayout root with one required
 * AppCompatEditText, et_nick_name. inflate loads the layout without attaching it, attaches it by
 * hand when asked, and passes the root to bind. bind fails with NullPointerException naming the id
 * if the edit text is missing.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.brirador.user.R;

public final class UserActivityNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNickName;

  private UserActivityNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etNickName) {
    this.rootView = rootView;
    this.etNickName = etNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.user_activity_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityNickNameBinding bind(@NonNull View rootView) {
    int id = R.id.et_nick_name;
    // The cast requires et_nick_name to be an AppCompatEditText; any other type throws
    // ClassCastException.
    AppCompatEditText etNickName = (AppCompatEditText) rootView.findViewById(id);
    if (etNickName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new UserActivityNickNameBinding((LinearLayout) rootView, etNickName);
  }
}
