/*
 * Binds the construct_condition_fragment layout, which has a LinearLayout root and two
 * RecyclerViews, to one typed holder. bind looks up rv_construct_condition first, then
 * rv_ext_construct_condition. The first lookup that fails ends the search and its ID goes into the
 * exception, so if both are missing only rv_construct_condition is reported. inflate only inflates
 * and optionally attaches before delegating to bind.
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

public final class ConstructConditionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConstructCondition;

  @NonNull
  public final RecyclerView rvExtConstructCondition;

  /**
   * Called only from bind once both lookups have succeeded, so neither RecyclerView field can be
   * null.
   */
  private ConstructConditionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConstructCondition,
      @NonNull RecyclerView rvExtConstructCondition) {
    this.rootView = rootView;
    this.rvConstructCondition = rvConstructCondition;
    this.rvExtConstructCondition = rvExtConstructCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructConditionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructConditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. That is why a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.construct_condition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructConditionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break reaches the throw it names the most
    // recent view that came back null.
    missingId: {
      id = R.id.rv_construct_condition;
      RecyclerView rvConstructCondition = rootView.findViewById(id);
      if (rvConstructCondition == null) {
        break missingId;
      }

      // This second lookup runs only when the first view was found.
      id = R.id.rv_ext_construct_condition;
      RecyclerView rvExtConstructCondition = rootView.findViewById(id);
      if (rvExtConstructCondition == null) {
        break missingId;
      }

      return new ConstructConditionFragmentBinding((LinearLayout) rootView,
          rvConstructCondition, rvExtConstructCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
