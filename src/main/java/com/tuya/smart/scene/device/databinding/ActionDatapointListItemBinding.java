/*
 * Binds a layout whose ConstraintLayout root holds a single TYCommonCell, exposing that cell as a
 * field for list item code. inflate builds the view tree and hands it to bind, which looks up the
 * one required child and fails fast if it is absent. Nothing changes after construction, so one
 * instance serves the view it was built from.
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

public final class ActionDatapointListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellDatapointList;

  private ActionDatapointListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellDatapointList) {
    this.rootView = rootView;
    this.cellDatapointList = cellDatapointList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDatapointListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDatapointListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.action_datapoint_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDatapointListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cell_datapoint_list;
      // This is the only required child, so a layout without cell_datapoint_list cannot produce a
      // binding at all.
      TYCommonCell cellDatapointList = (TYCommonCell) rootView.findViewById(id);
      if (cellDatapointList == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException before
      // any binding exists.
      return new ActionDatapointListItemBinding((ConstraintLayout) rootView, cellDatapointList);
    }
    // Only one lookup can fail here, so the message always names cell_datapoint_list. The name is
    // resolved from resources so the error is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
