/*
 * Binds an edit-list item whose LinearLayout root holds an edit icon, a name text and a sort icon.
 * Inflation goes through the three-argument inflate, then bind finds each view by ID. The first ID
 * that finds nothing ends the labeled block and is named in a NullPointerException, so a returned
 * binding has every field set.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuya.R;

public final class TuyaItemEditListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView vidEditIv;

  @NonNull
  public final AppCompatTextView vidNameTv;

  @NonNull
  public final AppCompatImageView vidSortIv;

  private TuyaItemEditListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView vidEditIv, @NonNull AppCompatTextView vidNameTv,
      @NonNull AppCompatImageView vidSortIv) {
    this.rootView = rootView;
    this.vidEditIv = vidEditIv;
    this.vidNameTv = vidNameTv;
    this.vidSortIv = vidSortIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaItemEditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created detached, with no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaItemEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tuya_item_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaItemEditListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup so the value left in id after a break names the
      // view not found.
      id = R.id.vid_edit_iv;
      AppCompatImageView vidEditIv = rootView.findViewById(id);
      if (vidEditIv == null) {
        break missingId;
      }

      id = R.id.vid_name_tv;
      AppCompatTextView vidNameTv = rootView.findViewById(id);
      if (vidNameTv == null) {
        break missingId;
      }

      id = R.id.vid_sort_iv;
      AppCompatImageView vidSortIv = rootView.findViewById(id);
      if (vidSortIv == null) {
        break missingId;
      }

      return new TuyaItemEditListBinding((LinearLayout) rootView, vidEditIv, vidNameTv, vidSortIv);
    }
    // getResourceName renders the numeric ID as its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
