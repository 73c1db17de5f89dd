/*
 * Typed view handles for the tuya_activity_public layout, whose LinearLayout root holds a
 * SmartRefreshLayout, a RecyclerView and a TitleBar. bind resolves these three by id in order. It
 * either returns a holder with all fields non-null or throws NullPointerException naming the first
 * view it could not find.
 */
package com.brirador.tuyacommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.brirador.tuyacommunity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TuyaActivityPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContentView;

  @NonNull
  public final TitleBar tbMainTitle;

  private TuyaActivityPublicBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContentView,
      @NonNull TitleBar tbMainTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvContentView = rvContentView;
    this.tbMainTitle = tbMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaActivityPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaActivityPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only shapes the layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tuya_activity_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaActivityPublicBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both refreshLayout and rv_content_view are absent, only
    // refreshLayout is reported.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content_view;
      RecyclerView rvContentView = rootView.findViewById(id);
      if (rvContentView == null) {
        break missingId;
      }

      id = R.id.tb_main_title;
      TitleBar tbMainTitle = rootView.findViewById(id);
      if (tbMainTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // LinearLayout.
      return new TuyaActivityPublicBinding((LinearLayout) rootView, refreshLayout, rvContentView,
          tbMainTitle);
    }
    // Converts the int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
