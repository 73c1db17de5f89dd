/*
 * Inflates weather_list_activity, or wraps an inflated copy, and exposes its LinearLayout root, a
 * RecyclerView and a TYCommonToolbar. Both inflate overloads route through bind, which resolves
 * the two children before the private constructor runs, so both public fields are set on any
 * returned instance. A missing child makes bind throw a NullPointerException carrying its resource
 * name.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class WeatherListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWeatherList;

  @NonNull
  public final TYCommonToolbar toolbar;

  private WeatherListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWeatherList, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvWeatherList = rvWeatherList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; false keeps the inflated root as the return value for
    // bind.
    View root = inflater.inflate(R.layout.weather_list_activity, parent, false);
    // A true flag needs a non-null parent, or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherListActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // rv_weather_list is checked before toolbar, so a layout missing both is reported as missing
    // rv_weather_list.
    missingId: {
      id = R.id.rv_weather_list;
      RecyclerView rvWeatherList = rootView.findViewById(id);
      if (rvWeatherList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here.
      return new WeatherListActivityBinding((LinearLayout) rootView, rvWeatherList, toolbar);
    }
    // Converts the failing ID to a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
