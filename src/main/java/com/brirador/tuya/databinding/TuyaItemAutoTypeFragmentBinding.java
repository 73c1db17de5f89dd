/*
 * Holds typed references to the views of one list-item layout whose root is a ConstraintLayout, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each required child by ID, stops at the first one absent and throws
 * NullPointerException naming its resource. Otherwise it passes every view found to the private
 * constructor, and the instance then only hands back those stored references.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuya.R;

public final class TuyaItemAutoTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself rather than searching for a child.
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
  public final LinearLayout llIcon;

  @NonNull
  public final Switch swStatus;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTag;

  private TuyaItemAutoTypeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cbView, @NonNull ConstraintLayout clContent,
      @NonNull ImageFilterView ivBg, @NonNull AppCompatImageView ivEdit,
      @NonNull LinearLayout llIcon, @NonNull Switch swStatus, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.cbView = cbView;
    this.clContent = clContent;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.llIcon = llIcon;
    this.swStatus = swStatus;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaItemAutoTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaItemAutoTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout parameters
    // while leaving the add to the next step; with attachToParent true, parent must be non-null
    // for addView to run.
    View root = inflater.inflate(R.layout.tuya_item_auto_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaItemAutoTypeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any ID is
      // checked.
      ConstraintLayout cbView = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the ID that failed,
      // which the message below names.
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

      id = R.id.ll_icon;
      LinearLayout llIcon = rootView.findViewById(id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.sw_status;
      Switch swStatus = rootView.findViewById(id);
      if (swStatus == null) {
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

      return new TuyaItemAutoTypeFragmentBinding((ConstraintLayout) rootView, cbView, clContent,
          ivBg, ivEdit, llIcon, swStatus, tvName, tvTag);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
