/*
 * Binds the section title row of the recommendation list, a layout made of a single TextView. bind
 * checks the root for null and then uses that same TextView both as the root and as the scene
 * title field, so no ID lookup is needed. Both inflate overloads end in bind.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;

public final class RecommendListTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so setting text here changes the root view.
   */
  @NonNull
  public final TextView tvSceneTitle;

  private RecommendListTitleItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvSceneTitle) {
    this.rootView = rootView;
    this.tvSceneTitle = tvSceneTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendListTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendListTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_list_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendListTitleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself; a root that is not a TextView fails this cast with
    // ClassCastException.
    TextView tvSceneTitle = (TextView) rootView;

    return new RecommendListTitleItemBinding((TextView) rootView, tvSceneTitle);
  }
}
