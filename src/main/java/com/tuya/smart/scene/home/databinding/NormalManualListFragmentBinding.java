/*
 * Binds the normal_manual_list_fragment layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by ID and
 * throws a NullPointerException naming the first one that is absent. The resulting object holds
 * the root LinearLayout plus a container frame, an empty-state group, a RecyclerView, two text
 * views and a nested binding for the view_invalid section. Fields are final and set once in the
 * private constructor, so instances are obtained only through inflate or bind.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class NormalManualListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llManualEmpty;

  @NonNull
  public final RecyclerView rvNormalManual;

  @NonNull
  public final TextView tvAddScene;

  @NonNull
  public final TextView tvNoScene;

  /**
   * Nested binding over the view found under view_invalid, so that section's own children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final SceneUiItemInvalidTitleBinding viewInvalid;

  private NormalManualListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llManualEmpty, @NonNull RecyclerView rvNormalManual,
      @NonNull TextView tvAddScene, @NonNull TextView tvNoScene,
      @NonNull SceneUiItemInvalidTitleBinding viewInvalid) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivEmpty = ivEmpty;
    this.llManualEmpty = llManualEmpty;
    this.rvNormalManual = rvNormalManual;
    this.tvAddScene = tvAddScene;
    this.tvNoScene = tvNoScene;
    this.viewInvalid = viewInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalManualListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalManualListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the call returns the inflated root itself, which bind needs, and attaching is
    // done by hand below. A true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.normal_manual_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalManualListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the exception below names the first missing view. For example, if iv_empty is absent the
    // checks stop there and the message ends in the resource name of iv_empty.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_manual_empty;
      LinearLayout llManualEmpty = rootView.findViewById(id);
      if (llManualEmpty == null) {
        break missingId;
      }

      id = R.id.rv_normal_manual;
      RecyclerView rvNormalManual = rootView.findViewById(id);
      if (rvNormalManual == null) {
        break missingId;
      }

      id = R.id.tv_add_scene;
      TextView tvAddScene = rootView.findViewById(id);
      if (tvAddScene == null) {
        break missingId;
      }

      id = R.id.tv_no_scene;
      TextView tvNoScene = rootView.findViewById(id);
      if (tvNoScene == null) {
        break missingId;
      }

      id = R.id.view_invalid;
      View viewInvalid = rootView.findViewById(id);
      if (viewInvalid == null) {
        break missingId;
      }
      // Wraps the view found under view_invalid in its own binding type before the outer binding
      // is constructed.
      SceneUiItemInvalidTitleBinding binding_viewInvalid = SceneUiItemInvalidTitleBinding.bind(viewInvalid);

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new NormalManualListFragmentBinding((LinearLayout) rootView, flContainer, ivEmpty,
          llManualEmpty, rvNormalManual, tvAddScene, tvNoScene, binding_viewInvalid);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
