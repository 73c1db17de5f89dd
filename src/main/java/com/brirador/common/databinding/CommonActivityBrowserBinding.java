/*
 * Keeps typed references to the progress bar, refresh layout and web view of the browser screen's
 * layout, looked up once by id. Both inflate overloads inflate the layout unattached and pass its
 * root to bind. bind resolves every view or throws, and it needs the root to be a FrameLayout.
 */
package com.brirador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.R;
import com.brirador.common.widget.BrowserView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds common_activity_browser: the progress bar over the pull-to-refresh layout holding the web
 * view.
 */
public final class CommonActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar vidPb;

  @NonNull
  public final SmartRefreshLayout vidSrl;

  @NonNull
  public final BrowserView vidWv;

  private CommonActivityBrowserBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar vidPb,
      @NonNull SmartRefreshLayout vidSrl, @NonNull BrowserView vidWv) {
    this.rootView = rootView;
    this.vidPb = vidPb;
    this.vidSrl = vidSrl;
    this.vidWv = vidWv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind always gets the layout's own
    // root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityBrowserBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing
    int id;
    // Each step records its id before searching, so breaking out of the labelled block leaves id
    // naming the first missing view. For example, a layout without vid_srl stops at the second
    // check, and the exception names vid_srl.
    missingId: {
      id = R.id.vid_pb;
      ProgressBar vidPb = rootView.findViewById(id);
      if (vidPb == null) {
        break missingId;
      }

      id = R.id.vid_srl;
      SmartRefreshLayout vidSrl = rootView.findViewById(id);
      if (vidSrl == null) {
        break missingId;
      }

      id = R.id.vid_wv;
      BrowserView vidWv = rootView.findViewById(id);
      if (vidWv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new CommonActivityBrowserBinding((FrameLayout) rootView, vidPb, vidSrl, vidWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
