/*
 * Binds the home_item_activity_item_view layout, whose root is a RelativeLayout holding an image
 * and six text views. Both inflate overloads pass the inflated root to bind. bind finds each child
 * by ID in turn and fails on the first absent one, naming its resource; otherwise it returns a
 * binding over the final fields. The root is stored twice, as rootView for getRoot and as
 * rlLayout, so both give the same RelativeLayout.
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

public final class HomeItemActivityItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so only bind, after all lookups succeed, can create an instance. The argument order
   * must match the call in bind.
   */
  private HomeItemActivityItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlLayout, @NonNull TextView tvAddr,
      @NonNull TextView tvLook, @NonNull TextView tvName, @NonNull TextView tvOver,
      @NonNull TextView tvPeople, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlLayout = rlLayout;
    this.tvAddr = tvAddr;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvOver = tvOver;
    this.tvPeople = tvPeople;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemActivityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemActivityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the RelativeLayout root is what bind receives.
    // Attaching is done manually below and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_activity_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemActivityItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path, with id left at the ID whose lookup failed.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // There is no lookup and no null check here: rlLayout is the root itself, so id still holds
      // R.id.iv_image and this step can never break.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      // From here each TextView lookup sets id before searching so an exception names the right
      // view. Example: if tv_look is absent, tv_name through tv_time are never searched.
      id = R.id.tv_addr;
      TextView tvAddr = (TextView) rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = (TextView) rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = (TextView) rootView.findViewById(id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = (TextView) rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new HomeItemActivityItemViewBinding((RelativeLayout) rootView, ivImage, rlLayout,
          tvAddr, tvLook, tvName, tvOver, tvPeople, tvTime);
    }
    // This line is reached only after a break, and it turns the failing ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
