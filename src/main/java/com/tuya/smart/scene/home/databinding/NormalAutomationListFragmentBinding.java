/*
 * Binds normal_automation_list_fragment. It holds a LinearLayout root, a FrameLayout, an
 * ImageView, a LinearLayout, a RecyclerView, two TextViews, and an included view wrapped in its
 * own SceneUiItemInvalidTitleBinding. inflate passes the inflated root to bind. bind resolves
 * seven direct children and the included view by id in order, reuses the root for
 * nestedScrollView, and hands the included view to SceneUiItemInvalidTitleBinding.bind. Any
 * missing id stops binding, and that id is reported by name.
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

public final class NormalAutomationListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llAutomationEmpty;

  /**
   * Typed LinearLayout and set by bind to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout nestedScrollView;

  @NonNull
  public final RecyclerView rvNormalAutomation;

  @NonNull
  public final TextView tvAddScene;

  @NonNull
  public final TextView tvNoScene;

  /**
   * Holds a nested binding rather than a view; its contents come from
   * SceneUiItemInvalidTitleBinding.bind applied to the view_invalid view.
   */
  @NonNull
  public final SceneUiItemInvalidTitleBinding viewInvalid;

  private NormalAutomationListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llAutomationEmpty, @NonNull LinearLayout nestedScrollView,
      @NonNull RecyclerView rvNormalAutomation, @NonNull TextView tvAddScene,
      @NonNull TextView tvNoScene, @NonNull SceneUiItemInvalidTitleBinding viewInvalid) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivEmpty = ivEmpty;
    this.llAutomationEmpty = llAutomationEmpty;
    this.nestedScrollView = nestedScrollView;
    this.rvNormalAutomation = rvNormalAutomation;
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
  public static NormalAutomationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalAutomationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind; when attachToParent is
    // true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.normal_automation_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalAutomationListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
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

      id = R.id.ll_automation_empty;
      LinearLayout llAutomationEmpty = rootView.findViewById(id);
      if (llAutomationEmpty == null) {
        break missingId;
      }

      // Assigned between lookups without a null check because it is the root; the cast requires
      // the root to be a LinearLayout.
      LinearLayout nestedScrollView = (LinearLayout) rootView;

      id = R.id.rv_normal_automation;
      RecyclerView rvNormalAutomation = rootView.findViewById(id);
      if (rvNormalAutomation == null) {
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
      // Looked up as a plain View because only its presence is checked here; the nested bind on
      // the next line resolves the views inside it.
      View viewInvalid = rootView.findViewById(id);
      if (viewInvalid == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind are not caught here and reach the caller unchanged;
      // the missingId path only covers view_invalid itself being absent.
      SceneUiItemInvalidTitleBinding viewInvalidBinding = SceneUiItemInvalidTitleBinding.bind(viewInvalid);

      return new NormalAutomationListFragmentBinding((LinearLayout) rootView, flContainer, ivEmpty,
          llAutomationEmpty, nestedScrollView, rvNormalAutomation, tvAddScene, tvNoScene,
          viewInvalidBinding);
    }
    // For example, if rv_normal_automation is absent, fl_container, iv_empty and
    // ll_automation_empty are found first, and the message names rv_normal_automation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
