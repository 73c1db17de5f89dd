/*
 * Holds typed references to the scene_widget_item layout: its LinearLayout root, an ImageView and
 * a TextView. inflate creates the layout and passes it to bind. bind can also wrap a view inflated
 * elsewhere, looking up the image first and then the text, and throws on the first one that is
 * missing.
 */
package com.tuya.smart.scene.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.widget.R;

public final class SceneWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWidgetItem;

  @NonNull
  public final LinearLayout llWidgetItem;

  @NonNull
  public final TextView tvWidgetItem;

  private SceneWidgetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWidgetItem,
      @NonNull LinearLayout llWidgetItem, @NonNull TextView tvWidgetItem) {
    this.rootView = rootView;
    this.ivWidgetItem = ivWidgetItem;
    this.llWidgetItem = llWidgetItem;
    this.tvWidgetItem = tvWidgetItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the parent still supplies layout
    // params; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.scene_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the constructor call with id set to the lookup that failed, so the
    // error names the first missing view.
    missingId: {
      id = R.id.iv_widget_item;
      ImageView ivWidgetItem = (ImageView) rootView.findViewById(id);
      if (ivWidgetItem == null) {
        break missingId;
      }

      // The root itself fills this field, so llWidgetItem and getRoot() return the same view.
      LinearLayout llWidgetItem = (LinearLayout) rootView;

      id = R.id.tv_widget_item;
      TextView tvWidgetItem = (TextView) rootView.findViewById(id);
      if (tvWidgetItem == null) {
        break missingId;
      }

      return new SceneWidgetItemBinding((LinearLayout) rootView, ivWidgetItem, llWidgetItem,
          tvWidgetItem);
    }
    // Only reached when a lookup returned null; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
