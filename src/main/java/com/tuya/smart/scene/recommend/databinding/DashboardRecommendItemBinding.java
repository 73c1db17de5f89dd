/*
 * Binds the dashboard_recommend_item layout, whose root is a TYSceneRecommendTabView and which
 * exposes no child views. Each inflate path creates the view and passes it to bind, which rejects
 * null and casts the root.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;
import com.tuya.smart.uicomponents.scenerecommendtab.TYSceneRecommendTabView;

public final class DashboardRecommendItemBinding implements ViewBinding {
  @NonNull
  private final TYSceneRecommendTabView rootView;

  private DashboardRecommendItemBinding(@NonNull TYSceneRecommendTabView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TYSceneRecommendTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout params are taken from parent, then adds the
    // view by hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dashboard_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRecommendItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TYSceneRecommendTabView.
    return new DashboardRecommendItemBinding((TYSceneRecommendTabView) rootView);
  }
}
