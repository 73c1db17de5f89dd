/*
 * Inflates timer_option_item, or wraps an inflated one, and exposes its ConstraintLayout root and
 * the single TYCommonCell inside it. bind is the only path to the private constructor. It throws a
 * NullPointerException naming cell_timer_option when that cell is absent, so cellTimerOption is
 * never null on a returned object.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class TimerOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellTimerOption;

  private TimerOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellTimerOption) {
    this.rootView = rootView;
    this.cellTimerOption = cellTimerOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: nothing is attached and the root's layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.timer_option_item, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerOptionItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // With only one required view, any break out of this block comes from cell_timer_option.
    missingId: {
      id = R.id.cell_timer_option;
      TYCommonCell cellTimerOption = rootView.findViewById(id);
      if (cellTimerOption == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TimerOptionItemBinding((ConstraintLayout) rootView, cellTimerOption);
    }
    // Builds a message such as one ending in id/cell_timer_option from the package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
