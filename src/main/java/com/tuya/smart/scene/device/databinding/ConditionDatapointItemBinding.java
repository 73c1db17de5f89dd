/*
 * Holds the ConstraintLayout root of a condition list item together with its single TYCommonCell
 * child. Callers get an instance from either inflate overload, which both finish in bind. bind
 * checks that the cell exists and that the root has the expected type before building the
 * immutable binding, so a binding always carries a non-null cell.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class ConditionDatapointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellConditionDatapoint;

  private ConditionDatapointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellConditionDatapoint) {
    this.rootView = rootView;
    this.cellConditionDatapoint = cellConditionDatapoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionDatapointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionDatapointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing parent only shapes the root's layout parameters.
    // Attaching is done by hand only when requested, which means parent cannot be null in that
    // case.
    View root = inflater.inflate(R.layout.condition_datapoint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionDatapointItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cell_condition_datapoint;
      // The search covers the whole subtree below rootView, not just its direct children.
      TYCommonCell cellConditionDatapoint = (TYCommonCell) rootView.findViewById(id);
      if (cellConditionDatapoint == null) {
        break missingId;
      }

      // The cast means bind only accepts a view whose own class is ConstraintLayout; a different
      // root type throws ClassCastException.
      return new ConditionDatapointItemBinding((ConstraintLayout) rootView,
          cellConditionDatapoint);
    }
    // Control gets here only through the break, with id still set to
    // R.id.cell_condition_datapoint. Its resource name is looked up so the thrown message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
