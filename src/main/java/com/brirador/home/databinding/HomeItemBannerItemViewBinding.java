/*
 * Gives typed access to the home_item_banner_item_view layout: a LinearLayout root and its banner
 * background ImageView. Both inflate overloads inflate the layout unattached, optionally add it to
 * the parent, and call bind. bind finds the ImageView by ID or throws naming the missing ID.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemBannerItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBannerBg;

  private HomeItemBannerItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeBannerBg) {
    this.rootView = rootView;
    this.ivHomeBannerBg = ivHomeBannerBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root rather than the parent, and
    // the addView below attaches it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_item_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBannerItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the return and reach the shared error path with
    // id set.
    missingId: {
      id = R.id.iv_home_banner_bg;
      ImageView ivHomeBannerBg = (ImageView) rootView.findViewById(id);
      if (ivHomeBannerBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new HomeItemBannerItemViewBinding((LinearLayout) rootView, ivHomeBannerBg);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
