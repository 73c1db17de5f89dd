/*
 * Wraps the construct_condition_item layout, which has a ConstraintLayout root and one
 * TYCommonCell, so callers can use cellConditionItem directly. Inflation always passes through
 * bind, which either finds the cell or throws a NullPointerException naming its resource ID.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class ConstructConditionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellConditionItem;

  /**
   * Private, with bind as its only caller after the null check, so both fields hold real views.
   */
  private ConstructConditionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellConditionItem) {
    this.rootView = rootView;
    this.cellConditionItem = cellConditionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below only when
    // attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.construct_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructConditionItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw, where id still identifies the missing cell.
    missingId: {
      id = R.id.cell_condition_item;
      TYCommonCell cellConditionItem = rootView.findViewById(id);
      if (cellConditionItem == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException.
      return new ConstructConditionItemBinding((ConstraintLayout) rootView, cellConditionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
