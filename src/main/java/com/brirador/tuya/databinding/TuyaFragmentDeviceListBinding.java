/*
 * Wraps the tuya_fragment_device_list layout, a FrameLayout root holding a RecyclerView with id
 * vid_rv. The inflate overloads build the tree and pass it to bind, which finds the RecyclerView
 * or throws a NullPointerException naming the missing id.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuya.R;

public final class TuyaFragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView vidRv;

  private TuyaFragmentDeviceListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView vidRv) {
    this.rootView = rootView;
    this.vidRv = vidRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.tuya_fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaFragmentDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vid_rv;
      RecyclerView vidRv = rootView.findViewById(id);
      if (vidRv == null) {
        break missingId;
      }

      // Reached only after vid_rv was found; the root cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new TuyaFragmentDeviceListBinding((FrameLayout) rootView, vidRv);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
