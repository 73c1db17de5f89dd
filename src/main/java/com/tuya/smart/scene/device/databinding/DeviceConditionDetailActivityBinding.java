/*
 * Binds a LinearLayout screen holding a TYCommonToolbar and a FragmentContainerView for a data
 * point detail area, with a typed field for each. Callers inflate or bind an existing tree. bind
 * checks the fragment container first and the toolbar second, and creates the binding only when
 * both exist. The container is only referenced here; what gets placed in it is up to the caller.
 * The binding never changes after it is built.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class DeviceConditionDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fcvDatapointDetail;

  @NonNull
  public final TYCommonToolbar toolbar;

  private DeviceConditionDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fcvDatapointDetail, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.fcvDatapointDetail = fcvDatapointDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConditionDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and no attaching, so the result is a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConditionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree. When attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_condition_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConditionDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fcv_datapoint_detail;
      // The container is resolved before the toolbar, so if both are absent, fcv_datapoint_detail
      // is the id reported.
      FragmentContainerView fcvDatapointDetail = (FragmentContainerView) rootView.findViewById(id);
      if (fcvDatapointDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar id is looked up in this layout's own subtree only, so views with the same id
      // in other layouts do not interfere.
      TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new DeviceConditionDetailActivityBinding((LinearLayout) rootView, fcvDatapointDetail,
          toolbar);
    }
    // id keeps the value from the failed step, for example R.id.toolbar when only the toolbar is
    // absent, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
