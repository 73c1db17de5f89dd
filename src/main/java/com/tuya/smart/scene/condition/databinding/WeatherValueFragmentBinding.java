/*
 * Inflates weather_value_fragment, or wraps an inflated copy, and exposes its ConstraintLayout
 * root and six child views: a RecyclerView, a SeekBar, three TextViews and a LastInputEditText.
 * Both inflate overloads end in bind, which resolves all six by ID before the private constructor
 * runs, so none of the public fields is null on a returned instance. The first child that cannot
 * be found stops binding with a NullPointerException naming its ID. The SeekBar here is the
 * imported com.tuya.smart.uispecs.component type, not android.widget.SeekBar.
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

import com.tuya.samrt.scene.condition.weather.detail.widget.LastInputEditText;
import com.tuya.smart.scene.condition.R;
import com.tuya.smart.uispecs.component.SeekBar;

public final class WeatherValueFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWeatherOperator;

  @NonNull
  public final SeekBar sbWeatherValue;

  @NonNull
  public final TextView tvRangeEnd;

  @NonNull
  public final TextView tvRangeStart;

  /**
   * Typed as LastInputEditText despite the tv prefix, so callers get that class's API rather than
   * plain TextView.
   */
  @NonNull
  public final LastInputEditText tvValue;

  @NonNull
  public final TextView tvValueUnit;

  private WeatherValueFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWeatherOperator, @NonNull SeekBar sbWeatherValue,
      @NonNull TextView tvRangeEnd, @NonNull TextView tvRangeStart, @NonNull LastInputEditText tvValue,
      @NonNull TextView tvValueUnit) {
    this.rootView = rootView;
    this.rvWeatherOperator = rvWeatherOperator;
    this.sbWeatherValue = sbWeatherValue;
    this.tvRangeEnd = tvRangeEnd;
    this.tvRangeStart = tvRangeStart;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherValueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherValueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root while the parent, if any, still decides the
    // layout params type.
    View root = inflater.inflate(R.layout.weather_value_fragment, parent, false);
    // Setting this flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherValueFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // Order is rv_weather_operator, sb_weather_value, tv_range_end, tv_range_start, tv_value,
    // tv_value_unit. Note that tv_range_end is checked before tv_range_start, so a layout lacking
    // both reports tv_range_end.
    missingId: {
      id = R.id.rv_weather_operator;
      RecyclerView rvWeatherOperator = rootView.findViewById(id);
      if (rvWeatherOperator == null) {
        break missingId;
      }

      id = R.id.sb_weather_value;
      // findViewById's generic result is cast on assignment, so a view at this ID that is not this
      // SeekBar type throws ClassCastException instead of reaching the null check.
      SeekBar sbWeatherValue = rootView.findViewById(id);
      if (sbWeatherValue == null) {
        break missingId;
      }

      id = R.id.tv_range_end;
      TextView tvRangeEnd = rootView.findViewById(id);
      if (tvRangeEnd == null) {
        break missingId;
      }

      id = R.id.tv_range_start;
      TextView tvRangeStart = rootView.findViewById(id);
      if (tvRangeStart == null) {
        break missingId;
      }

      id = R.id.tv_value;
      // The same assignment cast applies: a plain EditText at tv_value throws ClassCastException,
      // not the missing-view exception.
      LastInputEditText tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextView tvValueUnit = rootView.findViewById(id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups succeed.
      return new WeatherValueFragmentBinding((ConstraintLayout) rootView, rvWeatherOperator,
          sbWeatherValue, tvRangeEnd, tvRangeStart, tvValue, tvValueUnit);
    }
    // id holds the first ID that failed; its package:type/entry name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
