/*
 * Binds the delay_activity layout: three TYPicker views, their three hint TextViews and a toolbar,
 * all under a LinearLayout root. inflate creates the view tree and passes it to bind. bind
 * resolves all seven IDs in turn and only then calls the private constructor. The first unresolved
 * ID aborts with a NullPointerException carrying its resource name.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.TYPicker;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class DelayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.picker_hour; pickerMinute and pickerSecond are bound the same way from their
   * own IDs.
   */
  @NonNull
  public final TYPicker pickerHour;

  @NonNull
  public final TYPicker pickerMinute;

  @NonNull
  public final TYPicker pickerSecond;

  @NonNull
  public final TYCommonToolbar toolbar;

  /**
   * Bound from R.id.tv_hour_hint; the minute and second hint fields follow the same pattern.
   */
  @NonNull
  public final TextView tvHourHint;

  @NonNull
  public final TextView tvMinuteHint;

  @NonNull
  public final TextView tvSecondHint;

  /**
   * bind is the only caller and has already checked every argument for null.
   */
  private DelayActivityBinding(@NonNull LinearLayout rootView, @NonNull TYPicker pickerHour,
      @NonNull TYPicker pickerMinute, @NonNull TYPicker pickerSecond,
      @NonNull TYCommonToolbar toolbar, @NonNull TextView tvHourHint,
      @NonNull TextView tvMinuteHint, @NonNull TextView tvSecondHint) {
    this.rootView = rootView;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.pickerSecond = pickerSecond;
    this.toolbar = toolbar;
    this.tvHourHint = tvHourHint;
    this.tvMinuteHint = tvMinuteHint;
    this.tvSecondHint = tvSecondHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since the attach step calls
   * parent.addView.
   */
  @NonNull
  public static DelayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayActivityBinding bind(@NonNull View rootView) {
    int id;
    // The seven checks share one exit, and each failure breaks out with id set to the view just
    // looked up. E.g. a layout lacking picker_second stops at the third check, the message names
    // picker_second, and toolbar and the hints go unchecked.
    missingId: {
      id = R.id.picker_hour;
      TYPicker pickerHour = rootView.findViewById(id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      TYPicker pickerMinute = rootView.findViewById(id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.picker_second;
      TYPicker pickerSecond = rootView.findViewById(id);
      if (pickerSecond == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other bindings here, but findViewById searches only this
      // root's subtree.
      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hour_hint;
      TextView tvHourHint = rootView.findViewById(id);
      if (tvHourHint == null) {
        break missingId;
      }

      id = R.id.tv_minute_hint;
      TextView tvMinuteHint = rootView.findViewById(id);
      if (tvMinuteHint == null) {
        break missingId;
      }

      id = R.id.tv_second_hint;
      TextView tvSecondHint = rootView.findViewById(id);
      if (tvSecondHint == null) {
        break missingId;
      }

      return new DelayActivityBinding((LinearLayout) rootView, pickerHour, pickerMinute,
          pickerSecond, toolbar, tvHourHint, tvMinuteHint, tvSecondHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
