/*
 * Binds shopping_service_fragment, a FrameLayout root with a button, two ImageViews and two
 * TextViews. inflate produces the tree and bind looks up all five children in a fixed order. bind
 * returns a binding only when none is missing; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.button.TYCommonButton;

public final class ShoppingServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.btn_shopping; the binding holds the view but attaches no click listener.
   */
  @NonNull
  public final TYCommonButton btnShopping;

  /**
   * Two separate ImageViews come from R.id.iv_shopping_bg here and R.id.iv_shopping_close next,
   * each with its own check in bind.
   */
  @NonNull
  public final ImageView ivShoppingBg;

  @NonNull
  public final ImageView ivShoppingClose;

  @NonNull
  public final TextView tvPushType;

  @NonNull
  public final TextView tvServiceHint;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private ShoppingServiceFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TYCommonButton btnShopping, @NonNull ImageView ivShoppingBg,
      @NonNull ImageView ivShoppingClose, @NonNull TextView tvPushType,
      @NonNull TextView tvServiceHint) {
    this.rootView = rootView;
    this.btnShopping = btnShopping;
    this.ivShoppingBg = ivShoppingBg;
    this.ivShoppingClose = ivShoppingClose;
    this.tvPushType = tvPushType;
    this.tvServiceHint = tvServiceHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater itself is never asked to attach.
   */
  @NonNull
  public static ShoppingServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingServiceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Check order is btn_shopping, iv_shopping_bg, iv_shopping_close, tv_push_type,
    // tv_service_hint; e.g. if both TextViews are missing, the error names only tv_push_type.
    missingId: {
      id = R.id.btn_shopping;
      TYCommonButton btnShopping = rootView.findViewById(id);
      if (btnShopping == null) {
        break missingId;
      }

      id = R.id.iv_shopping_bg;
      ImageView ivShoppingBg = rootView.findViewById(id);
      if (ivShoppingBg == null) {
        break missingId;
      }

      id = R.id.iv_shopping_close;
      ImageView ivShoppingClose = rootView.findViewById(id);
      if (ivShoppingClose == null) {
        break missingId;
      }

      id = R.id.tv_push_type;
      TextView tvPushType = rootView.findViewById(id);
      if (tvPushType == null) {
        break missingId;
      }

      id = R.id.tv_service_hint;
      TextView tvServiceHint = rootView.findViewById(id);
      if (tvServiceHint == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root type throws ClassCastException here even when all
      // five children were found.
      return new ShoppingServiceFragmentBinding((FrameLayout) rootView, btnShopping, ivShoppingBg,
          ivShoppingClose, tvPushType, tvServiceHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
