/*
 * Holds the LinearLayout root of scene_layout_dialog_title_pagertab_colorful together with its
 * TYTabs view. Every inflation passes through bind, which fetches the tabs by R.id.pagertab and
 * throws a NullPointerException carrying the resource name if they are absent.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.TYTabs;

public final class SceneLayoutDialogTitlePagertabColorfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYTabs pagertab;

  private SceneLayoutDialogTitlePagertabColorfulBinding(@NonNull LinearLayout rootView,
      @NonNull TYTabs pagertab) {
    this.rootView = rootView;
    this.pagertab = pagertab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLayoutDialogTitlePagertabColorfulBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into parent LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLayoutDialogTitlePagertabColorfulBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_layout_dialog_title_pagertab_colorful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLayoutDialogTitlePagertabColorfulBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: breaking out skips the return and reaches the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.pagertab;
      TYTabs pagertab = rootView.findViewById(id);
      if (pagertab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new SceneLayoutDialogTitlePagertabColorfulBinding((LinearLayout) rootView, pagertab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
