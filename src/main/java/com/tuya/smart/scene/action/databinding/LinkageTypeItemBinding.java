/*
 * Wraps the linkage_type_item layout, a ConstraintLayout root holding one TYCommonCell; inflate
 * creates the tree and bind verifies the cell before building the binding.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class LinkageTypeItemBinding implements ViewBinding {
  /**
   * Root as given to bind; the cast there throws ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view bound, and non-null in a constructed binding.
   */
  @NonNull
  public final TYCommonCell cellLinkageType;

  private LinkageTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellLinkageType) {
    this.rootView = rootView;
    this.cellLinkageType = cellLinkageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached; when attachToParent is true the root is added to parent
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static LinkageTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linkage_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit, and a missing cell_linkage_type yields an
    // exception naming that ID.
    missingId: {
      id = R.id.cell_linkage_type;
      TYCommonCell cellLinkageType = rootView.findViewById(id);
      if (cellLinkageType == null) {
        break missingId;
      }

      return new LinkageTypeItemBinding((ConstraintLayout) rootView, cellLinkageType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
