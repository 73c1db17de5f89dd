/*
 * Holds typed references to the four child views of choose_linkage_item under a ConstraintLayout
 * root. Both inflate overloads end in bind, which checks the views in declaration order and throws
 * on the first one absent, so a returned binding never has a null field.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;

public final class ChooseLinkageItemBinding implements ViewBinding {
  /**
   * Layout root cast from the view given to bind; bind throws ClassCastException if that view is
   * not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.cb_linkage; the view found must be a CheckBoxWithAnim for the assignment in
   * bind to hold.
   */
  @NonNull
  public final CheckBoxWithAnim cbLinkage;

  @NonNull
  public final Flow flowTip;

  @NonNull
  public final TextView tvLinkageHint;

  @NonNull
  public final TextView tvLinkageName;

  private ChooseLinkageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxWithAnim cbLinkage, @NonNull Flow flowTip, @NonNull TextView tvLinkageHint,
      @NonNull TextView tvLinkageName) {
    this.rootView = rootView;
    this.cbLinkage = cbLinkage;
    this.flowTip = flowTip;
    this.tvLinkageHint = tvLinkageHint;
    this.tvLinkageName = tvLinkageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without parent layout parameters
   * and left unattached.
   */
  @NonNull
  public static ChooseLinkageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLinkageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_linkage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLinkageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cb_linkage, flow_tip, tv_linkage_hint, tv_linkage_name; if flow_tip is missing,
    // the last two are never searched and the exception names flow_tip.
    missingId: {
      id = R.id.cb_linkage;
      CheckBoxWithAnim cbLinkage = rootView.findViewById(id);
      if (cbLinkage == null) {
        break missingId;
      }

      id = R.id.flow_tip;
      Flow flowTip = rootView.findViewById(id);
      if (flowTip == null) {
        break missingId;
      }

      id = R.id.tv_linkage_hint;
      TextView tvLinkageHint = rootView.findViewById(id);
      if (tvLinkageHint == null) {
        break missingId;
      }

      id = R.id.tv_linkage_name;
      TextView tvLinkageName = rootView.findViewById(id);
      if (tvLinkageName == null) {
        break missingId;
      }

      return new ChooseLinkageItemBinding((ConstraintLayout) rootView, cbLinkage, flowTip,
          tvLinkageHint, tvLinkageName);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
