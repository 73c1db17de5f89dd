/*
 * Holds typed references to an icon and two text views in a list-item layout whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind looks up the
 * three IDs in order and either returns a new binding or throws NullPointerException naming the
 * first missing view.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuya.R;

public final class TuyaItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView vidIconIv;

  @NonNull
  public final AppCompatTextView vidNameTv;

  @NonNull
  public final AppCompatTextView vidStatusTv;

  private TuyaItemDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView vidIconIv, @NonNull AppCompatTextView vidNameTv,
      @NonNull AppCompatTextView vidStatusTv) {
    this.rootView = rootView;
    this.vidIconIv = vidIconIv;
    this.vidNameTv = vidNameTv;
    this.vidStatusTv = vidStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the parent only supplies layout parameters here;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.tuya_item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; a missing icon is reported even if the text views are also
      // absent, since the block exits at the first null.
      id = R.id.vid_icon_iv;
      AppCompatImageView vidIconIv = rootView.findViewById(id);
      if (vidIconIv == null) {
        break missingId;
      }

      id = R.id.vid_name_tv;
      AppCompatTextView vidNameTv = rootView.findViewById(id);
      if (vidNameTv == null) {
        break missingId;
      }

      id = R.id.vid_status_tv;
      AppCompatTextView vidStatusTv = rootView.findViewById(id);
      if (vidStatusTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new TuyaItemDeviceListBinding((LinearLayout) rootView, vidIconIv, vidNameTv,
          vidStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
