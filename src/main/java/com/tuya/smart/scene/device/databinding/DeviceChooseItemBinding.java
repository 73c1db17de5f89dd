/*
 * Binds a device row layout, a ConstraintLayout root with one TYCommonCell, so row code can reach
 * the cell without searching. inflate builds the tree and bind checks for the single required
 * child before building the binding. Fields are final, and getRoot returns the same root that bind
 * received.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class DeviceChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellChooseDevice;

  private DeviceChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellChooseDevice) {
    this.rootView = rootView;
    this.cellChooseDevice = cellChooseDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout parameters from a container; the overload
    // below is needed for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflate time and done by hand below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.device_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChooseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cell_choose_device;
      // The cast assumes the view with this id is a TYCommonCell; any other class throws
      // ClassCastException.
      TYCommonCell cellChooseDevice = (TYCommonCell) rootView.findViewById(id);
      if (cellChooseDevice == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new DeviceChooseItemBinding((ConstraintLayout) rootView, cellChooseDevice);
    }
    // Only one lookup exists, so a failure here always reports cell_choose_device by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
