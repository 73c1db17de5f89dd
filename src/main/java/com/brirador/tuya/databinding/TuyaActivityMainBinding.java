/*
 * Binds the tuya_activity_main layout: a LinearLayout root holding a PageNavigationView, a
 * ViewPager2 and a TitleBar. inflate builds the tree and hands it to bind, which looks up the
 * three children in a fixed order and stops at the first one missing. The root itself doubles as
 * clMainView, so getRoot() and clMainView return the same object.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.brirador.tuya.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class TuyaActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageNavigationView bottomView;

  /**
   * Same object as rootView; bind fills it from the root cast and not from an id lookup.
   */
  @NonNull
  public final LinearLayout clMainView;

  @NonNull
  public final ViewPager2 cvContentView;

  @NonNull
  public final TitleBar tbMainTitle;

  private TuyaActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull PageNavigationView bottomView, @NonNull LinearLayout clMainView,
      @NonNull ViewPager2 cvContentView, @NonNull TitleBar tbMainTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clMainView = clMainView;
    this.cvContentView = cvContentView;
    this.tbMainTitle = tbMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; when attaching, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.tuya_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is bottom_view, cv_content_view, tb_main_title; if bottom_view is found but
      // cv_content_view is not, id still holds R.id.cv_content_view at the break, the message
      // names that view, and tb_main_title is never searched.
      id = R.id.bottom_view;
      PageNavigationView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so a ClassCastException at this point means the layout
      // root is not a LinearLayout.
      LinearLayout clMainView = (LinearLayout) rootView;

      id = R.id.cv_content_view;
      ViewPager2 cvContentView = rootView.findViewById(id);
      if (cvContentView == null) {
        break missingId;
      }

      id = R.id.tb_main_title;
      TitleBar tbMainTitle = rootView.findViewById(id);
      if (tbMainTitle == null) {
        break missingId;
      }

      return new TuyaActivityMainBinding((LinearLayout) rootView, bottomView, clMainView,
          cvContentView, tbMainTitle);
    }
    // Resolves the id set by the last attempted lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
