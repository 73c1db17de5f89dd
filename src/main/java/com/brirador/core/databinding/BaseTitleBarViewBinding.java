/*
 * Gives typed access to the views of the base_title_bar_view layout. The inflate methods build the
 * view tree and hand its root to bind. bind looks up every child by ID in a fixed order, then
 * either returns a binding whose fields all hold views or throws naming the first absent ID.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

/**
 * 标题布局
 */
public final class BaseTitleBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView vidBackIv;

  /**
   * Not found by ID: bind assigns the root view itself here, so vidCl and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vidCl;

  @NonNull
  public final ConstraintLayout vidLeftCl;

  @NonNull
  public final LinearLayout vidRightLl;

  @NonNull
  public final AppCompatTextView vidRightTv;

  @NonNull
  public final LinearLayout vidTitleLl;

  @NonNull
  public final AppCompatTextView vidTitleTv;

  private BaseTitleBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView vidBackIv, @NonNull ConstraintLayout vidCl,
      @NonNull ConstraintLayout vidLeftCl, @NonNull LinearLayout vidRightLl,
      @NonNull AppCompatTextView vidRightTv, @NonNull LinearLayout vidTitleLl,
      @NonNull AppCompatTextView vidTitleTv) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.vidBackIv = vidBackIv;
    this.vidCl = vidCl;
    this.vidLeftCl = vidLeftCl;
    this.vidRightLl = vidRightLl;
    this.vidRightTv = vidRightTv;
    this.vidTitleLl = vidTitleLl;
    this.vidTitleTv = vidTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the attach itself is left to the check below.
    View root = inflater.inflate(R.layout.base_title_bar_view, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id before searching, so a break leaves id holding the first
    // missing child in this order; if vid_left_cl were absent, the message would name it and the
    // later lookups would not run.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.vid_back_iv;
      AppCompatImageView vidBackIv = rootView.findViewById(id);
      if (vidBackIv == null) {
        break missingId;
      }

      // This cast runs before the vid_left_cl lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even if children further on are missing.
      ConstraintLayout vidCl = (ConstraintLayout) rootView;

      id = R.id.vid_left_cl;
      ConstraintLayout vidLeftCl = rootView.findViewById(id);
      if (vidLeftCl == null) {
        break missingId;
      }

      id = R.id.vid_right_ll;
      LinearLayout vidRightLl = rootView.findViewById(id);
      if (vidRightLl == null) {
        break missingId;
      }

      id = R.id.vid_right_tv;
      AppCompatTextView vidRightTv = rootView.findViewById(id);
      if (vidRightTv == null) {
        break missingId;
      }

      id = R.id.vid_title_ll;
      LinearLayout vidTitleLl = rootView.findViewById(id);
      if (vidTitleLl == null) {
        break missingId;
      }

      id = R.id.vid_title_tv;
      AppCompatTextView vidTitleTv = rootView.findViewById(id);
      if (vidTitleTv == null) {
        break missingId;
      }

      return new BaseTitleBarViewBinding((ConstraintLayout) rootView, guideline, guideline2,
          vidBackIv, vidCl, vidLeftCl, vidRightLl, vidRightTv, vidTitleLl, vidTitleTv);
    }
    // getResourceName gives the full package:id/entry form of the ID left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
