/*
 * Binds an item layout with a ConstraintLayout root, a content container, a background image, edit
 * and execute icons and two text views. It takes the same route as the other holders: inflate
 * builds the view tree, bind resolves each child by id and wraps them, and any absent child aborts
 * with an exception naming it. Unlike TuyaItemAutoTypeFragmentBinding, it has an execute icon
 * where that holder has a switch and an icon strip.
 */
package com.brirador.tuyacommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuyacommunity.R;

public final class TuyaItemOneTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so any change made through it also shows through getRoot.
   */
  @NonNull
  public final ConstraintLayout cbView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivExecute;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTag;

  private TuyaItemOneTypeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cbView, @NonNull ConstraintLayout clContent,
      @NonNull ImageFilterView ivBg, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivExecute, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.cbView = cbView;
    this.clContent = clContent;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.ivExecute = ivExecute;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaItemOneTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaItemOneTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the root is not attached here. With
    // attachToParent false, parent may be null and the root is returned detached.
    View root = inflater.inflate(R.layout.tuya_item_one_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaItemOneTypeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is checked only at runtime, so the root must be a ConstraintLayout for binding to
      // go on.
      ConstraintLayout cbView = (ConstraintLayout) rootView;

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageFilterView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // iv_execute is looked up after iv_edit and before tv_name, so if both iv_execute and
      // tv_name are absent, the error names iv_execute.
      id = R.id.iv_execute;
      AppCompatImageView ivExecute = rootView.findViewById(id);
      if (ivExecute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new TuyaItemOneTypeFragmentBinding((ConstraintLayout) rootView, cbView, clContent,
          ivBg, ivEdit, ivExecute, tvName, tvTag);
    }
    // id still holds the id of the lookup that failed, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
