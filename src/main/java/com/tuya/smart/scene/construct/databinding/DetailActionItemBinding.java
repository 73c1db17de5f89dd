/*
 * Wraps the detail_action_item layout's ConstraintLayout root and its one TYCommonCell in a typed
 * holder. Either inflate overload inflates the layout and delegates to bind. bind returns a holder
 * only when cell_detail_action is present and otherwise throws, naming the resource.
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

public final class DetailActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellDetailAction;

  /**
   * Only bind calls this constructor, after the null check, so cellDetailAction is always a found
   * view.
   */
  private DetailActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellDetailAction) {
    this.rootView = rootView;
    this.cellDetailAction = cellDetailAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, only on request, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.detail_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailActionItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the throw, with id still naming cell_detail_action's resource.
    missingId: {
      id = R.id.cell_detail_action;
      TYCommonCell cellDetailAction = rootView.findViewById(id);
      if (cellDetailAction == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DetailActionItemBinding((ConstraintLayout) rootView, cellDetailAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
