/*
 * Builds a typed holder for the home_item_shop_mall_item_view layout, whose root is a
 * RelativeLayout holding one image and four text views. The inflate overloads create the view tree
 * and pass it to bind. bind resolves each child by id and builds the holder through the private
 * constructor. getRoot returns the same root that bind received.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemShopMallItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPresentPrice;

  @NonNull
  public final TextView tvTitle;

  private HomeItemShopMallItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlLayout, @NonNull TextView tvFlag,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvPresentPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlLayout = rlLayout;
    this.tvFlag = tvFlag;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPresentPrice = tvPresentPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemShopMallItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemShopMallItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and only added afterwards, so parent
    // supplies just the layout parameters. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.home_item_shop_mall_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemShopMallItemViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // rlLayout is the root itself, not a looked-up child. The cast throws ClassCastException if
      // the root is not a RelativeLayout, and getRoot and rlLayout return the same object.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_present_price;
      TextView tvPresentPrice = rootView.findViewById(id);
      if (tvPresentPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four text views and the image were found, so every field of the
      // holder is non-null.
      return new HomeItemShopMallItemViewBinding((RelativeLayout) rootView, ivImage, rlLayout,
          tvFlag, tvGoodsPrice, tvPresentPrice, tvTitle);
    }
    // id still holds the last id tried. For example, if tv_flag is absent, the message names
    // tv_flag and not iv_image, which was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
