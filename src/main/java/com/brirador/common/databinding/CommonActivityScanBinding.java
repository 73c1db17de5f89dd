/*
 * Gives typed access to the scanning view in the scan screen's layout. inflate creates the layout
 * unattached and hands its root to bind. bind finds the one required view by id, and throws a
 * NullPointerException naming the id when it is absent. The root must be a FrameLayout.
 */
package com.brirador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.brirador.common.R;

/**
 * Binds common_activity_scan: the camera scanning view.
 */
public final class CommonActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZXingView zxingview;

  private CommonActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means bind receives the inflated root
    // itself, not the parent.
    View root = inflater.inflate(R.layout.common_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityScanBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing
    int id;
    missingId: {
      // id is set before the lookup so that, on a miss, the code after the block can name the
      // missing view.
      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      return new CommonActivityScanBinding((FrameLayout) rootView, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
