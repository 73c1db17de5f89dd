/*
 * Gives typed access to the views of the layout_dialog_tips layout, whose root is a
 * RelativeLayout. The inflate methods produce the tree and delegate to bind, which needs four
 * children present by ID and throws on the first absent one, so no field of a returned binding is
 * null.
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

public final class LayoutDialogTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogClose;

  @NonNull
  public final ImageView ivDialogIcon;

  /**
   * Looked up by the ll_dialog_loading ID in this layout, so that ID must exist here for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout llDialogLoading;

  @NonNull
  public final TextView tvDialogContent;

  private LayoutDialogTipsBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the attach is done below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the throw with id still set to the ID just searched; if
    // btn_dialog_close is missing, the three later lookups are skipped.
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

      return new LayoutDialogTipsBinding((RelativeLayout) rootView, btnDialogClose, ivDialogIcon,
          llDialogLoading, tvDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
