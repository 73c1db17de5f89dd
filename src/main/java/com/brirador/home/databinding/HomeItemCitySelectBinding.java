/*
 * Gives typed access to the home_item_city_select layout: a LinearLayout root holding two
 * AppCompatTextViews, tv_city_index and tv_city_name. Inflation passes the unattached root to
 * bind. bind looks up both IDs in that order, throws naming the first one missing, and otherwise
 * returns the binding.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCityIndex;

  @NonNull
  public final AppCompatTextView tvCityName;

  private HomeItemCitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCityIndex, @NonNull AppCompatTextView tvCityName) {
    this.rootView = rootView;
    this.tvCityIndex = tvCityIndex;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is what bind receives. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCitySelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared error path, with id naming the failed
    // view.
    missingId: {
      id = R.id.tv_city_index;
      // The cast requires tv_city_index to be an AppCompatTextView; a plain TextView would throw
      // ClassCastException.
      AppCompatTextView tvCityIndex = (AppCompatTextView) rootView.findViewById(id);
      if (tvCityIndex == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      // Searched only after tv_city_index was found, so if both are missing only tv_city_index is
      // reported.
      AppCompatTextView tvCityName = (AppCompatTextView) rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new HomeItemCitySelectBinding((LinearLayout) rootView, tvCityIndex, tvCityName);
    }
    // Reached only through a break, it turns the stored ID into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
