/*
 * Binds the views of the device_value_type_fragment layout, whose root is a LinearLayout, to typed
 * fields so callers reach each child without repeated lookups. Callers either inflate the layout
 * through one of the inflate overloads or hand an existing root to bind, and both paths end in
 * bind. bind looks up all twelve children by id and only then calls the private constructor. If
 * any child is absent, no binding is made and a NullPointerException names the missing resource,
 * so every public field of a constructed instance is non-null.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.scene.device.datapoint.detail.widget.LastInputEditText;
import com.tuya.smart.uispecs.component.SeekBar;
import com.tuya.smart.uispecs.component.iviewImpl.TimeNumberPicker;

public final class DeviceValueTypeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind has already cast it to LinearLayout before it is stored here.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clPicker;

  public final ConstraintLayout clSeek;

  public final ImageView ivDeviceEnd;

  public final ImageView ivDeviceStart;

  public final RecyclerView rvDeviceOperator;

  public final SeekBar sbDeviceValue;

  public final TimeNumberPicker timeNumberPicker;

  public final LastInputEditText tvDeviceValue;

  public final TextView tvRangeEnd;

  public final TextView tvRangeStart;

  public final TextView tvValueTip;

  public final TextView tvValueUnit;

  /**
   * Private so that every instance comes from bind, which has checked each view; the arguments are
   * stored as given.
   */
  private DeviceValueTypeFragmentBinding(LinearLayout rootView,
      ConstraintLayout clPicker, ConstraintLayout clSeek,
      ImageView ivDeviceEnd, ImageView ivDeviceStart,
      RecyclerView rvDeviceOperator, SeekBar sbDeviceValue,
      TimeNumberPicker timeNumberPicker, LastInputEditText tvDeviceValue,
      TextView tvRangeEnd, TextView tvRangeStart, TextView tvValueTip,
      TextView tvValueUnit) {
    this.rootView = rootView;
    this.clPicker = clPicker;
    this.clSeek = clSeek;
    this.ivDeviceEnd = ivDeviceEnd;
    this.ivDeviceStart = ivDeviceStart;
    this.rvDeviceOperator = rvDeviceOperator;
    this.sbDeviceValue = sbDeviceValue;
    this.timeNumberPicker = timeNumberPicker;
    this.tvDeviceValue = tvDeviceValue;
    this.tvRangeEnd = tvRangeEnd;
    this.tvRangeStart = tvRangeStart;
    this.tvValueTip = tvValueTip;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
   */
  public static DeviceValueTypeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceValueTypeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true the inflater returns the
    // parent rather than the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.device_value_type_fragment, parent, false);
    // Adding the root by hand still attaches it while keeping the inflated root for bind; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup, in a fixed order, so that on failure id holds the view that was
   * not found.
   */
  public static DeviceValueTypeFragmentBinding bind(View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Control leaves this labeled block either by the return after the last lookup or by a break,
    // which skips the return and falls through to the throw. For example, if cl_picker and cl_seek
    // are found but iv_device_end is not, id still holds R.id.iv_device_end when the throw runs.
    missingId: {
      id = R.id.cl_picker;
      ConstraintLayout clPicker = rootView.findViewById(id);
      if (clPicker == null) {
        break missingId;
      }

      id = R.id.cl_seek;
      ConstraintLayout clSeek = rootView.findViewById(id);
      if (clSeek == null) {
        break missingId;
      }

      id = R.id.iv_device_end;
      ImageView ivDeviceEnd = rootView.findViewById(id);
      if (ivDeviceEnd == null) {
        break missingId;
      }

      id = R.id.iv_device_start;
      ImageView ivDeviceStart = rootView.findViewById(id);
      if (ivDeviceStart == null) {
        break missingId;
      }

      id = R.id.rv_device_operator;
      RecyclerView rvDeviceOperator = rootView.findViewById(id);
      if (rvDeviceOperator == null) {
        break missingId;
      }

      id = R.id.sb_device_value;
      SeekBar sbDeviceValue = rootView.findViewById(id);
      if (sbDeviceValue == null) {
        break missingId;
      }

      id = R.id.time_number_picker;
      TimeNumberPicker timeNumberPicker = rootView.findViewById(id);
      if (timeNumberPicker == null) {
        break missingId;
      }

      id = R.id.tv_device_value;
      LastInputEditText tvDeviceValue = rootView.findViewById(id);
      if (tvDeviceValue == null) {
        break missingId;
      }

      id = R.id.tv_range_end;
      TextView tvRangeEnd = rootView.findViewById(id);
      if (tvRangeEnd == null) {
        break missingId;
      }

      id = R.id.tv_range_start;
      TextView tvRangeStart = rootView.findViewById(id);
      if (tvRangeStart == null) {
        break missingId;
      }

      id = R.id.tv_value_tip;
      TextView tvValueTip = rootView.findViewById(id);
      if (tvValueTip == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextView tvValueUnit = rootView.findViewById(id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new DeviceValueTypeFragmentBinding((LinearLayout) rootView, clPicker, clSeek,
          ivDeviceEnd, ivDeviceStart, rvDeviceOperator, sbDeviceValue, timeNumberPicker,
          tvDeviceValue, tvRangeEnd, tvRangeStart, tvValueTip, tvValueUnit);
    }
    // Turns the numeric id into its full resource name (package:type/entry), so the message names
    // the missing child instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
