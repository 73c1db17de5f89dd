/*
 * Binds the automation_fragment_content layout: a NestedScrollView root holding three
 * FragmentContainerView slots, for normal automations, recommended automations and the recommend
 * dashboard. bind looks up each slot by id and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource. inflate builds the tree and then hands off to
 * bind.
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

public final class AutomationFragmentContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Container views that host child fragments; each is non-null once bind returns.
   */
  @NonNull
  public final FragmentContainerView fcvNormalAutomationFragment;

  @NonNull
  public final FragmentContainerView fcvRecommendAutomationFragment;

  @NonNull
  public final FragmentContainerView fcvRecommendDashboardFragment;

  /**
   * Same object as the root, exposed under its own field name. bind takes it by cast, not by id
   * lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private AutomationFragmentContentBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fcvNormalAutomationFragment,
      @NonNull FragmentContainerView fcvRecommendAutomationFragment,
      @NonNull FragmentContainerView fcvRecommendDashboardFragment,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.fcvNormalAutomationFragment = fcvNormalAutomationFragment;
    this.fcvRecommendAutomationFragment = fcvRecommendAutomationFragment;
    this.fcvRecommendDashboardFragment = fcvRecommendDashboardFragment;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutomationFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomationFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.automation_fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomationFragmentContentBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when the labelled block is left early it still holds the
    // id that was not found.
    int id;
    missingId: {
      id = R.id.fcv_normal_automation_fragment;
      FragmentContainerView fcvNormalAutomationFragment = rootView.findViewById(id);
      if (fcvNormalAutomationFragment == null) {
        // Example: if only fcv_recommend_dashboard_fragment is absent, the first two lookups
        // succeed, id moves to the dashboard id and the third lookup returns null, so the message
        // names that id. If several are absent, only the first in this order is reported.
        break missingId;
      }

      id = R.id.fcv_recommend_automation_fragment;
      FragmentContainerView fcvRecommendAutomationFragment = rootView.findViewById(id);
      if (fcvRecommendAutomationFragment == null) {
        break missingId;
      }

      id = R.id.fcv_recommend_dashboard_fragment;
      FragmentContainerView fcvRecommendDashboardFragment = rootView.findViewById(id);
      if (fcvRecommendDashboardFragment == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a NestedScrollView throws
      // ClassCastException only once every container has been found.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new AutomationFragmentContentBinding((NestedScrollView) rootView,
          fcvNormalAutomationFragment, fcvRecommendAutomationFragment,
          fcvRecommendDashboardFragment, nestedScrollView);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
