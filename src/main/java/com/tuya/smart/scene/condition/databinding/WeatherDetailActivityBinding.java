/*
 * Inflates weather_detail_activity, or wraps an inflated copy, and exposes its ConstraintLayout
 * root with a TYCommonCell, a FragmentContainerView and a TYCommonToolbar. bind resolves the three
 * children in order and calls the private constructor only once all are found, so each returned
 * instance has every field set. The fcvWeatherDetail field only references the container view;
 * this class adds no fragment to it.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class WeatherDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellLocateCity;

  @NonNull
  public final FragmentContainerView fcvWeatherDetail;

  @NonNull
  public final TYCommonToolbar toolbar;

  private WeatherDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellLocateCity,
      @NonNull FragmentContainerView fcvWeatherDetail, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.cellLocateCity = cellLocateCity;
    this.fcvWeatherDetail = fcvWeatherDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is not attached and its layout_ attributes from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back this layout's root, which bind casts; the parent
    // still sets the layout params type.
    View root = inflater.inflate(R.layout.weather_detail_activity, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // Checks cell_locate_city, then fcv_weather_detail, then toolbar; with the first two both
    // missing, the exception names cell_locate_city.
    missingId: {
      id = R.id.cell_locate_city;
      TYCommonCell cellLocateCity = rootView.findViewById(id);
      if (cellLocateCity == null) {
        break missingId;
      }

      id = R.id.fcv_weather_detail;
      FragmentContainerView fcvWeatherDetail = rootView.findViewById(id);
      if (fcvWeatherDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new WeatherDetailActivityBinding((ConstraintLayout) rootView, cellLocateCity,
          fcvWeatherDetail, toolbar);
    }
    // Turns the failing ID into a package:type/entry string, for example one ending in id/toolbar
    // when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
