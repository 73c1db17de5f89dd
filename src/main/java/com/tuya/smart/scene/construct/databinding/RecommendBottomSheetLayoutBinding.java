/*
 * Wraps the recommend_bottom_sheet_layout hierarchy and exposes its drag icon, drag hint text and
 * RecyclerView list. inflate creates the views and hands the root to bind. bind resolves three
 * children by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. The root also serves as clRecommendTemplate, so that field and getRoot return the same
 * object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class RecommendBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendTemplate;

  @NonNull
  public final ImageView ivDragIcon;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final TextView tvDragHint;

  private RecommendBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendTemplate, @NonNull ImageView ivDragIcon,
      @NonNull RecyclerView rvRecommendList, @NonNull TextView tvDragHint) {
    this.rootView = rootView;
    this.clRecommendTemplate = clRecommendTemplate;
    this.ivDragIcon = ivDragIcon;
    this.rvRecommendList = rvRecommendList;
    this.tvDragHint = tvDragHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the sheet's own root; the optional addView below
    // attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.recommend_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as clRecommendTemplate without any lookup. This cast runs before the ID
      // checks, so a root that is not a ConstraintLayout fails with ClassCastException even when a
      // child is also missing.
      ConstraintLayout clRecommendTemplate = (ConstraintLayout) rootView;

      id = R.id.iv_drag_icon;
      ImageView ivDragIcon = rootView.findViewById(id);
      if (ivDragIcon == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = rootView.findViewById(id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.tv_drag_hint;
      TextView tvDragHint = rootView.findViewById(id);
      if (tvDragHint == null) {
        break missingId;
      }

      return new RecommendBottomSheetLayoutBinding((ConstraintLayout) rootView,
          clRecommendTemplate, ivDragIcon, rvRecommendList, tvDragHint);
    }
    // For example, if the icon is present but the list is missing, id was last set to
    // rv_recommend_list, so that name is reported and tv_drag_hint is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
