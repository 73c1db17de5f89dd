/*
 * Holds the seven views of one notice row in home_item_notice_item_view, with the ConstraintLayout
 * root doubling as clNoticeItem. inflate builds the layout without attaching it, attaches it by
 * hand when asked, and delegates to bind. bind fetches homeLinearlayout, homeView, ivCover,
 * tvDescription and tvTitle in that order and stops at the first null. The thrown
 * NullPointerException names that id, so a layout missing several views reports only the earliest
 * in this order.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemNoticeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoticeItem;

  @NonNull
  public final LinearLayout homeLinearlayout;

  @NonNull
  public final View homeView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private HomeItemNoticeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoticeItem, @NonNull LinearLayout homeLinearlayout,
      @NonNull View homeView, @NonNull ImageView ivCover, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNoticeItem = clNoticeItem;
    this.homeLinearlayout = homeLinearlayout;
    this.homeView = homeView;
    this.ivCover = ivCover;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the returned view while parent still provides
    // layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_item_notice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemNoticeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking from this block gives the error path the
    // right resource to name; for example, if ivCover is missing, tv_description and tv_title are
    // never searched.
    missingId: {
      // The root is the notice container itself, so the cast throws ClassCastException if the root
      // is another view type.
      ConstraintLayout clNoticeItem = (ConstraintLayout) rootView;

      id = R.id.home_linearlayout;
      LinearLayout homeLinearlayout = rootView.findViewById(id);
      if (homeLinearlayout == null) {
        break missingId;
      }

      id = R.id.home_view;
      // Declared as plain View, so any view type under home_view is accepted; only a missing id
      // causes a failure.
      View homeView = rootView.findViewById(id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeItemNoticeItemViewBinding((ConstraintLayout) rootView, clNoticeItem,
          homeLinearlayout, homeView, ivCover, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message; it runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
