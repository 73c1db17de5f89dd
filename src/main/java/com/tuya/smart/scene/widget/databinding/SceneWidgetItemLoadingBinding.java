/*
 * Holds typed references to the scene_widget_item_loading layout: its RelativeLayout root, an
 * ImageView and a TextView. It uses the same two child IDs as the plain item layout, so both
 * layouts pass the same lookups. The cast of the root to RelativeLayout decides which binding
 * accepts a given view. Callers use inflate to create and bind the layout, or bind to wrap an
 * existing view.
 */
package com.tuya.smart.scene.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.widget.R;

public final class SceneWidgetItemLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWidgetItem;

  @NonNull
  public final RelativeLayout rlWidgetItem;

  @NonNull
  public final TextView tvWidgetItem;

  private SceneWidgetItemLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWidgetItem, @NonNull RelativeLayout rlWidgetItem,
      @NonNull TextView tvWidgetItem) {
    this.rootView = rootView;
    this.ivWidgetItem = ivWidgetItem;
    this.rlWidgetItem = rlWidgetItem;
    this.tvWidgetItem = tvWidgetItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneWidgetItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneWidgetItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with false, so layout params still come from
    // parent; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.scene_widget_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneWidgetItemLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the view that was missing, for the code after
    // the block to report.
    missingId: {
      id = R.id.iv_widget_item;
      ImageView ivWidgetItem = (ImageView) rootView.findViewById(id);
      if (ivWidgetItem == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so rlWidgetItem is getRoot(); a root from the
      // LinearLayout item layout fails here with ClassCastException.
      RelativeLayout rlWidgetItem = (RelativeLayout) rootView;

      id = R.id.tv_widget_item;
      TextView tvWidgetItem = (TextView) rootView.findViewById(id);
      if (tvWidgetItem == null) {
        break missingId;
      }

      return new SceneWidgetItemLoadingBinding((RelativeLayout) rootView, ivWidgetItem, rlWidgetItem,
          tvWidgetItem);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
