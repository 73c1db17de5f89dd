/*
 * Binds the scene_detail_action_fragment layout and gives typed access to an add IconView, a
 * SwipeMenuRecyclerView, title and empty-state text views, and a divider View under a
 * ConstraintLayout root. inflate produces the views and delegates to bind. bind looks up five IDs
 * in turn and builds the holder only when every one resolves; otherwise it throws a
 * NullPointerException carrying the missing ID's resource name.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.uispecs.component.IconView;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;

public final class SceneDetailActionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconView ivActionAdd;

  @NonNull
  public final SwipeMenuRecyclerView rvSceneDetailAction;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvEmptyAction;

  /**
   * Typed as plain View, so any widget carrying view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private SceneDetailActionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconView ivActionAdd, @NonNull SwipeMenuRecyclerView rvSceneDetailAction,
      @NonNull TextView tvActionTitle, @NonNull TextView tvEmptyAction, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivActionAdd = ivActionAdd;
    this.rvSceneDetailAction = rvSceneDetailAction;
    this.tvActionTitle = tvActionTitle;
    this.tvEmptyAction = tvEmptyAction;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDetailActionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDetailActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the fragment layout's root, not parent;
    // addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.scene_detail_action_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDetailActionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_action_add;
      // findViewById infers the target type from the variable. A widget of another type under this
      // ID throws ClassCastException rather than taking the missing-view path.
      IconView ivActionAdd = rootView.findViewById(id);
      if (ivActionAdd == null) {
        break missingId;
      }

      id = R.id.rv_scene_detail_action;
      SwipeMenuRecyclerView rvSceneDetailAction = rootView.findViewById(id);
      if (rvSceneDetailAction == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_action;
      TextView tvEmptyAction = rootView.findViewById(id);
      if (tvEmptyAction == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Every lookup above succeeded; the root itself must still be a ConstraintLayout or this
      // cast throws.
      return new SceneDetailActionFragmentBinding((ConstraintLayout) rootView, ivActionAdd,
          rvSceneDetailAction, tvActionTitle, tvEmptyAction, viewDivider);
    }
    // id holds the first ID that was not found. For example, a layout without tv_empty_action
    // reports tv_empty_action, and view_divider is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
