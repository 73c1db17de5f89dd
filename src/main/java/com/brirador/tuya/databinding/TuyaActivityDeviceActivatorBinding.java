/*
 * Wraps the inflated tuya_activity_device_activator layout, whose root must be a ConstraintLayout,
 * and exposes that root with no child views. Both inflate overloads end in bind, which rejects a
 * null root and casts it.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuya.R;

public final class TuyaActivityDeviceActivatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TuyaActivityDeviceActivatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaActivityDeviceActivatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaActivityDeviceActivatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root and not the parent; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.tuya_activity_device_activator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaActivityDeviceActivatorBinding bind(@NonNull View rootView) {
    // Explicit check despite the @NonNull annotation, since that annotation is not enforced at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new TuyaActivityDeviceActivatorBinding((ConstraintLayout) rootView);
  }
}
