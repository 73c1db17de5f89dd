/*
 * Binds the message layout: a LinearLayout root, which is also used as clContentView, plus a
 * TabLayout and a ViewPager found by id. inflate inflates the layout unattached, adds it to the
 * parent if asked, and calls bind. bind also works on a view that is already inflated, and it
 * throws if either child is missing.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brirador.home.R;

public final class HomeActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root object itself, so this field and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout clContentView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpHomeContent;

  private HomeActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContentView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager vpHomeContent) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.tabLayout = tabLayout;
    this.vpHomeContent = vpHomeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView below fails on a null
    // reference.
    View root = inflater.inflate(R.layout.home_activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before either child
      // lookup.
      LinearLayout clContentView = (LinearLayout) rootView;

      // tab_layout is checked before vp_home_content, so when both are absent the error names only
      // tab_layout.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_home_content;
      ViewPager vpHomeContent = rootView.findViewById(id);
      if (vpHomeContent == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new HomeActivityMessageBinding((LinearLayout) rootView, clContentView, tabLayout,
          vpHomeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
