/*
 * View-binding holder for main_activity_main: a CoordinatorLayout root holding a
 * PageNavigationView bottom bar and a ViewPager2. bind finds the bottom bar and the pager by id.
 * clMainView is not looked up; it is the root itself, so clMainView and getRoot() return the same
 * object. A missing child stops binding with a NullPointerException that names its id.
 */
package com.brirador.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brirador.main.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class MainActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PageNavigationView bottomView;

  /**
   * Same instance as rootView, assigned in bind from the root view.
   */
  @NonNull
  public final CoordinatorLayout clMainView;

  @NonNull
  public final ViewPager2 viewPager;

  private MainActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PageNavigationView bottomView, @NonNull CoordinatorLayout clMainView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clMainView = clMainView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root that bind expects; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      PageNavigationView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // The root serves as clMainView, so no lookup or null check is needed, and id keeps the
      // bottom_view value until the next lookup overwrites it.
      CoordinatorLayout clMainView = (CoordinatorLayout) rootView;

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainActivityMainBinding((CoordinatorLayout) rootView, bottomView, clMainView,
          viewPager);
    }
    // id holds whichever lookup failed, bottom_view or view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
