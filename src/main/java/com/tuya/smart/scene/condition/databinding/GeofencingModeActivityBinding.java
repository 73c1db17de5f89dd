/*
 * Binds the geofencing_mode_activity layout to typed fields for a mode list and a toolbar. The
 * inflate methods create the view tree and pass it to bind, which looks up both children by id.
 * bind returns a binding only when both are present and otherwise throws NullPointerException
 * naming the missing id. The root is cast to ConstraintLayout without a check.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class GeofencingModeActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvGeofencingMode;

  public final TYCommonToolbar toolbar;

  private GeofencingModeActivityBinding(ConstraintLayout rootView,
      RecyclerView rvGeofencingMode, TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvGeofencingMode = rvGeofencingMode;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GeofencingModeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GeofencingModeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then adds the view to parent, so bind
    // receives the layout root and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.geofencing_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GeofencingModeActivityBinding bind(View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // The list is looked up before the toolbar. If both are missing, the message names
      // rv_geofencing_mode.
      id = R.id.rv_geofencing_mode;
      RecyclerView rvGeofencingMode = rootView.findViewById(id);
      if (rvGeofencingMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout, even
      // after both lookups succeed.
      return new GeofencingModeActivityBinding((ConstraintLayout) rootView, rvGeofencingMode,
          toolbar);
    }
    // getResourceName resolves the id of the failed lookup into a readable package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
