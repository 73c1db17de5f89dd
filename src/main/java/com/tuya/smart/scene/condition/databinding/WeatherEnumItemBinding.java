/*
 * Inflates weather_enum_item, or wraps an inflated one, and exposes its ConstraintLayout root and
 * one TYCommonCell. bind checks for cell_weather_enum and reaches the private constructor only
 * when it exists. Otherwise it throws a NullPointerException naming that ID, so cellWeatherEnum is
 * never null on a returned object.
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

public final class WeatherEnumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellWeatherEnum;

  private WeatherEnumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellWeatherEnum) {
    this.rootView = rootView;
    this.cellWeatherEnum = cellWeatherEnum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherEnumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherEnumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.weather_enum_item, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherEnumItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // Only one ID is required, so a break here always means cell_weather_enum was not found.
    missingId: {
      id = R.id.cell_weather_enum;
      TYCommonCell cellWeatherEnum = rootView.findViewById(id);
      if (cellWeatherEnum == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new WeatherEnumItemBinding((ConstraintLayout) rootView, cellWeatherEnum);
    }
    // The message ends in id/cell_weather_enum, taken from the package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
