/*
 * Wraps the scene_log_detail_activity layout, whose FrameLayout root is the only view held, with
 * no child lookups. inflate creates the tree and optionally attaches it, and bind turns the root
 * into a binding after a null check.
 */
package com.tuya.smart.scene.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.record.R;

public final class SceneLogDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SceneLogDetailActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLogDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLogDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_log_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLogDetailActivityBinding bind(@NonNull View rootView) {
    // This bind performs no findViewById call that would otherwise fail on a null root, so the
    // check is made explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the root is not a FrameLayout.
    return new SceneLogDetailActivityBinding((FrameLayout) rootView);
  }
}
