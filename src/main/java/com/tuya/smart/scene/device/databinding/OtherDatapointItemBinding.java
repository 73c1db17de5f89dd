/*
 * Binds the other_datapoint_item layout, a ConstraintLayout root holding one TYCommonCell, to
 * typed fields. The inflate overloads inflate the layout, optionally add it to a parent, and pass
 * the root to bind. bind finds the cell by id and throws a NullPointerException naming the
 * resource if it is absent, so a constructed binding always holds a non-null cell.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class OtherDatapointItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TYCommonCell cellOtherDatapoint;

  private OtherDatapointItemBinding(ConstraintLayout rootView,
      TYCommonCell cellOtherDatapoint) {
    this.rootView = rootView;
    this.cellOtherDatapoint = cellOtherDatapoint;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OtherDatapointItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OtherDatapointItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the item root, not the parent, when bind
    // runs.
    View root = inflater.inflate(R.layout.other_datapoint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OtherDatapointItemBinding bind(View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cell_other_datapoint;
      TYCommonCell cellOtherDatapoint = rootView.findViewById(id);
      if (cellOtherDatapoint == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new OtherDatapointItemBinding((ConstraintLayout) rootView, cellOtherDatapoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
