/*
 * Binds the debug layout, whose LinearLayout root holds one FrameLayout with the id home_fragment.
 * inflate creates the view unattached, adds it to the parent if asked, and passes it to bind. bind
 * throws if that child cannot be found.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout homeFragment;

  private HomeActivityDebugBinding(@NonNull LinearLayout rootView,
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
  public static HomeActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; adding the view after inflating keeps
    // the layout root as the bound view.
    View root = inflater.inflate(R.layout.home_activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      FrameLayout homeFragment = rootView.findViewById(R.id.home_fragment);
      if (homeFragment == null) {
        // id is assigned only on the failing branch. Every break path still sets it first, which
        // Java's definite-assignment rule requires for the read after the block.
        id = R.id.home_fragment;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeActivityDebugBinding((LinearLayout) rootView, homeFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
