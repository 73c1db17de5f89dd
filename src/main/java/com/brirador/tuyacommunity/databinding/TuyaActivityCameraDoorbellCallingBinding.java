/*
 * Typed view handles for the tuya_activity_camera_doorbell_calling layout. inflate creates the
 * view tree and hands its root to bind, which looks up each required child by id and builds the
 * holder. The root must be a ConstraintLayout, and if any child is missing, bind throws
 * NullPointerException naming that id.
 */
package com.brirador.tuyacommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.brirador.tuyacommunity.R;

public final class TuyaActivityCameraDoorbellCallingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextView tvState;

  private TuyaActivityCameraDoorbellCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnRefuse, @NonNull ConstraintLayout clBottom,
      @NonNull MaterialToolbar toolbarView, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.clBottom = clBottom;
    this.toolbarView = toolbarView;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaActivityCameraDoorbellCallingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaActivityCameraDoorbellCallingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching is
    // done by hand below, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tuya_activity_camera_doorbell_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaActivityCameraDoorbellCallingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the first
    // missing view. For example, with btn_accept present and btn_refuse absent, id is
    // R.id.btn_refuse and the later views are never looked up.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      Button btnRefuse = rootView.findViewById(id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new TuyaActivityCameraDoorbellCallingBinding((ConstraintLayout) rootView, btnAccept,
          btnRefuse, clBottom, toolbarView, tvState);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
