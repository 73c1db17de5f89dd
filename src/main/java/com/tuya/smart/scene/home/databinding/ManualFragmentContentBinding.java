/*
 * Binds manual_fragment_content: a NestedScrollView root, also exposed as nestedScrollView, that
 * holds two FragmentContainerViews found by id. inflate passes the inflated root to bind. bind
 * resolves fcv_normal_manual_fragment and then fcv_recommend_manual_fragment, and throws naming
 * whichever is missing first.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class ManualFragmentContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView fcvNormalManualFragment;

  @NonNull
  public final FragmentContainerView fcvRecommendManualFragment;

  /**
   * Set by bind to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private ManualFragmentContentBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fcvNormalManualFragment,
      @NonNull FragmentContainerView fcvRecommendManualFragment,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.fcvNormalManualFragment = fcvNormalManualFragment;
    this.fcvRecommendManualFragment = fcvRecommendManualFragment;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind; when attachToParent is
    // true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.manual_fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualFragmentContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // If fcv_normal_manual_fragment is present but fcv_recommend_manual_fragment is not, the
      // second break leaves id at the recommend id, and that name appears in the message.
      id = R.id.fcv_normal_manual_fragment;
      FragmentContainerView fcvNormalManualFragment = rootView.findViewById(id);
      if (fcvNormalManualFragment == null) {
        break missingId;
      }

      id = R.id.fcv_recommend_manual_fragment;
      FragmentContainerView fcvRecommendManualFragment = rootView.findViewById(id);
      if (fcvRecommendManualFragment == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing; the cast requires the
      // root to be a NestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new ManualFragmentContentBinding((NestedScrollView) rootView,
          fcvNormalManualFragment, fcvRecommendManualFragment, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
