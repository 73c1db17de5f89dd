/*
 * Holds typed references to the nine child views of the execute_result_item layout and to its
 * RelativeLayout root, so callers can reach them without repeated lookups. A caller gets an
 * instance from either inflate overload, which inflates the layout and passes the new view to
 * bind, or calls bind directly on a view already inflated from that layout. bind looks up each
 * child by id in a fixed order. It builds the object only when all nine are found, and otherwise
 * throws naming the first missing id. Every field is final and set once in the private
 * constructor.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.home.R;
import com.tuya.smart.uispecs.component.IconView;
import com.tuya.smart.uispecs.component.rotateImg.RotateImage;

public final class ExecuteResultItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flExecuteStatus;

  @NonNull
  public final SimpleDraweeView ivActionIcon;

  @NonNull
  public final IconView ivExecuteStatus;

  @NonNull
  public final RotateImage ivRotate;

  @NonNull
  public final LinearLayout llExecuteStatus;

  @NonNull
  public final ProgressBar pbSceneExecute;

  @NonNull
  public final TextView tvActionDescription;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvExecuteStatus;

  private ExecuteResultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flExecuteStatus, @NonNull SimpleDraweeView ivActionIcon,
      @NonNull IconView ivExecuteStatus, @NonNull RotateImage ivRotate,
      @NonNull LinearLayout llExecuteStatus, @NonNull ProgressBar pbSceneExecute,
      @NonNull TextView tvActionDescription, @NonNull TextView tvActionName,
      @NonNull TextView tvExecuteStatus) {
    this.rootView = rootView;
    this.flExecuteStatus = flExecuteStatus;
    this.ivActionIcon = ivActionIcon;
    this.ivExecuteStatus = ivExecuteStatus;
    this.ivRotate = ivRotate;
    this.llExecuteStatus = llExecuteStatus;
    this.pbSceneExecute = pbSceneExecute;
    this.tvActionDescription = tvActionDescription;
    this.tvActionName = tvActionName;
    this.tvExecuteStatus = tvExecuteStatus;
  }

  /**
   * Returns the same object that bind received, so attaching this to a parent attaches the whole
   * inflated layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to build layout params
   * from; the caller attaches the view later.
   */
  @NonNull
  public static ExecuteResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExecuteResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root and not the parent,
    // which is what bind needs; when attaching is requested, the addView below does it.
    View root = inflater.inflate(R.layout.execute_result_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from execute_result_item. findViewById searches the view and its
   * descendants, and the final cast requires rootView itself to be a RelativeLayout, or a
   * ClassCastException is thrown.
   */
  @NonNull
  public static ExecuteResultItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the id that
      // failed. For example, if tv_action_name is absent, the first seven lookups succeed, id is
      // left at R.id.tv_action_name, and the message names that resource.
      id = R.id.fl_execute_status;
      FrameLayout flExecuteStatus = rootView.findViewById(id);
      if (flExecuteStatus == null) {
        break missingId;
      }

      id = R.id.iv_action_icon;
      SimpleDraweeView ivActionIcon = rootView.findViewById(id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.iv_execute_status;
      IconView ivExecuteStatus = rootView.findViewById(id);
      if (ivExecuteStatus == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      RotateImage ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_execute_status;
      LinearLayout llExecuteStatus = rootView.findViewById(id);
      if (llExecuteStatus == null) {
        break missingId;
      }

      id = R.id.pb_scene_execute;
      ProgressBar pbSceneExecute = rootView.findViewById(id);
      if (pbSceneExecute == null) {
        break missingId;
      }

      id = R.id.tv_action_description;
      TextView tvActionDescription = rootView.findViewById(id);
      if (tvActionDescription == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_execute_status;
      TextView tvExecuteStatus = rootView.findViewById(id);
      if (tvExecuteStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new ExecuteResultItemBinding((RelativeLayout) rootView, flExecuteStatus, ivActionIcon,
          ivExecuteStatus, ivRotate, llExecuteStatus, pbSceneExecute, tvActionDescription,
          tvActionName, tvExecuteStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // NullPointerException reflects the null lookup that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
