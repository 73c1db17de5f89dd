/*
 * Binds the registration layout to typed fields by looking up each required view by id under a
 * FrameLayout root. inflate builds the hierarchy without attaching it, optionally adds it to the
 * parent, and then hands the root to bind. bind checks the eight views in a fixed order and builds
 * the binding only when all are found. The first absent view stops the lookup and raises a
 * NullPointerException naming its resource id.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.brirador.user.R;

public final class UserActivityRegisterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's FrameLayout root.
   */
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
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView tvActionMain;

  @NonNull
  public final TextView tvActionSecond;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private UserActivityRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull EditText editMain,
      @NonNull EditText editSecond, @NonNull ImageView ivLogo, @NonNull LinearLayout llProtocol,
      @NonNull TextView tvActionMain, @NonNull TextView tvActionSecond,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.editMain = editMain;
    this.editSecond = editSecond;
    this.ivLogo = ivLogo;
    this.llProtocol = llProtocol;
    this.tvActionMain = tvActionMain;
    this.tvActionSecond = tvActionSecond;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards makes inflate return the layout's own
    // root rather than the parent, which bind needs; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.user_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out with id still holding the id just tried, so
    // the message below names exactly the first missing view.
    missingId: {
      id = R.id.cb_protocol;
      AppCompatCheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.edit_main;
      EditText editMain = rootView.findViewById(id);
      if (editMain == null) {
        break missingId;
      }

      id = R.id.edit_second;
      EditText editSecond = rootView.findViewById(id);
      if (editSecond == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.tv_action_main;
      TextView tvActionMain = rootView.findViewById(id);
      if (tvActionMain == null) {
        break missingId;
      }

      id = R.id.tv_action_second;
      TextView tvActionSecond = rootView.findViewById(id);
      if (tvActionSecond == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout, or the cast throws
      // ClassCastException.
      return new UserActivityRegisterBinding((FrameLayout) rootView, cbProtocol, editMain,
          editSecond, ivLogo, llProtocol, tvActionMain, tvActionSecond, tvProtocol);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
