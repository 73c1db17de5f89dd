/*
 * Wraps the action_dialog_fragment layout so callers reach its FrameLayout root and its single
 * RecyclerView through typed fields. Both inflate overloads end in bind, which looks the view up
 * once and throws if it is absent.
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

public final class ActionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDetailAction;

  /**
   * This constructor is private and is called only from bind after the lookup succeeds, so
   * rvDetailAction is never null.
   */
  private ActionDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDetailAction) {
    this.rootView = rootView;
    this.rvDetailAction = rvDetailAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take the parent's layout
    // params without adding the view. Adding happens below only on request, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.action_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block. That skips the return and reaches the
    // throw while id still holds the ID that was not found.
    missingId: {
      id = R.id.rv_detail_action;
      RecyclerView rvDetailAction = rootView.findViewById(id);
      if (rvDetailAction == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout. Any other root type makes bind throw
      // ClassCastException.
      return new ActionDialogFragmentBinding((FrameLayout) rootView, rvDetailAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
