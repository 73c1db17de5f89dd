/*
 * Binds the views of the choose_city_activity layout to typed fields: a locate-city cell, a city
 * list, a toolbar, a search view and two hint texts. The inflate methods build the view tree and
 * hand it to bind, which looks up each required child by id. bind either returns a binding that
 * holds all six views or throws. The root must be a LinearLayout, because bind casts it without a
 * check.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.searchview.TYCommonSearchView;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class ChooseCityActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TYCommonCell cellLocateCity;

  public final RecyclerView rvLocationCity;

  public final TYCommonToolbar toolbar;

  public final TextView tvCityHint;

  public final TYCommonSearchView tvCommonSv;

  public final TextView tvLocationHint;

  private ChooseCityActivityBinding(LinearLayout rootView,
      TYCommonCell cellLocateCity, RecyclerView rvLocationCity,
      TYCommonToolbar toolbar, TextView tvCityHint,
      TYCommonSearchView tvCommonSv, TextView tvLocationHint) {
    this.rootView = rootView;
    this.cellLocateCity = cellLocateCity;
    this.rvLocationCity = rvLocationCity;
    this.toolbar = toolbar;
    this.tvCityHint = tvCityHint;
    this.tvCommonSv = tvCommonSv;
    this.tvLocationHint = tvLocationHint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout params of the XML root are not resolved against any
   * container.
   */
  public static ChooseCityActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseCityActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.choose_city_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order of the fields. For example, if both toolbar and tv_city_hint are
   * missing, the error names toolbar, because the lookup stops at the first miss.
   */
  public static ChooseCityActivityBinding bind(View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.cell_locate_city;
      TYCommonCell cellLocateCity = rootView.findViewById(id);
      if (cellLocateCity == null) {
        break missingId;
      }

      id = R.id.rv_location_city;
      RecyclerView rvLocationCity = rootView.findViewById(id);
      if (rvLocationCity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_city_hint;
      TextView tvCityHint = rootView.findViewById(id);
      if (tvCityHint == null) {
        break missingId;
      }

      id = R.id.tv_common_sv;
      TYCommonSearchView tvCommonSv = rootView.findViewById(id);
      if (tvCommonSv == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      TextView tvLocationHint = rootView.findViewById(id);
      if (tvLocationHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other view type, even when all six
      // children were found.
      return new ChooseCityActivityBinding((LinearLayout) rootView, cellLocateCity, rvLocationCity,
          toolbar, tvCityHint, tvCommonSv, tvLocationHint);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
