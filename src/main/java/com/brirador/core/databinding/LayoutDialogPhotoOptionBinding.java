/*
 * Gives typed access to the views of the layout_dialog_photo_option layout, whose root is a
 * LinearLayout. The inflate methods build the view tree and end in bind. bind looks up five
 * required children by ID and either builds the binding from all of them or throws a
 * NullPointerException naming the first one missing.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

public final class LayoutDialogPhotoOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPickPhoto;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as AppCompatTextView, so the layout must supply that class or a subclass for this ID;
   * any other view type there fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatTextView tvPickPhoto;

  @NonNull
  public final AppCompatTextView tvTakePhoto;

  private LayoutDialogPhotoOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPickPhoto, @NonNull LinearLayout llTakePhoto,
      @NonNull TextView tvCancel, @NonNull AppCompatTextView tvPickPhoto,
      @NonNull AppCompatTextView tvTakePhoto) {
    this.rootView = rootView;
    this.llPickPhoto = llPickPhoto;
    this.llTakePhoto = llTakePhoto;
    this.tvCancel = tvCancel;
    this.tvPickPhoto = tvPickPhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPhotoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPhotoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is left to the check below so parent can still supply layout params; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_photo_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPhotoOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when tv_cancel is absent the break leaves id at that ID,
    // and tv_pick_photo and tv_take_photo are never searched.
    missingId: {
      id = R.id.ll_pick_photo;
      LinearLayout llPickPhoto = rootView.findViewById(id);
      if (llPickPhoto == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = rootView.findViewById(id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pick_photo;
      AppCompatTextView tvPickPhoto = rootView.findViewById(id);
      if (tvPickPhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      AppCompatTextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      return new LayoutDialogPhotoOptionBinding((LinearLayout) rootView, llPickPhoto, llTakePhoto,
          tvCancel, tvPickPhoto, tvTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
