/*
 * Wraps the notice section of home_item_notice_view: a LinearLayout root, a CardView, a
 * RecyclerView and a title. inflate inflates detached, adds the view to the parent when
 * attachToParent is set, and returns bind's result. bind finds cv_notice, rv_home_notice_view and
 * tv_title by id and throws NullPointerException naming the first one absent. llContainer is the
 * root itself, not a separate child.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemNoticeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvNotice;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvHomeNoticeView;

  @NonNull
  public final TextView tvTitle;

  private HomeItemNoticeViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cvNotice,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvHomeNoticeView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvNotice = cvNotice;
    this.llContainer = llContainer;
    this.rvHomeNoticeView = rvHomeNoticeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives layout params without adding a child; addView does
    // the attaching, and it throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_item_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemNoticeViewBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the current id to the error path; for example, if cv_notice is missing, the
    // lookups for the RecyclerView and title are skipped.
    missingId: {
      id = R.id.cv_notice;
      CardView cvNotice = rootView.findViewById(id);
      if (cvNotice == null) {
        break missingId;
      }

      // The root becomes llContainer, so a root that is not a LinearLayout throws
      // ClassCastException here, after the cv_notice lookup has passed.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rv_home_notice_view;
      RecyclerView rvHomeNoticeView = rootView.findViewById(id);
      if (rvHomeNoticeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeItemNoticeViewBinding((LinearLayout) rootView, cvNotice, llContainer,
          rvHomeNoticeView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
