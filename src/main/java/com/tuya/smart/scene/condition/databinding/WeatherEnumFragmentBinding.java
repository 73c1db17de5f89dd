/*
 * Inflates weather_enum_fragment, or wraps an inflated copy, and exposes its ConstraintLayout
 * root, a RecyclerView and a TextView. Both inflate overloads pass through bind, which checks both
 * children before calling the private constructor, so rvWeatherEnum and tvHumidityTip are non-null
 * on any returned instance. When either is absent, bind throws a NullPointerException naming that
 * ID instead.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;

public final class WeatherEnumFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWeatherEnum;

  @NonNull
  public final TextView tvHumidityTip;

  private WeatherEnumFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWeatherEnum, @NonNull TextView tvHumidityTip) {
    this.rootView = rootView;
    this.rvWeatherEnum = rvWeatherEnum;
    this.tvHumidityTip = tvHumidityTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherEnumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherEnumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives correct layout params while inflate still returns this
    // layout's root.
    View root = inflater.inflate(R.layout.weather_enum_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherEnumFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // rv_weather_enum is looked up first, so a layout missing both children reports
    // rv_weather_enum.
    missingId: {
      id = R.id.rv_weather_enum;
      RecyclerView rvWeatherEnum = rootView.findViewById(id);
      if (rvWeatherEnum == null) {
        break missingId;
      }

      id = R.id.tv_humidity_tip;
      TextView tvHumidityTip = rootView.findViewById(id);
      if (tvHumidityTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new WeatherEnumFragmentBinding((ConstraintLayout) rootView, rvWeatherEnum,
          tvHumidityTip);
    }
    // id is the unresolved ID at this point; its resource name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
