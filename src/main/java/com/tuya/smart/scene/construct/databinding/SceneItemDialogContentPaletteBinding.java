/*
 * Binds a palette item made of a RelativeLayout root and two ImageViews. inflate builds the tree
 * and hands it to bind. bind looks up iv_fill, then iv_stroke, and either returns a binding that
 * holds all three views or throws a NullPointerException with the missing view's resource name.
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

import com.tuya.smart.scene.construct.R;

public final class SceneItemDialogContentPaletteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFill;

  @NonNull
  public final ImageView ivStroke;

  private SceneItemDialogContentPaletteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFill, @NonNull ImageView ivStroke) {
    this.rootView = rootView;
    this.ivFill = ivFill;
    this.ivStroke = ivStroke;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneItemDialogContentPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneItemDialogContentPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the item root itself; attaching to a parent is left to the step below.
    View root = inflater.inflate(R.layout.scene_item_dialog_content_palette, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneItemDialogContentPaletteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_fill;
      ImageView ivFill = rootView.findViewById(id);
      if (ivFill == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      ImageView ivStroke = rootView.findViewById(id);
      if (ivStroke == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new SceneItemDialogContentPaletteBinding((RelativeLayout) rootView, ivFill, ivStroke);
    }
    // Reached only after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
