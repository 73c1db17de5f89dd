/*
 * Binds a LinearLayout screen with a time picker area and a TYCommonToolbar, exposing both through
 * final fields. inflate builds the tree and bind verifies both children before the private
 * constructor stores them. The picker field has the plain View type, so callers must cast it
 * themselves to reach any picker-specific methods.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class DeviceConditionDurationTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View npChooseTime;

  @NonNull
  public final TYCommonToolbar toolbar;

  private DeviceConditionDurationTimeBinding(@NonNull LinearLayout rootView,
      @NonNull View npChooseTime, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.npChooseTime = npChooseTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConditionDurationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller adds the returned root to a container or
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConditionDurationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.device_condition_duration_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConditionDurationTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.np_choose_time;
      // There is no cast on this result, so any view class with id np_choose_time passes. Only a
      // missing view can fail this step.
      View npChooseTime = rootView.findViewById(id);
      if (npChooseTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked second. Its cast assumes a TYCommonToolbar and throws
      // ClassCastException for another class.
      TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new DeviceConditionDurationTimeBinding((LinearLayout) rootView, npChooseTime, toolbar);
    }
    // Either np_choose_time or toolbar ends up in the message, depending on which lookup set id
    // last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
