/*
 * View-binding holder for main_item_guide1, whose root is itself an AppCompatImageView. No child
 * lookup happens: bind casts the root and uses it as both rootView and ivImage. A null root is the
 * only failure it checks.
 */
package com.brirador.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.brirador.main.R;

public final class MainItemGuide1Binding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  private MainItemGuide1Binding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the returned view as the image view itself; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemGuide1Binding bind(@NonNull View rootView) {
    // The check is explicit because no findViewById call runs here to fail on a null root; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivImage and the root are the same object; a root of any other type throws
    // ClassCastException.
    AppCompatImageView ivImage = (AppCompatImageView) rootView;

    return new MainItemGuide1Binding((AppCompatImageView) rootView, ivImage);
  }
}
