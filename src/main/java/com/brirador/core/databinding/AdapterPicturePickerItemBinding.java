/*
 * Binds one cell from adapter_picture_picker_item: a MaterialCardView root containing an
 * AppCompatCheckBox, a FrameLayout and an ImageView. inflate builds the cell and passes its root
 * to bind. bind finds the three children by id in a fixed order and returns a holder only once all
 * are present; otherwise it throws a NullPointerException with the first absent id.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.brirador.core.R;

public final class AdapterPicturePickerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final FrameLayout flCheck;

  @NonNull
  public final ImageView ivPicture;

  private AdapterPicturePickerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull FrameLayout flCheck,
      @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.flCheck = flCheck;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPicturePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPicturePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only provides layout parameters, and
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.adapter_picture_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPicturePickerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // The order is cb_check, fl_check, iv_picture. If only iv_picture is present, the message
    // names cb_check because it is checked first.
    missingId: {
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.fl_check;
      FrameLayout flCheck = rootView.findViewById(id);
      if (flCheck == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView requires the layout's top element to be that type;
      // otherwise ClassCastException is thrown.
      return new AdapterPicturePickerItemBinding((MaterialCardView) rootView, cbCheck, flCheck,
          ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
