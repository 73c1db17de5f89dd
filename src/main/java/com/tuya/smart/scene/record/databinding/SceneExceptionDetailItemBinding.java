/*
 * Binds the scene_exception_detail_item layout, a LinearLayout root with one required TYCommonCell
 * child. inflate builds the tree without attaching, optionally adds it to the parent, then hands
 * the root to bind. bind finds the cell by id and throws a NullPointerException naming the id when
 * it is absent.
 */
package com.tuya.smart.scene.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.record.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class SceneExceptionDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYCommonCell cellException;

  private SceneExceptionDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TYCommonCell cellException) {
    this.rootView = rootView;
    this.cellException = cellException;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneExceptionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneExceptionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; the view joins it through
    // addView below so that bind always receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.scene_exception_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneExceptionDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cell_exception;
      TYCommonCell cellException = rootView.findViewById(id);
      if (cellException == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new SceneExceptionDetailItemBinding((LinearLayout) rootView, cellException);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
