/*
 * Binds one row of the validation result list: a RelativeLayout root with an IconView, a
 * ProgressBar and three TextViews. inflate builds the row from its layout and hands it to bind.
 * bind finds each child by id in a fixed order and creates the binding only if none is missing;
 * otherwise it throws a NullPointerException carrying the resource name of the first absent id.
 * Calling the three-argument inflate with a parent and false yields a row sized for that parent
 * without adding it.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.uispecs.component.IconView;

public final class SceneDialogZigbeeValidateResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView ivDevIcon;

  @NonNull
  public final ProgressBar pbSceneExecute;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvSceneStatus;

  @NonNull
  public final TextView tvTaskDescribe;

  private SceneDialogZigbeeValidateResultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IconView ivDevIcon, @NonNull ProgressBar pbSceneExecute,
      @NonNull TextView tvDevName, @NonNull TextView tvSceneStatus,
      @NonNull TextView tvTaskDescribe) {
    this.rootView = rootView;
    this.ivDevIcon = ivDevIcon;
    this.pbSceneExecute = pbSceneExecute;
    this.tvDevName = tvDevName;
    this.tvSceneStatus = tvSceneStatus;
    this.tvTaskDescribe = tvTaskDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDialogZigbeeValidateResultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDialogZigbeeValidateResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row's own root as the return value; attachment, if requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.scene_dialog_zigbee_validate_result_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDialogZigbeeValidateResultItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Children are checked in the order iv_dev_icon, pb_scene_execute, tv_dev_name,
      // tv_scene_status, tv_task_describe, and only the first missing one is named.
      id = R.id.iv_dev_icon;
      IconView ivDevIcon = rootView.findViewById(id);
      if (ivDevIcon == null) {
        break missingId;
      }

      id = R.id.pb_scene_execute;
      ProgressBar pbSceneExecute = rootView.findViewById(id);
      if (pbSceneExecute == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = rootView.findViewById(id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_scene_status;
      TextView tvSceneStatus = rootView.findViewById(id);
      if (tvSceneStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_describe;
      TextView tvTaskDescribe = rootView.findViewById(id);
      if (tvTaskDescribe == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new SceneDialogZigbeeValidateResultItemBinding((RelativeLayout) rootView, ivDevIcon,
          pbSceneExecute, tvDevName, tvSceneStatus, tvTaskDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
