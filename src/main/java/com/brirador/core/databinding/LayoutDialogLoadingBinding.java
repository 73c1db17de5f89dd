/*
 * Gives typed access to the views of the layout_dialog_loading layout, which is rooted in a
 * RelativeLayout. inflate creates the tree and forwards its root to bind. bind looks up four
 * required children by ID and returns a binding only if all are found; otherwise it throws with
 * the missing ID's resource name.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

public final class LayoutDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogClose;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final LinearLayout llDialogLoading;

  @NonNull
  public final TextView tvDialogContent;

  private LayoutDialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogClose, @NonNull ImageView ivDialogIcon,
      @NonNull LinearLayout llDialogLoading, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.ivDialogIcon = ivDialogIcon;
    this.llDialogLoading = llDialogLoading;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can produce layout params for the root; the
    // actual attach follows, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, button first; a break skips the return, so the first null
    // result, say iv_dialog_icon, is the only ID reported.
    missingId: {
      id = R.id.btn_dialog_close;
      Button btnDialogClose = rootView.findViewById(id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_icon;
      ImageView ivDialogIcon = rootView.findViewById(id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.ll_dialog_loading;
      LinearLayout llDialogLoading = rootView.findViewById(id);
      if (llDialogLoading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new LayoutDialogLoadingBinding((RelativeLayout) rootView, btnDialogClose, ivDialogIcon,
          llDialogLoading, tvDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
