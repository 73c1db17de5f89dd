/*
 * Binds the scene_detail_activity screen, a ConstraintLayout root with a toolbar, a
 * NestedScrollView, two FragmentContainerViews for the action and condition panels, a Flow helper,
 * several text views and a save button. inflate creates the hierarchy and hands its root to bind.
 * bind resolves eleven IDs in a fixed order and builds the holder only if all are present; the
 * first absent one stops the search and is named in a NullPointerException.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.button.TYCommonButton;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class SceneDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonButton btnSave;

  @NonNull
  public final FragmentContainerView fcvDetailAction;

  @NonNull
  public final FragmentContainerView fcvDetailCondition;

  /**
   * Flow is a ConstraintLayout helper; it is looked up by ID like any other child and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Flow flowTip;

  @NonNull
  public final ImageView ivMoreSetting;

  @NonNull
  public final NestedScrollView nsvSceneDetail;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvLocalTip;

  @NonNull
  public final TextView tvSceneName;

  /**
   * Despite the view prefix, the lookup requires a TextView (or subclass) under
   * view_effective_tip_space; any other widget type fails with ClassCastException.
   */
  @NonNull
  public final TextView viewEffectiveTipSpace;

  private SceneDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonButton btnSave, @NonNull FragmentContainerView fcvDetailAction,
      @NonNull FragmentContainerView fcvDetailCondition, @NonNull Flow flowTip,
      @NonNull ImageView ivMoreSetting, @NonNull NestedScrollView nsvSceneDetail,
      @NonNull TYCommonToolbar toolbar, @NonNull TextView tvEffectiveTime,
      @NonNull TextView tvLocalTip, @NonNull TextView tvSceneName,
      @NonNull TextView viewEffectiveTipSpace) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.fcvDetailAction = fcvDetailAction;
    this.fcvDetailCondition = fcvDetailCondition;
    this.flowTip = flowTip;
    this.ivMoreSetting = ivMoreSetting;
    this.nsvSceneDetail = nsvSceneDetail;
    this.toolbar = toolbar;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvLocalTip = tvLocalTip;
    this.tvSceneName = tvSceneName;
    this.viewEffectiveTipSpace = viewEffectiveTipSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the activity layout's own ConstraintLayout; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.scene_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDetailActivityBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so the ID of the failed lookup is still known after the
    // break.
    int id;
    missingId: {
      // The order here decides which ID is reported when several are absent: btn_save is checked
      // first, and view_effective_tip_space is checked last.
      id = R.id.btn_save;
      TYCommonButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fcv_detail_action;
      FragmentContainerView fcvDetailAction = rootView.findViewById(id);
      if (fcvDetailAction == null) {
        break missingId;
      }

      id = R.id.fcv_detail_condition;
      FragmentContainerView fcvDetailCondition = rootView.findViewById(id);
      if (fcvDetailCondition == null) {
        break missingId;
      }

      id = R.id.flow_tip;
      Flow flowTip = rootView.findViewById(id);
      if (flowTip == null) {
        break missingId;
      }

      id = R.id.iv_more_setting;
      ImageView ivMoreSetting = rootView.findViewById(id);
      if (ivMoreSetting == null) {
        break missingId;
      }

      id = R.id.nsv_scene_detail;
      NestedScrollView nsvSceneDetail = rootView.findViewById(id);
      if (nsvSceneDetail == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the effective period screen. findViewById searches only this
      // root's subtree, so the two layouts do not clash.
      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_effective_time;
      TextView tvEffectiveTime = rootView.findViewById(id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tv_local_tip;
      TextView tvLocalTip = rootView.findViewById(id);
      if (tvLocalTip == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.view_effective_tip_space;
      TextView viewEffectiveTipSpace = rootView.findViewById(id);
      if (viewEffectiveTipSpace == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast still requires the root to be a
      // ConstraintLayout.
      return new SceneDetailActivityBinding((ConstraintLayout) rootView, btnSave, fcvDetailAction,
          fcvDetailCondition, flowTip, ivMoreSetting, nsvSceneDetail, toolbar, tvEffectiveTime,
          tvLocalTip, tvSceneName, viewEffectiveTipSpace);
    }
    // For example, if every view but tv_local_tip exists, the loop stops at that ID, and
    // tv_scene_name and view_effective_tip_space are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
