/*
 * Binds the scene_detail_condition_fragment layout and exposes an add IconView, a
 * SwipeMenuRecyclerView of conditions, three TextViews and a divider View under a ConstraintLayout
 * root. inflate creates the views and delegates to bind. bind looks up six IDs in turn and returns
 * a holder only when every one is found; otherwise it throws a NullPointerException naming the
 * missing ID.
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

public final class SceneDetailConditionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconView ivConditionAdd;

  @NonNull
  public final SwipeMenuRecyclerView rvSceneDetailCondition;

  /**
   * Uses the ID tv_action_title, also found in the action fragment layout. Lookups search only
   * this root's subtree, so the shared name does not cause a mix-up.
   */
  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvConditionTip;

  @NonNull
  public final TextView tvEmptyCondition;

  /**
   * Declared as plain View, so any widget with view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private SceneDetailConditionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconView ivConditionAdd, @NonNull SwipeMenuRecyclerView rvSceneDetailCondition,
      @NonNull TextView tvActionTitle, @NonNull TextView tvConditionTip,
      @NonNull TextView tvEmptyCondition, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivConditionAdd = ivConditionAdd;
    this.rvSceneDetailCondition = rvSceneDetailCondition;
    this.tvActionTitle = tvActionTitle;
    this.tvConditionTip = tvConditionTip;
    this.tvEmptyCondition = tvEmptyCondition;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDetailConditionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDetailConditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the returned view is the fragment's own root, which bind casts;
    // parent is used only when attachToParent asks for addView, and it must then be non-null.
    View root = inflater.inflate(R.layout.scene_detail_condition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDetailConditionFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value remains available for the exception
    // message.
    int id;
    missingId: {
      id = R.id.iv_condition_add;
      IconView ivConditionAdd = rootView.findViewById(id);
      if (ivConditionAdd == null) {
        break missingId;
      }

      id = R.id.rv_scene_detail_condition;
      // The assignment fixes the expected type to SwipeMenuRecyclerView; a plain RecyclerView
      // under this ID would throw ClassCastException.
      SwipeMenuRecyclerView rvSceneDetailCondition = rootView.findViewById(id);
      if (rvSceneDetailCondition == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_condition_tip;
      TextView tvConditionTip = rootView.findViewById(id);
      if (tvConditionTip == null) {
        break missingId;
      }

      id = R.id.tv_empty_condition;
      TextView tvEmptyCondition = rootView.findViewById(id);
      if (tvEmptyCondition == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even though all six children were
      // found.
      return new SceneDetailConditionFragmentBinding((ConstraintLayout) rootView, ivConditionAdd,
          rvSceneDetailCondition, tvActionTitle, tvConditionTip, tvEmptyCondition, viewDivider);
    }
    // For example, a layout missing only tv_condition_tip reports that ID, and the later
    // tv_empty_condition and view_divider checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
