/*
 * Wraps the tuya_activity_device_activator layout with no child handles, only its root; bind
 * checks the view for null and casts it to ConstraintLayout.
 */
package com.brirador.tuyacommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuyacommunity.R;

public final class TuyaActivityDeviceActivatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TuyaActivityDeviceActivatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaActivityDeviceActivatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaActivityDeviceActivatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added to the parent by hand when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tuya_activity_device_activator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaActivityDeviceActivatorBinding bind(@NonNull View rootView) {
    // This layout has no required children, so the null check is the only validation before the
    // cast. The cast throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TuyaActivityDeviceActivatorBinding((ConstraintLayout) rootView);
  }
}
