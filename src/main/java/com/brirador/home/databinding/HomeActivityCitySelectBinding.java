/*
 * Binds the views of the city selection layout to typed fields. inflate creates the layout without
 * attaching it, adds it to the parent if asked, and then hands it to bind. bind finds each
 * required child by id and throws if any is absent. The root itself also serves as clContentView.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeActivityCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root instead of searching for a child with
   * this id.
   */
  @NonNull
  public final LinearLayout clContentView;

  @NonNull
  public final LinearLayout llCurrentPosition;

  @NonNull
  public final LinearLayout llRelocation;

  @NonNull
  public final RecyclerView rvHomeCitySelect;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final AppCompatTextView tvRelocation;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvTip;

  private HomeActivityCitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContentView, @NonNull LinearLayout llCurrentPosition,
      @NonNull LinearLayout llRelocation, @NonNull RecyclerView rvHomeCitySelect,
      @NonNull AppCompatTextView tvCityName, @NonNull AppCompatTextView tvRelocation,
      @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.llCurrentPosition = llCurrentPosition;
    this.llRelocation = llRelocation;
    this.rvHomeCitySelect = rvHomeCitySelect;
    this.tvCityName = tvCityName;
    this.tvRelocation = tvRelocation;
    this.tvSearch = tvSearch;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params,
    // so layout_ attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned root as the
    // layout itself, not the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityCitySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A cast, not a lookup: if the layout root is not a LinearLayout, this throws
      // ClassCastException before any child is checked.
      LinearLayout clContentView = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it still holds the id that was not
      // found. If tv_relocation is absent, for example, the block exits with id equal to
      // R.id.tv_relocation, and the error names that id.
      id = R.id.ll_current_position;
      // findViewById searches the root and all its descendants and returns null when no view has
      // this id.
      LinearLayout llCurrentPosition = rootView.findViewById(id);
      if (llCurrentPosition == null) {
        break missingId;
      }

      id = R.id.ll_relocation;
      LinearLayout llRelocation = rootView.findViewById(id);
      if (llRelocation == null) {
        break missingId;
      }

      id = R.id.rv_home_city_select;
      RecyclerView rvHomeCitySelect = rootView.findViewById(id);
      if (rvHomeCitySelect == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      AppCompatTextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_relocation;
      AppCompatTextView tvRelocation = rootView.findViewById(id);
      if (tvRelocation == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so no field of the binding is null.
      return new HomeActivityCitySelectBinding((LinearLayout) rootView, clContentView,
          llCurrentPosition, llRelocation, rvHomeCitySelect, tvCityName, tvRelocation, tvSearch,
          tvTip);
    }
    // Turns the numeric id into its resource name for the error, e.g. "com.brirador.home:id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some fields missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
