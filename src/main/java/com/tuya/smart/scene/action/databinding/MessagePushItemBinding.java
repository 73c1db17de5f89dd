/*
 * Binds the message_push_item layout: a ConstraintLayout root and one TYCommonCell child, which
 * bind looks up after inflate creates the tree.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class MessagePushItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.cell_message_push; bind throws instead of constructing if it is missing.
   */
  @NonNull
  public final TYCommonCell cellMessagePush;

  private MessagePushItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellMessagePush) {
    this.rootView = rootView;
    this.cellMessagePush = cellMessagePush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, giving a detached root with no parent layout parameters.
   */
  @NonNull
  public static MessagePushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_push_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere if it is a ConstraintLayout containing cell_message_push;
   * otherwise the cast or the missing-ID path throws.
   */
  @NonNull
  public static MessagePushItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_message_push;
      TYCommonCell cellMessagePush = rootView.findViewById(id);
      if (cellMessagePush == null) {
        break missingId;
      }

      return new MessagePushItemBinding((ConstraintLayout) rootView, cellMessagePush);
    }
    // Resolves the numeric ID back to its resource name so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
