/*
 * Binds the sun_timer_dialog_fragment layout to typed fields: a picker, a title, cancel and save
 * texts, and two divider views. The inflate methods build the tree and pass it to bind, which
 * looks up all six children by id. bind returns a binding only when every child is found and
 * otherwise throws NullPointerException naming the first missing id. The root must be a
 * FrameLayout, because bind casts it without a check.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.TYPicker;

public final class SunTimerDialogFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TYPicker pickerSunTimer;

  public final TextView tvCancel;

  public final TextView tvPickerTitle;

  public final TextView tvSave;

  /**
   * The two dividers are held as plain View, so any view type with the matching id satisfies the
   * lookup.
   */
  public final View viewDividerHorizontal;

  public final View viewDividerVertical;

  private SunTimerDialogFragmentBinding(FrameLayout rootView,
      TYPicker pickerSunTimer, TextView tvCancel,
      TextView tvPickerTitle, TextView tvSave,
      View viewDividerHorizontal, View viewDividerVertical) {
    this.rootView = rootView;
    this.pickerSunTimer = pickerSunTimer;
    this.tvCancel = tvCancel;
    this.tvPickerTitle = tvPickerTitle;
    this.tvSave = tvSave;
    this.viewDividerHorizontal = viewDividerHorizontal;
    this.viewDividerVertical = viewDividerVertical;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SunTimerDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SunTimerDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent afterwards, so bind receives the
    // layout root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sun_timer_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, from picker_sun_timer to view_divider_vertical. For example,
   * if tv_save and both dividers are missing, the error names tv_save, because checking stops
   * there.
   */
  public static SunTimerDialogFragmentBinding bind(View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.picker_sun_timer;
      TYPicker pickerSunTimer = rootView.findViewById(id);
      if (pickerSunTimer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_picker_title;
      TextView tvPickerTitle = rootView.findViewById(id);
      if (tvPickerTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_divider_horizontal;
      View viewDividerHorizontal = rootView.findViewById(id);
      if (viewDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.view_divider_vertical;
      View viewDividerVertical = rootView.findViewById(id);
      if (viewDividerVertical == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other view type, even when all six
      // children were found.
      return new SunTimerDialogFragmentBinding((FrameLayout) rootView, pickerSunTimer, tvCancel,
          tvPickerTitle, tvSave, viewDividerHorizontal, viewDividerVertical);
    }
    // id holds the value of the failed lookup, and getResourceName turns it into a
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
