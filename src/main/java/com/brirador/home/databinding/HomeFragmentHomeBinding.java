/*
 * Holds typed references to the views of the home_fragment_home layout: four ImageViews, a header
 * LinearLayout, a SmartRefreshLayout and a WrapRecyclerView. Both inflate overloads end in bind.
 * bind looks up the seven child IDs in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. Otherwise it builds the binding with the root cast to
 * LinearLayout. Callers read the views through the public final fields and the root through
 * getRoot.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.WrapRecyclerView;
import com.brirador.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeCall;

  @NonNull
  public final ImageView ivHomeHouse;

  @NonNull
  public final ImageView ivHomeMessage;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WrapRecyclerView rvContentView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private HomeFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeCall,
      @NonNull ImageView ivHomeHouse, @NonNull ImageView ivHomeMessage, @NonNull ImageView ivTop,
      @NonNull LinearLayout llHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WrapRecyclerView rvContentView) {
    this.rootView = rootView;
    this.ivHomeCall = ivHomeCall;
    this.ivHomeHouse = ivHomeHouse;
    this.ivHomeMessage = ivHomeMessage;
    this.ivTop = ivTop;
    this.llHeader = llHeader;
    this.refreshLayout = refreshLayout;
    this.rvContentView = rvContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout root, not the parent, is what bind
    // receives. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks to the error path with id still
    // naming that view. So only the first missing view is reported. Example: if iv_home_house is
    // absent, id is R.id.iv_home_house when the block exits, and iv_home_message is never
    // searched.
    missingId: {
      id = R.id.iv_home_call;
      ImageView ivHomeCall = (ImageView) rootView.findViewById(id);
      if (ivHomeCall == null) {
        break missingId;
      }

      id = R.id.iv_home_house;
      ImageView ivHomeHouse = (ImageView) rootView.findViewById(id);
      if (ivHomeHouse == null) {
        break missingId;
      }

      id = R.id.iv_home_message;
      ImageView ivHomeMessage = (ImageView) rootView.findViewById(id);
      if (ivHomeMessage == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth inside the layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content_view;
      // The cast requires this ID to belong to a WrapRecyclerView; a plain RecyclerView with this
      // ID would throw ClassCastException here.
      WrapRecyclerView rvContentView = (WrapRecyclerView) rootView.findViewById(id);
      if (rvContentView == null) {
        break missingId;
      }

      return new HomeFragmentHomeBinding((LinearLayout) rootView, ivHomeCall, ivHomeHouse,
          ivHomeMessage, ivTop, llHeader, refreshLayout, rvContentView);
    }
    // This line is reached only through a break. getResourceName turns the stored int into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
