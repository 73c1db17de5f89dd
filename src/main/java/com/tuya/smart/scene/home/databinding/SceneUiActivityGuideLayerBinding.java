/*
 * Inflates or binds the guide-layer layout and exposes its root ConstraintLayout and three
 * required child views as final fields. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order and throws on the first one that is absent, so a returned binding
 * never holds a null view.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.uispecs.component.ScrollViewPager;

public final class SceneUiActivityGuideLayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child by ID.
   */
  public final ConstraintLayout clStatusLightView;

  public final ImageView ivActionButton;

  public final LinearLayout llCircleGuide;

  public final ScrollViewPager svpContent;

  private SceneUiActivityGuideLayerBinding(ConstraintLayout rootView,
      ConstraintLayout clStatusLightView, ImageView ivActionButton,
      LinearLayout llCircleGuide, ScrollViewPager svpContent) {
    this.rootView = rootView;
    this.clStatusLightView = clStatusLightView;
    this.ivActionButton = ivActionButton;
    this.llCircleGuide = llCircleGuide;
    this.svpContent = svpContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SceneUiActivityGuideLayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SceneUiActivityGuideLayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params and the add is done below.
    // With a null parent, as the one-argument overload passes, attachToParent must stay false or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.scene_ui_activity_guide_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SceneUiActivityGuideLayerBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the ID that was
    // not found, so the message below can name it.
    missingId: {
      // This cast has no lookup or null check, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clStatusLightView = (ConstraintLayout) rootView;

      id = R.id.iv_action_button;
      ImageView ivActionButton = rootView.findViewById(id);
      if (ivActionButton == null) {
        break missingId;
      }

      id = R.id.ll_circle_guide;
      LinearLayout llCircleGuide = rootView.findViewById(id);
      if (llCircleGuide == null) {
        break missingId;
      }

      id = R.id.svp_content;
      ScrollViewPager svpContent = rootView.findViewById(id);
      if (svpContent == null) {
        break missingId;
      }

      return new SceneUiActivityGuideLayerBinding((ConstraintLayout) rootView, clStatusLightView,
          ivActionButton, llCircleGuide, svpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
