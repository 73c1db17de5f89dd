/*
 * Wraps the effective-period dialog layout, a RelativeLayout root holding one SETimerPicker, and
 * gives typed access to both. Callers either go through inflate, which builds the view tree and
 * hands it to bind, or call bind on a tree they already have. bind looks up the picker and, when
 * it is absent, throws a NullPointerException naming its resource id.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.uispecs.component.timepicker.SETimerPicker;

public final class SceneDialogEffectivePeriodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SETimerPicker timePicker;

  private SceneDialogEffectivePeriodBinding(@NonNull RelativeLayout rootView,
      @NonNull SETimerPicker timePicker) {
    this.rootView = rootView;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDialogEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDialogEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only lends layout parameters, and the returned
    // view is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.scene_dialog_effective_period, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDialogEffectivePeriodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.timePicker;
      SETimerPicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      return new SceneDialogEffectivePeriodBinding((RelativeLayout) rootView, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
