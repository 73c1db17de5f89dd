/*
 * Exposes the single TYCommonCell of the construct_action_item layout together with its
 * FrameLayout root. Both inflate overloads end in bind, which finds the cell under the given root
 * or throws.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class ConstructActionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TYCommonCell cellActionItem;

  /**
   * Reachable only through bind, which passes a cell it has already checked, so cellActionItem is
   * never null.
   */
  private ConstructActionItemBinding(@NonNull FrameLayout rootView,
      @NonNull TYCommonCell cellActionItem) {
    this.rootView = rootView;
    this.cellActionItem = cellActionItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false. With true, parent.addView is
    // called on it unconditionally.
    View root = inflater.inflate(R.layout.construct_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructActionItemBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants. A null result breaks to the throw below,
    // carrying the missing id.
    missingId: {
      id = R.id.cell_action_item;
      TYCommonCell cellActionItem = rootView.findViewById(id);
      if (cellActionItem == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a FrameLayout.
      return new ConstructActionItemBinding((FrameLayout) rootView, cellActionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
