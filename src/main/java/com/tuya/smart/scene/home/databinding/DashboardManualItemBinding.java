/*
 * Wraps the dashboard_manual_item layout, whose root is a TYScenesTabItemView and which binds no
 * child views. inflate creates it and optionally attaches it to a parent; bind only casts an
 * existing view.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.uibizcomponents.scenesTab.TYScenesTabItemView;

public final class DashboardManualItemBinding implements ViewBinding {
  @NonNull
  private final TYScenesTabItemView rootView;

  private DashboardManualItemBinding(@NonNull TYScenesTabItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TYScenesTabItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardManualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardManualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply. The manual addView below then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_manual_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardManualItemBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView, even though the parameter is annotated
    // NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new DashboardManualItemBinding((TYScenesTabItemView) rootView);
  }
}
