/*
 * Binds the device_scenes_activity layout: a ConstraintLayout root with a toolbar, a scroll view,
 * separate RecyclerViews for a device's automations and manual scenes, their two heading texts and
 * an empty-state text. bind finds each of the seven children by id in a fixed order and stops at
 * the first one that is absent, naming its resource in a NullPointerException. inflate builds the
 * tree, optionally attaches it to a parent, then calls bind.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class DeviceScenesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id here, so it is a child of the root, unlike the scroll view in
   * AutomationFragmentContentBinding, which is the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Automation and manual lists are held apart, each with its own heading TextView below.
   */
  @NonNull
  public final RecyclerView rvDeviceAutomation;

  @NonNull
  public final RecyclerView rvDeviceManual;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvAutomation;

  @NonNull
  public final TextView tvManual;

  /**
   * Text for the case where the device has no scenes; bind only requires that it exists.
   */
  @NonNull
  public final TextView tvSceneEmpty;

  private DeviceScenesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvDeviceAutomation,
      @NonNull RecyclerView rvDeviceManual, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvAutomation, @NonNull TextView tvManual, @NonNull TextView tvSceneEmpty) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.rvDeviceAutomation = rvDeviceAutomation;
    this.rvDeviceManual = rvDeviceManual;
    this.toolbar = toolbar;
    this.tvAutomation = tvAutomation;
    this.tvManual = tvManual;
    this.tvSceneEmpty = tvSceneEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceScenesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceScenesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_scenes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceScenesActivityBinding bind(@NonNull View rootView) {
    // Before each lookup, id is moved to the next child, so after an early break it names the
    // child that was not found.
    int id;
    missingId: {
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_device_automation;
      RecyclerView rvDeviceAutomation = rootView.findViewById(id);
      if (rvDeviceAutomation == null) {
        break missingId;
      }

      id = R.id.rv_device_manual;
      RecyclerView rvDeviceManual = rootView.findViewById(id);
      if (rvDeviceManual == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_automation;
      TextView tvAutomation = rootView.findViewById(id);
      if (tvAutomation == null) {
        break missingId;
      }

      id = R.id.tv_manual;
      TextView tvManual = rootView.findViewById(id);
      if (tvManual == null) {
        break missingId;
      }

      // Example: if only tv_scene_empty is absent, the six earlier lookups succeed, id ends on
      // tv_scene_empty and the thrown message names it.
      id = R.id.tv_scene_empty;
      TextView tvSceneEmpty = rootView.findViewById(id);
      if (tvSceneEmpty == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups, so a non-ConstraintLayout root throws
      // ClassCastException rather than the missing-view error.
      return new DeviceScenesActivityBinding((ConstraintLayout) rootView, nestedScrollView,
          rvDeviceAutomation, rvDeviceManual, toolbar, tvAutomation, tvManual, tvSceneEmpty);
    }
    // Reached only through a break, so id always holds a looked-up id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
