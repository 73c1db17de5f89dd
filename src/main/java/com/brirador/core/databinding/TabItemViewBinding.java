/*
 * Gives typed access to the views of the tab_item_view layout; every inflate path ends in bind,
 * which looks up the required children by ID and throws if any is absent.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vidLineView;

  @NonNull
  public final AppCompatTextView vidTv;

  private TabItemViewBinding(@NonNull LinearLayout rootView, @NonNull View vidLineView,
      @NonNull AppCompatTextView vidTv) {
    this.rootView = rootView;
    this.vidLineView = vidLineView;
    this.vidTv = vidTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, as addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // vid_line_view is checked first, so when both children are missing only its ID appears in the
    // message.
    missingId: {
      id = R.id.vid_line_view;
      View vidLineView = rootView.findViewById(id);
      if (vidLineView == null) {
        break missingId;
      }

      id = R.id.vid_tv;
      AppCompatTextView vidTv = rootView.findViewById(id);
      if (vidTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new TabItemViewBinding((LinearLayout) rootView, vidLineView, vidTv);
    }
    // getResourceName turns the failing numeric ID into its package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
