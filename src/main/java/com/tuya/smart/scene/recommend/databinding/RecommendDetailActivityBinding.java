/*
 * Binds the recommend_detail_activity layout: bind looks up eighteen child views by id and, once
 * all are found, builds a holder that exposes them as public final fields beside the
 * CoordinatorLayout root. Both inflate methods create the view tree and then call bind, so every
 * path goes through the same lookups. The first view that is missing stops the lookups and raises
 * a NullPointerException naming its resource.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tuya.smart.scene.recommend.R;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;

public final class RecommendDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar actionBarLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnAddRecommend;

  @NonNull
  public final ConstraintLayout clDetailHead;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivFailBack;

  @NonNull
  public final SimpleDraweeView ivRecommendBackground;

  @NonNull
  public final LinearLayout llLoadFailedLayer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NestedScrollView nslRecommendContent;

  /**
   * Typed as SwipeMenuRecyclerView, unlike rvCondition, so callers get that subtype without a
   * cast.
   */
  @NonNull
  public final SwipeMenuRecyclerView rvAction;

  @NonNull
  public final RecyclerView rvCondition;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvHotLevel;

  @NonNull
  public final TextView tvReloadBtn;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found, which keeps every
   * field non-null.
   */
  private RecommendDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar actionBarLayout, @NonNull AppBarLayout appbar,
      @NonNull Button btnAddRecommend, @NonNull ConstraintLayout clDetailHead,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView ivFailBack,
      @NonNull SimpleDraweeView ivRecommendBackground, @NonNull LinearLayout llLoadFailedLayer,
      @NonNull LinearLayout llTitle, @NonNull NestedScrollView nslRecommendContent,
      @NonNull SwipeMenuRecyclerView rvAction, @NonNull RecyclerView rvCondition,
      @NonNull TextView tvAction, @NonNull TextView tvCondition, @NonNull TextView tvHotLevel,
      @NonNull TextView tvReloadBtn, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.appbar = appbar;
    this.btnAddRecommend = btnAddRecommend;
    this.clDetailHead = clDetailHead;
    this.collapsingToolbar = collapsingToolbar;
    this.ivFailBack = ivFailBack;
    this.ivRecommendBackground = ivRecommendBackground;
    this.llLoadFailedLayer = llLoadFailedLayer;
    this.llTitle = llTitle;
    this.nslRecommendContent = nslRecommendContent;
    this.rvAction = rvAction;
    this.rvCondition = rvCondition;
    this.tvAction = tvAction;
    this.tvCondition = tvCondition;
    this.tvHotLevel = tvHotLevel;
    this.tvReloadBtn = tvReloadBtn;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params come from parent while the view is added by
    // the check below.
    View root = inflater.inflate(R.layout.recommend_detail_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order and id always holds the one being checked, so after a
      // break it names the first missing view; if appbar and tv_title are both absent, the error
      // names appbar.
      id = R.id.action_bar_layout;
      // findViewById searches rootView and its descendants; a view of another class under this id
      // fails here with a ClassCastException rather than the missing-view error.
      Toolbar actionBarLayout = rootView.findViewById(id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_add_recommend;
      Button btnAddRecommend = rootView.findViewById(id);
      if (btnAddRecommend == null) {
        break missingId;
      }

      id = R.id.cl_detail_head;
      ConstraintLayout clDetailHead = rootView.findViewById(id);
      if (clDetailHead == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_fail_back;
      ImageView ivFailBack = rootView.findViewById(id);
      if (ivFailBack == null) {
        break missingId;
      }

      id = R.id.iv_recommend_background;
      SimpleDraweeView ivRecommendBackground = rootView.findViewById(id);
      if (ivRecommendBackground == null) {
        break missingId;
      }

      id = R.id.ll_load_failed_layer;
      LinearLayout llLoadFailedLayer = rootView.findViewById(id);
      if (llLoadFailedLayer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.nsl_recommend_content;
      NestedScrollView nslRecommendContent = rootView.findViewById(id);
      if (nslRecommendContent == null) {
        break missingId;
      }

      id = R.id.rv_action;
      SwipeMenuRecyclerView rvAction = rootView.findViewById(id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.rv_condition;
      RecyclerView rvCondition = rootView.findViewById(id);
      if (rvCondition == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_hot_level;
      TextView tvHotLevel = rootView.findViewById(id);
      if (tvHotLevel == null) {
        break missingId;
      }

      id = R.id.tv_reload_btn;
      TextView tvReloadBtn = rootView.findViewById(id);
      if (tvReloadBtn == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws if the layout root is not a
      // CoordinatorLayout.
      return new RecommendDetailActivityBinding((CoordinatorLayout) rootView, actionBarLayout,
          appbar, btnAddRecommend, clDetailHead, collapsingToolbar, ivFailBack,
          ivRecommendBackground, llLoadFailedLayer, llTitle, nslRecommendContent, rvAction,
          rvCondition, tvAction, tvCondition, tvHotLevel, tvReloadBtn, tvSubtitle, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
