/*
 * Holds typed references to the construct_action_fragment layout, which has a LinearLayout root
 * and one RecyclerView. Inflating funnels into bind, which checks that the RecyclerView exists
 * before building the holder. A missing view produces a NullPointerException that names the
 * resource.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class ConstructActionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConstructAction;

  /**
   * Private, so instances come only from bind, and both references are known to be non-null.
   */
  private ConstructActionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConstructAction) {
    this.rootView = rootView;
    this.rvConstructAction = rvConstructAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructActionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as attaching
    // directly, while still returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.construct_action_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructActionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break lands past the return and the code throws with the
    // failing id.
    missingId: {
      id = R.id.rv_construct_action;
      RecyclerView rvConstructAction = rootView.findViewById(id);
      if (rvConstructAction == null) {
        break missingId;
      }

      // The root must actually be a LinearLayout. Otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new ConstructActionFragmentBinding((LinearLayout) rootView, rvConstructAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
