/*
 * Binds the choose_city_item layout to a typed field for its one required child, the
 * cell_choose_city cell. The inflate methods create the tree and pass it to bind. bind returns the
 * binding or throws NullPointerException naming the missing id. The root is cast to
 * ConstraintLayout without a check.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class ChooseCityItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TYCommonCell cellChooseCity;

  private ChooseCityItemBinding(ConstraintLayout rootView,
      TYCommonCell cellChooseCity) {
    this.rootView = rootView;
    this.cellChooseCity = cellChooseCity;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChooseCityItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseCityItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately, so bind always gets
    // the item's own root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.choose_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooseCityItemBinding bind(View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.cell_choose_city;
      TYCommonCell cellChooseCity = rootView.findViewById(id);
      if (cellChooseCity == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the item root is not a ConstraintLayout.
      return new ChooseCityItemBinding((ConstraintLayout) rootView, cellChooseCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
