/*
 * Binds the execute_result_fragment layout: a ConstraintLayout with a results list, a scene-name
 * text, an OK text and a divider. bind takes the content container by casting the root, then finds
 * the four children by id in order and throws a NullPointerException naming the first one that is
 * absent. inflate creates the tree, optionally attaches it, and then defers to bind.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class ExecuteResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; there is no separate content view to look up.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvExecuteResult;

  @NonNull
  public final TextView tvExecuteOk;

  @NonNull
  public final TextView tvExecuteSceneName;

  /**
   * Typed as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View viewDivider;

  private ExecuteResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvExecuteResult,
      @NonNull TextView tvExecuteOk, @NonNull TextView tvExecuteSceneName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rvExecuteResult = rvExecuteResult;
    this.tvExecuteOk = tvExecuteOk;
    this.tvExecuteSceneName = tvExecuteSceneName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExecuteResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExecuteResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.execute_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExecuteResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is searched.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.rv_execute_result;
      RecyclerView rvExecuteResult = rootView.findViewById(id);
      if (rvExecuteResult == null) {
        break missingId;
      }

      id = R.id.tv_execute_ok;
      TextView tvExecuteOk = rootView.findViewById(id);
      if (tvExecuteOk == null) {
        break missingId;
      }

      id = R.id.tv_execute_scene_name;
      TextView tvExecuteSceneName = rootView.findViewById(id);
      if (tvExecuteSceneName == null) {
        break missingId;
      }

      // Example: if only view_divider is absent, the three lookups before it succeed, id ends on
      // view_divider and the message names it.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clContent.
      return new ExecuteResultFragmentBinding((ConstraintLayout) rootView, clContent,
          rvExecuteResult, tvExecuteOk, tvExecuteSceneName, viewDivider);
    }
    // Reached only by break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
