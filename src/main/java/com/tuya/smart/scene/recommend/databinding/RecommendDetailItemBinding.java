/*
 * Binds the recommend_detail_item layout, a ConstraintLayout root holding one TYCommonCell that is
 * exposed as cellRecommendItem. inflate creates the view tree and calls bind, which finds the cell
 * by id and builds the holder only if the cell is present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class RecommendDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellRecommendItem;

  private RecommendDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellRecommendItem) {
    this.rootView = rootView;
    this.cellRecommendItem = cellRecommendItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent supplies the layout params; the view is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.recommend_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // A cell found under this id but not a TYCommonCell fails with a ClassCastException instead
      // of the missing-view error.
      id = R.id.cell_recommend_item;
      TYCommonCell cellRecommendItem = rootView.findViewById(id);
      if (cellRecommendItem == null) {
        break missingId;
      }

      // The root cast throws if the layout root is not a ConstraintLayout.
      return new RecommendDetailItemBinding((ConstraintLayout) rootView, cellRecommendItem);
    }
    // Reached only after the break, when id still holds cell_recommend_item; getResourceName gives
    // its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
