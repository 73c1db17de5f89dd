/*
 * Binds scene_layout_icon_style, a RelativeLayout root holding an ImageView and a
 * SimpleDraweeView, to final fields. bind looks up the two children in order and stops at the
 * first one missing, so if both are absent the exception names iv_style_color_bg.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.construct.R;

public final class SceneLayoutIconStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStyleColorBg;

  @NonNull
  public final SimpleDraweeView ivStyleIcon;

  /**
   * Refers to the same object as rootView; the root itself fills this role rather than a child.
   */
  @NonNull
  public final RelativeLayout rlStyleIconAndColor;

  private SceneLayoutIconStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStyleColorBg, @NonNull SimpleDraweeView ivStyleIcon,
      @NonNull RelativeLayout rlStyleIconAndColor) {
    this.rootView = rootView;
    this.ivStyleColorBg = ivStyleColorBg;
    this.ivStyleIcon = ivStyleIcon;
    this.rlStyleIconAndColor = rlStyleIconAndColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLayoutIconStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLayoutIconStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_layout_icon_style, parent, false);
    // A true attachToParent needs a non-null parent; the view is added after inflation so bind
    // still sees the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLayoutIconStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_style_color_bg;
      ImageView ivStyleColorBg = rootView.findViewById(id);
      if (ivStyleColorBg == null) {
        break missingId;
      }

      // Reached only once the background view was found; reassigning id keeps the error message
      // pointing at the current lookup.
      id = R.id.iv_style_icon;
      SimpleDraweeView ivStyleIcon = rootView.findViewById(id);
      if (ivStyleIcon == null) {
        break missingId;
      }

      // Reuses the root with no lookup, so this view cannot be reported missing; only the cast can
      // fail, with ClassCastException for a non-RelativeLayout root.
      RelativeLayout rlStyleIconAndColor = (RelativeLayout) rootView;

      return new SceneLayoutIconStyleBinding((RelativeLayout) rootView, ivStyleColorBg, ivStyleIcon,
          rlStyleIconAndColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
