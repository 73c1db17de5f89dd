/*
 * Inflates timer_option_activity, or wraps an inflated copy, and exposes its LinearLayout root, a
 * RecyclerView, a toolbar and a tip TextView. Both inflate overloads delegate to bind, which
 * checks the three child IDs before the private constructor runs, so every public field is
 * non-null on any returned instance. A missing ID surfaces as a NullPointerException carrying that
 * ID's resource name.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class TimerOptionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTimerOption;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvTimerOptionTip;

  private TimerOptionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTimerOption, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvTimerOptionTip) {
    this.rootView = rootView;
    this.rvTimerOption = rvTimerOption;
    this.toolbar = toolbar;
    this.tvTimerOptionTip = tvTimerOptionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerOptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerOptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root, which bind needs,
    // while the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.timer_option_activity, parent, false);
    // Because attaching happens after inflation, callers must supply a parent whenever this flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerOptionActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // Lookup order is rv_timer_option, toolbar, tv_timer_option_tip, so a layout lacking the last
    // two is reported as missing toolbar.
    missingId: {
      id = R.id.rv_timer_option;
      RecyclerView rvTimerOption = rootView.findViewById(id);
      if (rvTimerOption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_timer_option_tip;
      TextView tvTimerOptionTip = rootView.findViewById(id);
      if (tvTimerOptionTip == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of another type fails with ClassCastException even
      // when all three children exist.
      return new TimerOptionActivityBinding((LinearLayout) rootView, rvTimerOption, toolbar,
          tvTimerOptionTip);
    }
    // Reached only through a break, with id set to the first ID that findViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
