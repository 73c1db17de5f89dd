/*
 * Inflates or wraps the scene_detail_item layout and keeps its ConstraintLayout root and one
 * TYCommonCell. The inflate overloads create the views and pass the root to bind. bind finds the
 * cell by ID and returns the holder, or throws a NullPointerException naming the missing ID.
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

public final class SceneDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellSceneDetail;

  private SceneDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellSceneDetail) {
    this.rootView = rootView;
    this.cellSceneDetail = cellSceneDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself rather than parent; attachToParent
    // set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.scene_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_scene_detail;
      TYCommonCell cellSceneDetail = rootView.findViewById(id);
      if (cellSceneDetail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new SceneDetailItemBinding((ConstraintLayout) rootView, cellSceneDetail);
    }
    // id still holds cell_scene_detail, the only ID checked, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
