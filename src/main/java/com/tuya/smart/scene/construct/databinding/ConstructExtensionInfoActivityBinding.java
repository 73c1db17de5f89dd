/*
 * Collects the nine views of the construct_extension_info_activity layout under its
 * ConstraintLayout root. Those views are three TYCommonCell items, a ScrollView, four TextViews
 * and a TYCommonClearEditText. inflate produces the view tree and passes its root to bind, which
 * looks up every view in a fixed order. bind builds the holder only when all nine are present;
 * otherwise it throws at the first one missing.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.clearedittext.TYCommonClearEditText;

public final class ConstructExtensionInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellEffectivePeriod;

  @NonNull
  public final TYCommonCell cellRecoverStyle;

  @NonNull
  public final TYCommonCell cellShowHome;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNameAlert;

  @NonNull
  public final TextView tvTilte;

  @NonNull
  public final TYCommonClearEditText tyCommonEtName;

  /**
   * Private and used only by bind after every lookup has succeeded. Each public field is therefore
   * non-null for the life of the holder.
   */
  private ConstructExtensionInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellEffectivePeriod, @NonNull TYCommonCell cellRecoverStyle,
      @NonNull TYCommonCell cellShowHome, @NonNull ScrollView scrollview,
      @NonNull TextView tvConfirm, @NonNull TextView tvDelete, @NonNull TextView tvNameAlert,
      @NonNull TextView tvTilte, @NonNull TYCommonClearEditText tyCommonEtName) {
    this.rootView = rootView;
    this.cellEffectivePeriod = cellEffectivePeriod;
    this.cellRecoverStyle = cellRecoverStyle;
    this.cellShowHome = cellShowHome;
    this.scrollview = scrollview;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvNameAlert = tvNameAlert;
    this.tvTilte = tvTilte;
    this.tyCommonEtName = tyCommonEtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructExtensionInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructExtensionInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root. Attaching is then done manually,
    // so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.construct_extension_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructExtensionInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows one pattern: set id, call findViewById, and break on null. The break
    // jumps past the constructor call to the throw, so the reported id is whichever view failed
    // first in this order.
    missingId: {
      // Lookup order matters for the message. For example, if both tv_delete and tv_tilte are
      // absent, the exception names tv_delete because it is checked earlier.
      id = R.id.cell_effective_period;
      TYCommonCell cellEffectivePeriod = rootView.findViewById(id);
      if (cellEffectivePeriod == null) {
        break missingId;
      }

      id = R.id.cell_recover_style;
      TYCommonCell cellRecoverStyle = rootView.findViewById(id);
      if (cellRecoverStyle == null) {
        break missingId;
      }

      id = R.id.cell_show_home;
      TYCommonCell cellShowHome = rootView.findViewById(id);
      if (cellShowHome == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name_alert;
      TextView tvNameAlert = rootView.findViewById(id);
      if (tvNameAlert == null) {
        break missingId;
      }

      id = R.id.tv_tilte;
      TextView tvTilte = rootView.findViewById(id);
      if (tvTilte == null) {
        break missingId;
      }

      // This last lookup runs only when the eight before it succeeded, so reaching the return
      // means the layout matched completely.
      id = R.id.ty_common_et_name;
      TYCommonClearEditText tyCommonEtName = rootView.findViewById(id);
      if (tyCommonEtName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ConstructExtensionInfoActivityBinding((ConstraintLayout) rootView,
          cellEffectivePeriod, cellRecoverStyle, cellShowHome, scrollview, tvConfirm, tvDelete,
          tvNameAlert, tvTilte, tyCommonEtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
