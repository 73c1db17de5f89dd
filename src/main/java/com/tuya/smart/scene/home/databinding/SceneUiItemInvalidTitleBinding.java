/*
 * Inflates or binds the invalid-scene title item, whose root ConstraintLayout is exposed both as
 * rootView and as content, plus the one required TextView tvTip. inflate delegates to bind, which
 * throws a NullPointerException naming tv_tip when that child is absent.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class SceneUiItemInvalidTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout content;

  public final TextView tvTip;

  private SceneUiItemInvalidTitleBinding(ConstraintLayout rootView,
      ConstraintLayout content, TextView tvTip) {
    this.rootView = rootView;
    this.content = content;
    this.tvTip = tvTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SceneUiItemInvalidTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SceneUiItemInvalidTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true the view is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scene_ui_item_invalid_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SceneUiItemInvalidTitleBinding bind(View rootView) {
    int id;
    missingId: {
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new SceneUiItemInvalidTitleBinding((ConstraintLayout) rootView, content, tvTip);
    }
    // Reached only when the tv_tip lookup breaks out; getResourceName turns the int ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
