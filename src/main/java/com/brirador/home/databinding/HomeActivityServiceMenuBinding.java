/*
 * Gives typed access to the views of the home_activity_service_menu layout so callers reach its
 * grid RecyclerView without repeated lookups. Both inflate overloads end in bind. bind finds the
 * RecyclerView by ID under the given root, casts that root to LinearLayout, and keeps both in
 * final fields read through getRoot and rvHomeGridView.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeActivityServiceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeGridView;

  private HomeActivityServiceMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeGridView) {
    this.rootView = rootView;
    this.rvHomeGridView = rvHomeGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, so the layout's own
    // root is returned instead of the parent. The addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_service_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityServiceMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.rv_home_grid_view;
      RecyclerView rvHomeGridView = (RecyclerView) rootView.findViewById(id);
      if (rvHomeGridView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeActivityServiceMenuBinding((LinearLayout) rootView, rvHomeGridView);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
