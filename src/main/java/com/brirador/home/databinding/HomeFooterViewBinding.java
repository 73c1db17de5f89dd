/*
 * Binds the home_footer_view layout, whose root is itself the ImageView exposed as ivHomeBottom.
 * Inflation ends in bind, which does no ID lookup: it casts the root to ImageView and stores that
 * same object in both rootView and ivHomeBottom.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeFooterViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivHomeBottom;

  private HomeFooterViewBinding(@NonNull ImageView rootView, @NonNull ImageView ivHomeBottom) {
    this.rootView = rootView;
    this.ivHomeBottom = ivHomeBottom;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens below, so the value returned is
    // the inflated ImageView itself.
    View root = inflater.inflate(R.layout.home_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFooterViewBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no findViewById call runs here that would fail first
    // on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The footer image and the root are one object, so getRoot() and ivHomeBottom return the same
    // view; a root that is not an ImageView throws ClassCastException.
    ImageView ivHomeBottom = (ImageView) rootView;

    return new HomeFooterViewBinding((ImageView) rootView, ivHomeBottom);
  }
}
