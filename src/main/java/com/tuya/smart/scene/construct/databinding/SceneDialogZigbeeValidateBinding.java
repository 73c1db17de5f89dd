/*
 * Binds the Zigbee validation dialog layout, a FrameLayout root with two ImageViews and two
 * TextViews exposed as final public fields. inflate builds the tree from the layout resource and
 * passes it to bind. bind resolves each child by id in a fixed order and constructs the binding
 * only when all four are present; otherwise it throws with the resource name of the first id not
 * found.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class SceneDialogZigbeeValidateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivValidate;

  @NonNull
  public final ImageView ivValidateAnim;

  @NonNull
  public final TextView tvIsValidating;

  @NonNull
  public final TextView tvSceneName;

  private SceneDialogZigbeeValidateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivValidate, @NonNull ImageView ivValidateAnim,
      @NonNull TextView tvIsValidating, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.ivValidate = ivValidate;
    this.ivValidateAnim = ivValidateAnim;
    this.tvIsValidating = tvIsValidating;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDialogZigbeeValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDialogZigbeeValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout root rather than the parent;
    // a non-null parent still contributes its layout parameters.
    View root = inflater.inflate(R.layout.scene_dialog_zigbee_validate, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise a
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDialogZigbeeValidateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run iv_validate, iv_validate_anim, tv_is_validating, then tv_scene_name, and only
      // the first miss is reported: if the second and fourth were both missing, only
      // iv_validate_anim would be named.
      id = R.id.iv_validate;
      ImageView ivValidate = rootView.findViewById(id);
      if (ivValidate == null) {
        break missingId;
      }

      id = R.id.iv_validate_anim;
      ImageView ivValidateAnim = rootView.findViewById(id);
      if (ivValidateAnim == null) {
        break missingId;
      }

      id = R.id.tv_is_validating;
      TextView tvIsValidating = rootView.findViewById(id);
      if (tvIsValidating == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a FrameLayout.
      return new SceneDialogZigbeeValidateBinding((FrameLayout) rootView, ivValidate,
          ivValidateAnim, tvIsValidating, tvSceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
