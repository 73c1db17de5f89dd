/*
 * View-binding holder for main_activity_splash: a RelativeLayout root with a CountdownView, a
 * splash ImageView, a wrapper LinearLayout and an ad-tip TextView. inflate creates the layout,
 * optionally adds it to the parent, then calls bind. bind checks the four children in a fixed
 * order and stops at the first one that is absent, raising a NullPointerException with its
 * resource name. Only when all four are present does it cast the root and build the holder.
 */
package com.brirador.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.CountdownView;
import com.brirador.main.R;

public final class MainActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountdownView cvCountdown;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final LinearLayout llWrapper;

  @NonNull
  public final TextView tvAdTip;

  private MainActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView cvCountdown, @NonNull ImageView ivSplash,
      @NonNull LinearLayout llWrapper, @NonNull TextView tvAdTip) {
    this.rootView = rootView;
    this.cvCountdown = cvCountdown;
    this.ivSplash = ivSplash;
    this.llWrapper = llWrapper;
    this.tvAdTip = tvAdTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.main_activity_splash, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cv_countdown, iv_splash, ll_wrapper, tv_ad_tip; if both iv_splash
    // and tv_ad_tip are missing, the break at iv_splash fires first and the message names only
    // that id.
    missingId: {
      id = R.id.cv_countdown;
      CountdownView cvCountdown = rootView.findViewById(id);
      if (cvCountdown == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.ll_wrapper;
      LinearLayout llWrapper = rootView.findViewById(id);
      if (llWrapper == null) {
        break missingId;
      }

      id = R.id.tv_ad_tip;
      TextView tvAdTip = rootView.findViewById(id);
      if (tvAdTip == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new MainActivitySplashBinding((RelativeLayout) rootView, cvCountdown, ivSplash,
          llWrapper, tvAdTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
