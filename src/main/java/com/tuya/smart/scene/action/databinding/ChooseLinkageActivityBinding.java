/*
 * Gives typed access to the views of the choose_linkage_activity layout. inflate builds the view
 * tree and hands its root to bind. bind looks up five child views by ID and then either builds the
 * binding or throws, naming the first ID it could not find. The fields are final and set once in
 * the private constructor, so a binding keeps the views found at bind time.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class ChooseLinkageActivityBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind and cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView found under R.id.iv_empty; like every public field here it is non-null once the
   * binding exists.
   */
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvChooseLinkage;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind after each lookup has succeeded.
   */
  private ChooseLinkageActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rvChooseLinkage,
      @NonNull TYCommonToolbar toolbar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rlEmpty = rlEmpty;
    this.rvChooseLinkage = rvChooseLinkage;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLinkageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root itself when asked; passing true with a null parent makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static ChooseLinkageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_linkage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLinkageActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it holding the ID that failed; e.g. a
    // layout without tv_empty breaks at the last check with id equal to R.id.tv_empty.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv_choose_linkage;
      RecyclerView rvChooseLinkage = rootView.findViewById(id);
      if (rvChooseLinkage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ChooseLinkageActivityBinding((LinearLayout) rootView, ivEmpty, rlEmpty,
          rvChooseLinkage, toolbar, tvEmpty);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
