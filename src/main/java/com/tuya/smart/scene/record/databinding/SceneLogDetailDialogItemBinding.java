/*
 * Binds the scene_log_detail_dialog_item layout: a LinearLayout root containing a TYCommonCell
 * exposed as cellLog. Callers get a binding through inflate, which creates the tree and delegates
 * to bind, or call bind directly on an existing row view. Either way a missing cell raises an
 * exception rather than leaving the field null.
 */
package com.tuya.smart.scene.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.record.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class SceneLogDetailDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYCommonCell cellLog;

  private SceneLogDetailDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TYCommonCell cellLog) {
    this.rootView = rootView;
    this.cellLog = cellLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLogDetailDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLogDetailDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, list, true) inflates with list's layout params, adds the row to
    // list, and binds the row itself.
    View root = inflater.inflate(R.layout.scene_log_detail_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLogDetailDialogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cell_log;
      TYCommonCell cellLog = rootView.findViewById(id);
      if (cellLog == null) {
        break missingId;
      }

      return new SceneLogDetailDialogItemBinding((LinearLayout) rootView, cellLog);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
