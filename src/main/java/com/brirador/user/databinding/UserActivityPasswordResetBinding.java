/*
 * Holds typed references to the three PasswordEditText fields of the user_activity_password_reset
 * layout, whose root is a LinearLayout. inflate loads the layout without attaching it, adds it to
 * the parent when asked, and passes the root to bind. bind looks up the confirm, new and old
 * fields in that order and builds the binding only when all three exist. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.PasswordEditText;
import com.brirador.user.R;

public final class UserActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordEditText etConfirmPasswordEdit;

  @NonNull
  public final PasswordEditText etNewPasswordEdit;

  @NonNull
  public final PasswordEditText etOldPasswordEdit;

  private UserActivityPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText etConfirmPasswordEdit, @NonNull PasswordEditText etNewPasswordEdit,
      @NonNull PasswordEditText etOldPasswordEdit) {
    this.rootView = rootView;
    this.etConfirmPasswordEdit = etConfirmPasswordEdit;
    this.etNewPasswordEdit = etNewPasswordEdit;
    this.etOldPasswordEdit = etOldPasswordEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root; the addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPasswordResetBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id pointing at the field that failed. If both et_new_password_edit and
    // et_old_password_edit are missing, the new-password id is reported because it is looked up
    // first.
    missingId: {
      id = R.id.et_confirm_password_edit;
      PasswordEditText etConfirmPasswordEdit = (PasswordEditText) rootView.findViewById(id);
      if (etConfirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.et_new_password_edit;
      PasswordEditText etNewPasswordEdit = (PasswordEditText) rootView.findViewById(id);
      if (etNewPasswordEdit == null) {
        break missingId;
      }

      id = R.id.et_old_password_edit;
      PasswordEditText etOldPasswordEdit = (PasswordEditText) rootView.findViewById(id);
      if (etOldPasswordEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root element throws ClassCastException.
      return new UserActivityPasswordResetBinding((LinearLayout) rootView, etConfirmPasswordEdit,
          etNewPasswordEdit, etOldPasswordEdit);
    }
    // This line runs only after a break and turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
