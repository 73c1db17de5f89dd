/*
 * Binds the scene_logs_activity layout, a LinearLayout root with four required children: a
 * SwipeRefreshLayout, a RecyclerView, a TYCommonToolbar and a TextView. inflate builds and
 * optionally attaches the tree. bind then resolves every child by id in a fixed order and builds
 * the binding only once all four are found. The fields are public and final, so callers reach the
 * views directly and the set of views never changes after binding.
 */
package com.tuya.smart.scene.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.record.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class SceneLogsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshMessage;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvMessageNone;

  private SceneLogsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshMessage, @NonNull RecyclerView rvMessage,
      @NonNull TYCommonToolbar toolbar, @NonNull TextView tvMessageNone) {
    this.rootView = rootView;
    this.refreshMessage = refreshMessage;
    this.rvMessage = rvMessage;
    this.toolbar = toolbar;
    this.tvMessageNone = tvMessageNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLogsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLogsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind gets the layout root;
    // attaching then happens explicitly when requested.
    View root = inflater.inflate(R.layout.scene_logs_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLogsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refresh_message;
      // findViewById searches the root and its descendants, so each child may sit at any depth,
      // not only directly under the LinearLayout.
      SwipeRefreshLayout refreshMessage = rootView.findViewById(id);
      if (refreshMessage == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message_none;
      TextView tvMessageNone = rootView.findViewById(id);
      if (tvMessageNone == null) {
        break missingId;
      }

      return new SceneLogsActivityBinding((LinearLayout) rootView, refreshMessage, rvMessage,
          toolbar, tvMessageNone);
    }
    // Reached only via break; id still holds whichever lookup failed, for example tv_message_none
    // when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
