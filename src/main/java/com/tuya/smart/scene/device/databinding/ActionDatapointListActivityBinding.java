/*
 * Wraps an inflated view tree with a ConstraintLayout root and keeps direct references to its
 * RecyclerView and TYCommonToolbar, so callers do not repeat findViewById lookups. Both inflate
 * overloads end in bind, which is the one place the children are looked up and checked. The
 * constructor is private, so an instance only comes from these static factories, and every field
 * is set once.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class ActionDatapointListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDatapoint;

  @NonNull
  public final TYCommonToolbar toolbar;

  private ActionDatapointListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDatapoint, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvDatapoint = rvDatapoint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDatapointListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a detached root and must place it in a
    // container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDatapointListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens only below when asked. The
    // parent is still passed so the root's layout parameters are resolved against it, and the
    // returned view is the inflated root either way.
    View root = inflater.inflate(R.layout.action_datapoint_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDatapointListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_datapoint;
      // findViewById searches the whole subtree under rootView, so the list need not be a direct
      // child of the root.
      RecyclerView rvDatapoint = (RecyclerView) rootView.findViewById(id);
      if (rvDatapoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = (TYCommonToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, not with the missing-view error.
      return new ActionDatapointListActivityBinding((ConstraintLayout) rootView, rvDatapoint,
          toolbar);
    }
    // Reaching this line means a break fired, so id names the first view not found. For example,
    // if rv_datapoint is found but toolbar is not, id still holds R.id.toolbar, and that full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
