/*
 * Binds the scene_activity_effective_period screen: a LinearLayout root holding a toolbar and six
 * TYCommonCell rows, tyCellAllDay through tyCellPeriodRepeat. inflate builds the hierarchy and
 * passes its root to bind. bind resolves the seven children one at a time and either returns a
 * holder with all of them or throws, naming the first missing ID. Every field is final, so the
 * references are fixed once bind succeeds.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class SceneActivityEffectivePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TYCommonCell tyCellAllDay;

  @NonNull
  public final TYCommonCell tyCellCustom;

  @NonNull
  public final TYCommonCell tyCellDay;

  @NonNull
  public final TYCommonCell tyCellLocation;

  @NonNull
  public final TYCommonCell tyCellNight;

  @NonNull
  public final TYCommonCell tyCellPeriodRepeat;

  private SceneActivityEffectivePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TYCommonToolbar toolbar, @NonNull TYCommonCell tyCellAllDay,
      @NonNull TYCommonCell tyCellCustom, @NonNull TYCommonCell tyCellDay,
      @NonNull TYCommonCell tyCellLocation, @NonNull TYCommonCell tyCellNight,
      @NonNull TYCommonCell tyCellPeriodRepeat) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tyCellAllDay = tyCellAllDay;
    this.tyCellCustom = tyCellCustom;
    this.tyCellDay = tyCellDay;
    this.tyCellLocation = tyCellLocation;
    this.tyCellNight = tyCellNight;
    this.tyCellPeriodRepeat = tyCellPeriodRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivityEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivityEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout itself, which bind needs for its cast;
    // attaching happens separately and only with a non-null parent.
    View root = inflater.inflate(R.layout.scene_activity_effective_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivityEffectivePeriodBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the last assigned ID is still available after a break.
    int id;
    missingId: {
      // Lookups run in this order: toolbar, then the cells in field-name order. The first null
      // breaks out at once, so later views are never looked up.
      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ty_cell_all_day;
      TYCommonCell tyCellAllDay = rootView.findViewById(id);
      if (tyCellAllDay == null) {
        break missingId;
      }

      id = R.id.ty_cell_custom;
      TYCommonCell tyCellCustom = rootView.findViewById(id);
      if (tyCellCustom == null) {
        break missingId;
      }

      id = R.id.ty_cell_day;
      TYCommonCell tyCellDay = rootView.findViewById(id);
      if (tyCellDay == null) {
        break missingId;
      }

      id = R.id.ty_cell_location;
      TYCommonCell tyCellLocation = rootView.findViewById(id);
      if (tyCellLocation == null) {
        break missingId;
      }

      id = R.id.ty_cell_night;
      TYCommonCell tyCellNight = rootView.findViewById(id);
      if (tyCellNight == null) {
        break missingId;
      }

      id = R.id.ty_cell_period_repeat;
      TYCommonCell tyCellPeriodRepeat = rootView.findViewById(id);
      if (tyCellPeriodRepeat == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. The cast throws ClassCastException otherwise, and that
      // happens only after all seven lookups have succeeded.
      return new SceneActivityEffectivePeriodBinding((LinearLayout) rootView, toolbar, tyCellAllDay,
          tyCellCustom, tyCellDay, tyCellLocation, tyCellNight, tyCellPeriodRepeat);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. For
    // example, a layout that has the toolbar and the first four cells but no ty_cell_night reports
    // ty_cell_night.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
