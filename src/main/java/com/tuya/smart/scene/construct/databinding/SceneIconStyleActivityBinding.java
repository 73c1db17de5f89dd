/*
 * Wraps a layout whose ConstraintLayout root is the only view exposed. No children are looked up,
 * so bind cannot fail on a missing child. inflate creates the tree from the layout resource and
 * passes its root to bind.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class SceneIconStyleActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SceneIconStyleActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneIconStyleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneIconStyleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root even when a parent is given.
    View root = inflater.inflate(R.layout.scene_icon_style_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneIconStyleActivityBinding bind(@NonNull View rootView) {
    // A null root is reported by the literal parameter name, not by a resource name as in the
    // other bindings' lookup failures.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SceneIconStyleActivityBinding((ConstraintLayout) rootView);
  }
}
