/*
 * Binds the recommendation list screen layout, whose LinearLayout root holds two RecyclerViews:
 * one for collected items and one for recommendations. Both inflate overloads route into bind,
 * which finds each list by ID and fails fast if either is absent. The returned binding keeps the
 * root for getRoot and exposes the two lists as final fields.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;

public final class RecommendListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCollectList;

  @NonNull
  public final RecyclerView rvRecommendList;

  private RecommendListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCollectList, @NonNull RecyclerView rvRecommendList) {
    this.rootView = rootView;
    this.rvCollectList = rvCollectList;
    this.rvRecommendList = rvRecommendList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; attachment, if asked
    // for, happens right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, collect list first, so when both are missing only rv_collect_list is
    // reported.
    missingId: {
      id = R.id.rv_collect_list;
      RecyclerView rvCollectList = rootView.findViewById(id);
      if (rvCollectList == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = rootView.findViewById(id);
      if (rvRecommendList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new RecommendListFragmentBinding((LinearLayout) rootView, rvCollectList,
          rvRecommendList);
    }
    // id still holds the ID whose lookup returned null, turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
