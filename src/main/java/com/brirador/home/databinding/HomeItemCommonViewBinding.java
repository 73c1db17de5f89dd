/*
 * Gives typed access to the home_item_common_view layout: a LinearLayout root, a RecyclerView and
 * a title TextView. Both inflate overloads pass the unattached root to bind. bind looks up
 * recycler_view and then tv_title, throwing on the first one missing. The root is stored both as
 * rootView for getRoot and as llContainer, so the two refer to the same LinearLayout.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemCommonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private HomeItemCommonViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives its root rather than the parent. The
    // manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_common_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCommonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llContainer is the root itself, taken with no lookup. id is still unset here, but every
      // break below follows an assignment, so the error path always reads a set value.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.recycler_view;
      // Lookup order is recycler_view, then tv_title; if both are missing, only recycler_view is
      // reported.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HomeItemCommonViewBinding((LinearLayout) rootView, llContainer, recyclerView,
          tvTitle);
    }
    // This line is reached only through a break, and it converts the failing ID into its resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
