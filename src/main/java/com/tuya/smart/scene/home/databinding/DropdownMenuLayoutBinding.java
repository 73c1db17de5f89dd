/*
 * Binds the dropdown_menu_layout layout: a FrameLayout root around a RecyclerView that lists the
 * menu entries. bind finds the list by id or throws a NullPointerException naming it; inflate
 * creates the tree, optionally attaches it, and then calls bind.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class DropdownMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDropdownMenu;

  private DropdownMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDropdownMenu) {
    this.rootView = rootView;
    this.rvDropdownMenu = rvDropdownMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the parent's layout params still apply. An attached
    // result needs a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownMenuLayoutBinding bind(@NonNull View rootView) {
    // The labelled block holds a single lookup, so an early break always leaves id at
    // rv_dropdown_menu.
    int id;
    missingId: {
      id = R.id.rv_dropdown_menu;
      RecyclerView rvDropdownMenu = rootView.findViewById(id);
      if (rvDropdownMenu == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; a root of any other view type throws
      // ClassCastException.
      return new DropdownMenuLayoutBinding((FrameLayout) rootView, rvDropdownMenu);
    }
    // The message carries the package:type/entry name of the missing list id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
