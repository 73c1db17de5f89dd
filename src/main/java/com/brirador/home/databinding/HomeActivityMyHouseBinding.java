/*
 * Binds the my-house layout to typed fields: three LinearLayout rows and two TextViews found under
 * a LinearLayout root. bind looks each one up by id in a fixed order, stops at the first absent
 * one, and throws with that id's resource name. inflate gives bind either a detached view or one
 * it has already added to the parent. No field refers to the root itself.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeActivityMyHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangePrecinct;

  @NonNull
  public final LinearLayout llMineAddress;

  @NonNull
  public final LinearLayout llMineFamily;

  @NonNull
  public final TextView tvMyHouse;

  @NonNull
  public final TextView tvPrecinctName;

  private HomeActivityMyHouseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangePrecinct, @NonNull LinearLayout llMineAddress,
      @NonNull LinearLayout llMineFamily, @NonNull TextView tvMyHouse,
      @NonNull TextView tvPrecinctName) {
    this.rootView = rootView;
    this.llChangePrecinct = llChangePrecinct;
    this.llMineAddress = llMineAddress;
    this.llMineFamily = llMineFamily;
    this.tvMyHouse = tvMyHouse;
    this.tvPrecinctName = tvPrecinctName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; the root is added only after inflating,
    // so the bound view is the layout root.
    View root = inflater.inflate(R.layout.home_activity_my_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMyHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view decides the error. For example,
      // with both ll_mine_address and tv_precinct_name absent, the message names only
      // ll_mine_address.
      LinearLayout llChangePrecinct = rootView.findViewById(R.id.ll_change_precinct);
      if (llChangePrecinct == null) {
        // id is written only on this failing branch, and every break path assigns it first, which
        // Java's definite-assignment rule requires for the read after the block.
        id = R.id.ll_change_precinct;
        break missingId;
      }

      LinearLayout llMineAddress = rootView.findViewById(R.id.ll_mine_address);
      if (llMineAddress == null) {
        id = R.id.ll_mine_address;
        break missingId;
      }

      LinearLayout llMineFamily = rootView.findViewById(R.id.ll_mine_family);
      if (llMineFamily == null) {
        id = R.id.ll_mine_family;
        break missingId;
      }

      TextView tvMyHouse = rootView.findViewById(R.id.tv_myHouse);
      if (tvMyHouse == null) {
        id = R.id.tv_myHouse;
        break missingId;
      }

      // The last lookup; passing it means all five children exist.
      TextView tvPrecinctName = rootView.findViewById(R.id.tv_precinct_name);
      if (tvPrecinctName == null) {
        id = R.id.tv_precinct_name;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new HomeActivityMyHouseBinding((LinearLayout) rootView, llChangePrecinct, llMineAddress,
          llMineFamily, tvMyHouse, tvPrecinctName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
