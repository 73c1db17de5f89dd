/*
 * Binds the server-setting layout, three buttons and two EditText fields under a LinearLayout
 * root, each found by id. inflate builds the hierarchy unattached, optionally adds it to the
 * parent and passes the root to bind. bind looks up the five views in a fixed order, stops at the
 * first missing one and throws a NullPointerException naming its resource id, or otherwise builds
 * the binding.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.user.R;

public final class UserActivityServerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUserServerSave;

  @NonNull
  public final Button btnUserServerScan;

  @NonNull
  public final Button btnUserServerSelector;

  @NonNull
  public final EditText tvUserServerAddress;

  @NonNull
  public final EditText tvUserServerName;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private UserActivityServerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUserServerSave, @NonNull Button btnUserServerScan,
      @NonNull Button btnUserServerSelector, @NonNull EditText tvUserServerAddress,
      @NonNull EditText tvUserServerName) {
    this.rootView = rootView;
    this.btnUserServerSave = btnUserServerSave;
    this.btnUserServerScan = btnUserServerScan;
    this.btnUserServerSelector = btnUserServerSelector;
    this.tvUserServerAddress = tvUserServerAddress;
    this.tvUserServerName = tvUserServerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityServerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityServerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the layout's own root rather than the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_server_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityServerSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the message names the first missing view.
    missingId: {
      id = R.id.btn_user_server_save;
      Button btnUserServerSave = rootView.findViewById(id);
      if (btnUserServerSave == null) {
        break missingId;
      }

      id = R.id.btn_user_server_scan;
      Button btnUserServerScan = rootView.findViewById(id);
      if (btnUserServerScan == null) {
        break missingId;
      }

      id = R.id.btn_user_server_selector;
      Button btnUserServerSelector = rootView.findViewById(id);
      if (btnUserServerSelector == null) {
        break missingId;
      }

      id = R.id.tv_user_server_address;
      EditText tvUserServerAddress = rootView.findViewById(id);
      if (tvUserServerAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_server_name;
      EditText tvUserServerName = rootView.findViewById(id);
      if (tvUserServerName == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or the cast throws ClassCastException.
      return new UserActivityServerSettingBinding((LinearLayout) rootView, btnUserServerSave,
          btnUserServerScan, btnUserServerSelector, tvUserServerAddress, tvUserServerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
