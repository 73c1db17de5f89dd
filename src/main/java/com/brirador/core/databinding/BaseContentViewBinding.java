/*
 * Binds base_content_view, a LinearLayout root that holds six containers found by id, plus the
 * root itself exposed as vidRootLl. inflate builds the tree and calls bind. bind checks the body,
 * content, float, state, status bar and title containers in that order and throws a
 * NullPointerException naming the first one absent. Once binding succeeds, the fields give direct
 * access to these containers.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

public final class BaseContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout vidBodyFl;

  @NonNull
  public final LinearLayout vidContentLl;

  @NonNull
  public final FrameLayout vidFloatFl;

  @NonNull
  public final LinearLayout vidRootLl;

  @NonNull
  public final LinearLayout vidStateLl;

  @NonNull
  public final LinearLayout vidStatusBarLl;

  @NonNull
  public final LinearLayout vidTitleLl;

  /**
   * rootView and vidRootLl receive the same object, so either one reaches the outer LinearLayout.
   */
  private BaseContentViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout vidBodyFl,
      @NonNull LinearLayout vidContentLl, @NonNull FrameLayout vidFloatFl,
      @NonNull LinearLayout vidRootLl, @NonNull LinearLayout vidStateLl,
      @NonNull LinearLayout vidStatusBarLl, @NonNull LinearLayout vidTitleLl) {
    this.rootView = rootView;
    this.vidBodyFl = vidBodyFl;
    this.vidContentLl = vidContentLl;
    this.vidFloatFl = vidFloatFl;
    this.vidRootLl = vidRootLl;
    this.vidStateLl = vidStateLl;
    this.vidStatusBarLl = vidStatusBarLl;
    this.vidTitleLl = vidTitleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching, when requested, is done by the
    // addView call below.
    View root = inflater.inflate(R.layout.base_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseContentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.vid_body_fl;
      FrameLayout vidBodyFl = rootView.findViewById(id);
      if (vidBodyFl == null) {
        break missingId;
      }

      id = R.id.vid_content_ll;
      LinearLayout vidContentLl = rootView.findViewById(id);
      if (vidContentLl == null) {
        break missingId;
      }

      id = R.id.vid_float_fl;
      FrameLayout vidFloatFl = rootView.findViewById(id);
      if (vidFloatFl == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view being bound. id is left at vid_float_fl
      // here, but no break can follow before it is reassigned.
      LinearLayout vidRootLl = (LinearLayout) rootView;

      id = R.id.vid_state_ll;
      LinearLayout vidStateLl = rootView.findViewById(id);
      if (vidStateLl == null) {
        break missingId;
      }

      id = R.id.vid_status_bar_ll;
      LinearLayout vidStatusBarLl = rootView.findViewById(id);
      if (vidStatusBarLl == null) {
        break missingId;
      }

      id = R.id.vid_title_ll;
      LinearLayout vidTitleLl = rootView.findViewById(id);
      if (vidTitleLl == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires a LinearLayout root;
      // otherwise ClassCastException is thrown.
      return new BaseContentViewBinding((LinearLayout) rootView, vidBodyFl, vidContentLl,
          vidFloatFl, vidRootLl, vidStateLl, vidStatusBarLl, vidTitleLl);
    }
    // For example, a layout lacking vid_state_ll but having the later status bar and title views
    // reports vid_state_ll, since that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
