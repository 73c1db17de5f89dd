/*
 * Binds a FrameLayout layout that holds a RecyclerView for devices and a TextView for the empty
 * case, giving callers typed fields for both. inflate creates the tree and bind finds and checks
 * each child before the private constructor stores them. Both children are required, and they are
 * looked up in order, list first and then text. A missing one raises NullPointerException named
 * after its resource.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;

public final class DeviceChooseFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceChoose;

  @NonNull
  public final TextView tvDeviceEmpty;

  private DeviceChooseFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDeviceChoose, @NonNull TextView tvDeviceEmpty) {
    this.rootView = rootView;
    this.rvDeviceChoose = rvDeviceChoose;
    this.tvDeviceEmpty = tvDeviceEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChooseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because there is no parent and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. If attachToParent is true, parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.device_choose_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChooseFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_device_choose;
      // This looks through every descendant of rootView, so nesting depth in the layout does not
      // matter.
      RecyclerView rvDeviceChoose = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceChoose == null) {
        break missingId;
      }

      id = R.id.tv_device_empty;
      // The empty-state text is required like the list, so a layout without tv_device_empty fails
      // here even though the view may only be shown when there are no items.
      TextView tvDeviceEmpty = (TextView) rootView.findViewById(id);
      if (tvDeviceEmpty == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or the cast throws ClassCastException.
      return new DeviceChooseFragmentBinding((FrameLayout) rootView, rvDeviceChoose, tvDeviceEmpty);
    }
    // id is the lookup that failed, either R.id.rv_device_choose or R.id.tv_device_empty, turned
    // into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
