/*
 * Binds the Zigbee validation result dialog, whose RelativeLayout root holds a title row, a
 * RecyclerView of scene tasks, four TextViews and three plain divider Views. inflate turns the
 * layout resource into a view tree and forwards it to bind. bind looks up each child by id in a
 * fixed order, reuses the root for the content field and builds the binding only when every lookup
 * succeeds. A failed lookup ends the labeled block with id holding that child's id, which goes
 * into the NullPointerException message.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class SceneDialogZigbeeValidateResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Refers to the same object as getRoot(), so changes made through either one affect a single
   * view.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvSceneTask;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvValidate;

  @NonNull
  public final View vLineVertical;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  private SceneDialogZigbeeValidateResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvSceneTask, @NonNull TextView tvKnown, @NonNull TextView tvRetry,
      @NonNull TextView tvSceneName, @NonNull TextView tvValidate, @NonNull View vLineVertical,
      @NonNull View viewDivider, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.rvSceneTask = rvSceneTask;
    this.tvKnown = tvKnown;
    this.tvRetry = tvRetry;
    this.tvSceneName = tvSceneName;
    this.tvValidate = tvValidate;
    this.vLineVertical = vLineVertical;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDialogZigbeeValidateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDialogZigbeeValidateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when a parent is given, its layout
    // parameters are still applied.
    View root = inflater.inflate(R.layout.scene_dialog_zigbee_validate_result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDialogZigbeeValidateResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with both ll_title and tv_retry absent,
      // the message names ll_title.
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rv_scene_task;
      RecyclerView rvSceneTask = rootView.findViewById(id);
      if (rvSceneTask == null) {
        break missingId;
      }

      id = R.id.tv_known;
      TextView tvKnown = rootView.findViewById(id);
      if (tvKnown == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_validate;
      TextView tvValidate = rootView.findViewById(id);
      if (tvValidate == null) {
        break missingId;
      }

      id = R.id.v_line_vertical;
      View vLineVertical = rootView.findViewById(id);
      if (vLineVertical == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The first and third arguments are both rootView cast to RelativeLayout; a root of another
      // type fails with ClassCastException.
      return new SceneDialogZigbeeValidateResultBinding((RelativeLayout) rootView, llTitle,
          rlContent, rvSceneTask, tvKnown, tvRetry, tvSceneName, tvValidate, vLineVertical,
          viewDivider, viewDivider1);
    }
    // getResourceName yields the full package:type/entry form, such as package:id/tv_retry, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
