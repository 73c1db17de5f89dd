/*
 * Gives typed access to the construct_guide_layout views under a ConstraintLayout root. Those
 * views are a Guideline, two ImageViews, a TYCommonToolbar, three TextViews and a ViewPager2.
 * ConstructGuideActivityBinding also calls bind here on the root of its included layout_guide. In
 * that case bind works on a view that is already inflated, and inflate is not involved. bind
 * checks all eight IDs in order and builds the holder only if every one resolves.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class ConstructGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivProgressIconLeft;

  @NonNull
  public final ImageView ivProgressIconRight;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvConditionDesc;

  @NonNull
  public final TextView tvSetAction;

  @NonNull
  public final TextView tvSetCondition;

  @NonNull
  public final ViewPager2 vpConstructGuide;

  /**
   * Private, so the only instances come from bind, after all eight lookups succeeded. None of the
   * fields can be null.
   */
  private ConstructGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivProgressIconLeft,
      @NonNull ImageView ivProgressIconRight, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvConditionDesc, @NonNull TextView tvSetAction,
      @NonNull TextView tvSetCondition, @NonNull ViewPager2 vpConstructGuide) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivProgressIconLeft = ivProgressIconLeft;
    this.ivProgressIconRight = ivProgressIconRight;
    this.toolbar = toolbar;
    this.tvConditionDesc = tvConditionDesc;
    this.tvSetAction = tvSetAction;
    this.tvSetCondition = tvSetCondition;
    this.vpConstructGuide = vpConstructGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding the view to it happens below when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.construct_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each findViewById. The break on the first null result carries that id down
    // to the throw, so later views are never looked up.
    missingId: {
      // The Guideline is looked up and stored like the other views, so its absence fails bind just
      // as a missing visible view would.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon_left;
      ImageView ivProgressIconLeft = rootView.findViewById(id);
      if (ivProgressIconLeft == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon_right;
      ImageView ivProgressIconRight = rootView.findViewById(id);
      if (ivProgressIconRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Order decides which ID is reported. For example, if both tv_condition_desc and
      // vp_construct_guide are missing, the message names tv_condition_desc.
      id = R.id.tv_condition_desc;
      TextView tvConditionDesc = rootView.findViewById(id);
      if (tvConditionDesc == null) {
        break missingId;
      }

      id = R.id.tv_set_action;
      TextView tvSetAction = rootView.findViewById(id);
      if (tvSetAction == null) {
        break missingId;
      }

      id = R.id.tv_set_condition;
      TextView tvSetCondition = rootView.findViewById(id);
      if (tvSetCondition == null) {
        break missingId;
      }

      // The ViewPager2 is the last required view. If it resolves, every earlier lookup has already
      // passed.
      id = R.id.vp_construct_guide;
      ViewPager2 vpConstructGuide = rootView.findViewById(id);
      if (vpConstructGuide == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. This holds both for this layout's own root and for
      // the included root passed in from ConstructGuideActivityBinding.
      return new ConstructGuideLayoutBinding((ConstraintLayout) rootView, guideline,
          ivProgressIconLeft, ivProgressIconRight, toolbar, tvConditionDesc, tvSetAction,
          tvSetCondition, vpConstructGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
