/*
 * Holds typed references to the child views of the user_activity_about layout, whose root is a
 * LinearLayout. inflate loads the layout without attaching it, adds it to the parent itself when
 * asked, then passes the root to bind. bind looks up each required child by id in a fixed order
 * and builds the instance only if all seven are found. Otherwise it throws NullPointerException
 * naming the first id that is missing.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.ui.widget.XTextView;
import com.brirador.user.R;

public final class UserActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final XTextView tvPrivacyPolicy;

  @NonNull
  public final XTextView tvServiceDesc;

  @NonNull
  public final XTextView tvShare;

  @NonNull
  public final XTextView tvShopAgreement;

  @NonNull
  public final XTextView tvUserAgreement;

  private UserActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvAppVersion, @NonNull XTextView tvPrivacyPolicy,
      @NonNull XTextView tvServiceDesc, @NonNull XTextView tvShare,
      @NonNull XTextView tvShopAgreement, @NonNull XTextView tvUserAgreement) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvAppVersion = tvAppVersion;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceDesc = tvServiceDesc;
    this.tvShare = tvShare;
    this.tvShopAgreement = tvShopAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the call returns the layout root rather
    // than the parent. Attaching is done by hand below, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out with id still holding that view's id, so
    // one error path serves all seven lookups.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = (TextView) rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      XTextView tvPrivacyPolicy = (XTextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_service_desc;
      XTextView tvServiceDesc = (XTextView) rootView.findViewById(id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_share;
      XTextView tvShare = (XTextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_shop_agreement;
      XTextView tvShopAgreement = (XTextView) rootView.findViewById(id);
      if (tvShopAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      XTextView tvUserAgreement = (XTextView) rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new UserActivityAboutBinding((LinearLayout) rootView, ivImg, tvAppVersion,
          tvPrivacyPolicy, tvServiceDesc, tvShare, tvShopAgreement, tvUserAgreement);
    }
    // This line is reached only through a break. For example, if tv_share is absent, id equals
    // R.id.tv_share and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
