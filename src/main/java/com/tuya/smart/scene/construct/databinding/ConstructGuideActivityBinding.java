/*
 * Binds the construct_guide_activity layout, which has a CoordinatorLayout root. Two of its
 * children are included layouts that are wrapped in their own binding classes rather than exposed
 * as plain views. bind finds each included root, then immediately binds it through that class's
 * bind, which runs its own lookups. A failure inside a nested bind throws out of this method
 * before the later IDs are checked. The third child, view_grey_layer, is kept as a plain View.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class ConstructGuideActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstructGuideLayoutBinding layoutGuide;

  @NonNull
  public final RecommendBottomSheetLayoutBinding layoutTemplate;

  @NonNull
  public final View viewGreyLayer;

  /**
   * Only bind constructs this holder, after both nested bindings were built and viewGreyLayer was
   * found.
   */
  private ConstructGuideActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstructGuideLayoutBinding layoutGuide,
      @NonNull RecommendBottomSheetLayoutBinding layoutTemplate, @NonNull View viewGreyLayer) {
    this.rootView = rootView;
    this.layoutGuide = layoutGuide;
    this.layoutTemplate = layoutTemplate;
    this.viewGreyLayer = viewGreyLayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.construct_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructGuideActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_guide is the ID of the included layout's root view inside this layout.
      id = R.id.layout_guide;
      View layoutGuide = rootView.findViewById(id);
      if (layoutGuide == null) {
        break missingId;
      }
      // ConstructGuideLayoutBinding.bind requires this included root to be a ConstraintLayout
      // containing all eight of its views. Otherwise it throws its own exception naming the inner
      // ID.
      ConstructGuideLayoutBinding binding_layoutGuide = ConstructGuideLayoutBinding.bind(layoutGuide);

      id = R.id.layout_template;
      View layoutTemplate = rootView.findViewById(id);
      if (layoutTemplate == null) {
        break missingId;
      }
      // The nested bind runs only after layout_template was found here. Any exception it throws
      // passes straight through this method.
      RecommendBottomSheetLayoutBinding binding_layoutTemplate = RecommendBottomSheetLayoutBinding.bind(layoutTemplate);

      // This lookup is reached only if both nested bindings succeeded.
      id = R.id.view_grey_layer;
      View viewGreyLayer = rootView.findViewById(id);
      if (viewGreyLayer == null) {
        break missingId;
      }

      return new ConstructGuideActivityBinding((CoordinatorLayout) rootView, binding_layoutGuide,
          binding_layoutTemplate, viewGreyLayer);
    }
    // Reached only when one of the three top-level lookups returns null. Errors from nested binds
    // never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
