/*
 * Binds a LinearLayout screen made of a back arrow ImageView, a TYCommonTabs strip and a
 * ScrollViewPager, and exposes each one as a final field. Both inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the three children in a fixed order, and the
 * first one that is absent stops construction with an exception naming it. The constructor is
 * private, so a binding exists only after all three checks pass. The fields then point into the
 * same tree that getRoot returns.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.widget.common.tab.TYCommonTabs;

public final class DeviceChooseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final TYCommonTabs tabChooseDevice;

  @NonNull
  public final ScrollViewPager vpChooseDevice;

  private DeviceChooseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackArrow, @NonNull TYCommonTabs tabChooseDevice,
      @NonNull ScrollViewPager vpChooseDevice) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.tabChooseDevice = tabChooseDevice;
    this.vpChooseDevice = vpChooseDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, with no parent and no attaching, for use such as an activity content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below attaches only when the caller asks.
    // In that case parent must be non-null.
    View root = inflater.inflate(R.layout.device_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChooseActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks sets which id is reported when more than one view is absent: the back
      // arrow, then the tabs, then the pager.
      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = (ImageView) rootView.findViewById(id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.tab_choose_device;
      // The cast assumes the view with this id is a TYCommonTabs; a view of another class here
      // throws ClassCastException, not the missing-view error.
      TYCommonTabs tabChooseDevice = (TYCommonTabs) rootView.findViewById(id);
      if (tabChooseDevice == null) {
        break missingId;
      }

      id = R.id.vp_choose_device;
      ScrollViewPager vpChooseDevice = (ScrollViewPager) rootView.findViewById(id);
      if (vpChooseDevice == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new DeviceChooseActivityBinding((LinearLayout) rootView, ivBackArrow, tabChooseDevice,
          vpChooseDevice);
    }
    // For example, if the arrow and tabs are found but vp_choose_device is not, id still equals
    // R.id.vp_choose_device, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
