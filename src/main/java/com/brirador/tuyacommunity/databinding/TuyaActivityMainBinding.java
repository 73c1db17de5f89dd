/*
 * Typed view handles for the tuya_activity_main layout: a LinearLayout root holding a bottom
 * PageNavigationView, a ViewPager2 content area and a TitleBar. inflate passes the new root to
 * bind, which finds the children by id. bind throws NullPointerException naming the first missing
 * child and otherwise builds the holder.
 */
package com.brirador.tuyacommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.brirador.tuyacommunity.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class TuyaActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageNavigationView bottomView;

  /**
   * Always the same object as the root view, not a separate child.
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
    // Attachment is done by hand after inflation; with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.tuya_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      PageNavigationView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, so this step can never break and id is left
      // unchanged.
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
    // id holds whichever of bottom_view, cv_content_view or tb_main_title was looked up last,
    // which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
