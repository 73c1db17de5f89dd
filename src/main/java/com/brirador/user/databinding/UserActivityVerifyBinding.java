/*
 * Typed handle to the five views of the verification layout plus its root LinearLayout. inflate
 * builds the view tree and passes it to bind. bind looks up each required id in turn and builds
 * the handle only if all five are found; otherwise it throws, naming the first missing id.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.CountdownView;
import com.brirador.user.R;

public final class UserActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoginCommit;

  @NonNull
  public final TextView btnLoginRegister;

  @NonNull
  public final EditText etUserUsername;

  @NonNull
  public final EditText etUserVerify;

  @NonNull
  public final CountdownView tvUserVerify;

  private UserActivityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoginCommit, @NonNull TextView btnLoginRegister,
      @NonNull EditText etUserUsername, @NonNull EditText etUserVerify,
      @NonNull CountdownView tvUserVerify) {
    this.rootView = rootView;
    this.btnLoginCommit = btnLoginCommit;
    this.btnLoginRegister = btnLoginRegister;
    this.etUserUsername = etUserUsername;
    this.etUserVerify = etUserVerify;
    this.tvUserVerify = tvUserVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params come from parent, then adds the root itself
    // when asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing view break out to the error below, with id still holding
    // the id that was being looked up.
    missingId: {
      id = R.id.btn_login_commit;
      TextView btnLoginCommit = (TextView) rootView.findViewById(id);
      if (btnLoginCommit == null) {
        break missingId;
      }

      id = R.id.btn_login_register;
      TextView btnLoginRegister = (TextView) rootView.findViewById(id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.et_user_username;
      EditText etUserUsername = (EditText) rootView.findViewById(id);
      if (etUserUsername == null) {
        break missingId;
      }

      id = R.id.et_user_verify;
      EditText etUserVerify = (EditText) rootView.findViewById(id);
      if (etUserVerify == null) {
        break missingId;
      }

      id = R.id.tv_user_verify;
      CountdownView tvUserVerify = (CountdownView) rootView.findViewById(id);
      if (tvUserVerify == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with ClassCastException for a root of
      // another type, even when all five ids are present.
      return new UserActivityVerifyBinding((LinearLayout) rootView, btnLoginCommit, btnLoginRegister,
          etUserUsername, etUserVerify, tvUserVerify);
    }
    // For example, if et_user_verify is absent, id still equals R.id.et_user_verify, and its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
