/*
 * Inflates the timer_activity layout, or wraps one that is already inflated, and exposes its
 * ConstraintLayout root and four child views as typed public fields. Both inflate overloads end in
 * bind, which finds each child by ID and only then calls the private constructor. A held instance
 * therefore never has a null field, and a layout missing any of the four IDs fails with a
 * NullPointerException naming that ID.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class TimerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellLoop;

  @NonNull
  public final TimePicker pickerTime;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvTimerTip;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private TimerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TYCommonCell cellLoop,
      @NonNull TimePicker pickerTime, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvTimerTip) {
    this.rootView = rootView;
    this.cellLoop = cellLoop;
    this.pickerTime = pickerTime;
    this.toolbar = toolbar;
    this.tvTimerTip = tvTimerTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, LayoutInflater ignores the root's layout_ attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // and still return the inflated root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.timer_activity, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // IDs are tried alphabetically (cell_loop, picker_time, toolbar, tv_timer_tip). If both
    // picker_time and toolbar are absent, the error names picker_time, because id still holds that
    // ID when control breaks out.
    missingId: {
      id = R.id.cell_loop;
      TYCommonCell cellLoop = rootView.findViewById(id);
      if (cellLoop == null) {
        break missingId;
      }

      id = R.id.picker_time;
      TimePicker pickerTime = rootView.findViewById(id);
      if (pickerTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_timer_tip;
      TextView tvTimerTip = rootView.findViewById(id);
      if (tvTimerTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TimerActivityBinding((ConstraintLayout) rootView, cellLoop, pickerTime, toolbar,
          tvTimerTip);
    }
    // getResourceName returns package:type/entry, so a missing cell_loop gives a message ending in
    // id/cell_loop. The label and this local can share a name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
