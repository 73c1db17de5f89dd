/*
 * Binds a single recommendation list row whose whole layout is one TYRecommendCardItemView. There
 * are no child views to look up, so bind only checks the root and casts it. Adapters can inflate a
 * row through the inflate overloads and reach the card view through getRoot.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;
import com.tuya.smart.uibizcomponents.recommendCard.TYRecommendCardItemView;

public final class RecommendListItemBinding implements ViewBinding {
  @NonNull
  private final TYRecommendCardItemView rootView;

  private RecommendListItemBinding(@NonNull TYRecommendCardItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TYRecommendCardItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendListItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just "rootView", before
    // the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    return new RecommendListItemBinding((TYRecommendCardItemView) rootView);
  }
}
