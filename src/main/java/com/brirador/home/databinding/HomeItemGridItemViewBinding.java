/*
 * Gives typed access to the home_item_grid_item_view layout: an image and a title inside a
 * LinearLayout root. Both inflate overloads pass the unattached root to bind. bind finds
 * item_image and then item_title by ID and throws naming the first one missing. The root is kept
 * as both rootView and llGridItem, so the two refer to the same view.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemGridItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout llGridItem;

  private HomeItemGridItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemTitle,
      @NonNull LinearLayout llGridItem) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.llGridItem = llGridItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated LinearLayout root is what bind receives, and the
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.home_item_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemGridItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either failed lookup skip the return and reach the shared error path
    // with id set.
    missingId: {
      id = R.id.item_image;
      // item_image is searched first, so if both children are missing the exception names
      // item_image.
      ImageView itemImage = (ImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // llGridItem is the root itself, with no lookup and no null check, so this step never
      // changes id or breaks.
      LinearLayout llGridItem = (LinearLayout) rootView;

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new HomeItemGridItemViewBinding((LinearLayout) rootView, itemImage, itemTitle,
          llGridItem);
    }
    // Reached only after a break, it turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
