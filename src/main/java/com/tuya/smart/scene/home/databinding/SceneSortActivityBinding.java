/*
 * Binds the scene_sort_activity layout, a ConstraintLayout root with a RecyclerView list, a
 * TYCommonToolbar and an empty-state TextView. inflate produces the tree, and bind finds the three
 * children by ID, throwing a NullPointerException that names the first absent one.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class SceneSortActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSortList;

  /**
   * Found under the plain ID toolbar, so whichever view carries that ID inside the root is the one
   * bound.
   */
  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvSceneEmpty;

  private SceneSortActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSortList, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvSceneEmpty) {
    this.rootView = rootView;
    this.rvSortList = rvSortList;
    this.toolbar = toolbar;
    this.tvSceneEmpty = tvSceneEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneSortActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneSortActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root, then attaches manually.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.scene_sort_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneSortActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks fixes which ID is reported: with both toolbar and tv_scene_empty
    // missing, the message names toolbar.
    missingId: {
      id = R.id.rv_sort_list;
      RecyclerView rvSortList = rootView.findViewById(id);
      if (rvSortList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_scene_empty;
      TextView tvSceneEmpty = rootView.findViewById(id);
      if (tvSceneEmpty == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if it is of another type.
      return new SceneSortActivityBinding((ConstraintLayout) rootView, rvSortList, toolbar,
          tvSceneEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
