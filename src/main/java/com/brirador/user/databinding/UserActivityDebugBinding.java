/*
 * Gives typed access to the user_activity_debug layout: a LinearLayout root holding one required
 * FrameLayout, home_fragment. inflate loads the layout without attaching it, adds it to the parent
 * when asked, and passes the root to bind. bind throws NullPointerException with the resource name
 * if home_fragment cannot be found.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.user.R;

public final class UserActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout homeFragment;

  private UserActivityDebugBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout homeFragment) {
    this.rootView = rootView;
    this.homeFragment = homeFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below keeps the return value the layout root rather than the parent. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.user_activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityDebugBinding bind(@NonNull View rootView) {
    int id = R.id.home_fragment;
    FrameLayout homeFragment = (FrameLayout) rootView.findViewById(id);
    if (homeFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new UserActivityDebugBinding((LinearLayout) rootView, homeFragment);
  }
}
