/*
 * Inflates weather_list_item, or wraps an inflated one, and exposes its ConstraintLayout root and
 * one TYCommonCell. bind looks up cell_weather_list and calls the private constructor only when it
 * is found. Otherwise it throws a NullPointerException naming that ID, so cellWeatherList is
 * non-null on every returned object.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class WeatherListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellWeatherList;

  private WeatherListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellWeatherList) {
    this.rootView = rootView;
    this.cellWeatherList = cellWeatherList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and its layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back for bind to cast.
    View root = inflater.inflate(R.layout.weather_list_item, parent, false);
    // Attaching by hand means a null parent with this flag set throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // There is one required ID, so any break out of this block is caused by cell_weather_list.
    missingId: {
      id = R.id.cell_weather_list;
      TYCommonCell cellWeatherList = rootView.findViewById(id);
      if (cellWeatherList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new WeatherListItemBinding((ConstraintLayout) rootView, cellWeatherList);
    }
    // The message ends in id/cell_weather_list, built from the package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
