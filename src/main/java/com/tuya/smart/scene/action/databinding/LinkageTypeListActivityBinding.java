/*
 * Binds linkage_type_list_activity, a LinearLayout root holding a RecyclerView and a toolbar.
 * inflate builds the tree and delegates to bind. bind checks rv_linkage_type before toolbar, so
 * callers get both views or an exception.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class LinkageTypeListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.rv_linkage_type; this binding exposes it but sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvLinkageType;

  @NonNull
  public final TYCommonToolbar toolbar;

  private LinkageTypeListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLinkageType, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvLinkageType = rvLinkageType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form of the three-argument inflate with no parent, so the root gets no parent layout
   * parameters and stays detached.
   */
  @NonNull
  public static LinkageTypeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageTypeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linkage_type_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageTypeListActivityBinding bind(@NonNull View rootView) {
    int id;
    // If both IDs are absent, only rv_linkage_type is reported, since the block exits at the first
    // failed check.
    missingId: {
      id = R.id.rv_linkage_type;
      RecyclerView rvLinkageType = rootView.findViewById(id);
      if (rvLinkageType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new LinkageTypeListActivityBinding((LinearLayout) rootView, rvLinkageType, toolbar);
    }
    // A missing toolbar yields "Missing required view with ID: " followed by a name of the form
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
