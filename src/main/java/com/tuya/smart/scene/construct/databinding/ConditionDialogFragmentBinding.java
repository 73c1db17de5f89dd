/*
 * Binds the condition_dialog_fragment layout, which has a FrameLayout root and one RecyclerView,
 * to a typed holder. The one-argument inflate passes a null parent and no attach to the full
 * overload, which inflates and then hands the root to bind. bind either returns a complete holder
 * or throws.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class ConditionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDetailCondition;

  /**
   * Only bind calls this constructor, and only after rvDetailCondition has been found, so the
   * field is always non-null.
   */
  private ConditionDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDetailCondition) {
    this.rootView = rootView;
    this.rvDetailCondition = rvDetailCondition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.condition_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block jumps straight to the throw, with id still naming the view
    // that was missing.
    missingId: {
      id = R.id.rv_detail_condition;
      RecyclerView rvDetailCondition = rootView.findViewById(id);
      if (rvDetailCondition == null) {
        break missingId;
      }

      return new ConditionDialogFragmentBinding((FrameLayout) rootView, rvDetailCondition);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
