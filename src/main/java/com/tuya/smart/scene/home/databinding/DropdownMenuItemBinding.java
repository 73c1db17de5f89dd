/*
 * Binds one row of the dropdown_menu_item layout: a ConstraintLayout root with an icon and a
 * label. bind finds both by id and throws a NullPointerException naming the first absent one;
 * inflate creates the row, optionally attaches it to a parent, and then calls bind.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class DropdownMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDropdownIcon;

  @NonNull
  public final TextView tvDropdownMenu;

  /**
   * Both views are non-null once constructed, because only bind calls this constructor, after both
   * lookups succeed.
   */
  private DropdownMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDropdownIcon, @NonNull TextView tvDropdownMenu) {
    this.rootView = rootView;
    this.ivDropdownIcon = ivDropdownIcon;
    this.tvDropdownMenu = tvDropdownMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply; when attachToParent is true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.dropdown_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownMenuItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up. If the icon is absent, the label is never searched and
    // the message names iv_dropdown_icon.
    int id;
    missingId: {
      id = R.id.iv_dropdown_icon;
      ImageView ivDropdownIcon = rootView.findViewById(id);
      if (ivDropdownIcon == null) {
        break missingId;
      }

      id = R.id.tv_dropdown_menu;
      TextView tvDropdownMenu = rootView.findViewById(id);
      if (tvDropdownMenu == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root of another type throws
      // ClassCastException only when both children exist.
      return new DropdownMenuItemBinding((ConstraintLayout) rootView, ivDropdownIcon,
          tvDropdownMenu);
    }
    // Resolves the failing id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
