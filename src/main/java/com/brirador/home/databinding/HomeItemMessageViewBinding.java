/*
 * Gives typed access to the message strip in home_item_message_view: a ConstraintLayout root, an
 * icon and a LoopTextView. inflate builds the layout detached, optionally adds it to the parent,
 * and passes it to bind. bind casts the root, finds each child by id, and throws
 * NullPointerException naming the first id it cannot find. clContentView and rootView hold the
 * same ConstraintLayout.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.LoopTextView;
import com.brirador.home.R;

public final class HomeItemMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final AppCompatImageView ivHomeMessage;

  @NonNull
  public final LoopTextView lpHomeMessage;

  private HomeItemMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentView, @NonNull AppCompatImageView ivHomeMessage,
      @NonNull LoopTextView lpHomeMessage) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.ivHomeMessage = ivHomeMessage;
    this.lpHomeMessage = lpHomeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView, so the returned root is
    // always the inflated layout. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_item_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failed lookup, which the code after the block turns into a
    // resource name for the exception message.
    missingId: {
      // The root is used as clContentView, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id lookup.
      ConstraintLayout clContentView = (ConstraintLayout) rootView;

      id = R.id.iv_home_message;
      AppCompatImageView ivHomeMessage = rootView.findViewById(id);
      if (ivHomeMessage == null) {
        break missingId;
      }

      id = R.id.lp_home_message;
      // lp_home_message must resolve to a LoopTextView; a view of another type under this id fails
      // the assignment with ClassCastException, not with the missing-id error.
      LoopTextView lpHomeMessage = rootView.findViewById(id);
      if (lpHomeMessage == null) {
        break missingId;
      }

      return new HomeItemMessageViewBinding((ConstraintLayout) rootView, clContentView,
          ivHomeMessage, lpHomeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
