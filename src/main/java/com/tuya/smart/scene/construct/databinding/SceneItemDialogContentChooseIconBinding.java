/*
 * Binds a choose-icon dialog item: a RelativeLayout root with a SimpleDraweeView and a plain cover
 * View. inflate creates the item from its layout and passes it to bind. bind requires both
 * children, checking sdv_device before view_cover, and throws a NullPointerException naming the
 * first missing id.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.construct.R;

public final class SceneItemDialogContentChooseIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvDevice;

  /**
   * Typed only as View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewCover;

  private SceneItemDialogContentChooseIconBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvDevice, @NonNull View viewCover) {
    this.rootView = rootView;
    this.sdvDevice = sdvDevice;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneItemDialogContentChooseIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneItemDialogContentChooseIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root; a given parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.scene_item_dialog_content_choose_icon, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneItemDialogContentChooseIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.sdv_device;
      SimpleDraweeView sdvDevice = rootView.findViewById(id);
      if (sdvDevice == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout.
      return new SceneItemDialogContentChooseIconBinding((RelativeLayout) rootView, sdvDevice,
          viewCover);
    }
    // If sdv_device is absent, id still holds its value, so the message names sdv_device even when
    // view_cover is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
