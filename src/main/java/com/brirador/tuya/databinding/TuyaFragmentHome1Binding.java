/*
 * Binds the tuya_fragment_home1 layout, a CoordinatorLayout root whose children include an
 * AppBarLayout, a CollapsingToolbarLayout, a Toolbar, two image views, three text views, a
 * TabLayout and a ViewPager2. inflate creates the tree and passes it to bind, which resolves the
 * ten child ids one by one in a fixed order and throws at the first one absent. All ten fields are
 * final and set once in the private constructor, which only bind calls, so a returned binding
 * never holds a null child.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brirador.tuya.R;

public final class TuyaFragmentHome1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout vidAbl;

  @NonNull
  public final AppCompatImageView vidAddIv;

  @NonNull
  public final AppCompatImageView vidBackIv;

  @NonNull
  public final CollapsingToolbarLayout vidCtl;

  @NonNull
  public final AppCompatTextView vidDeviceTv;

  @NonNull
  public final AppCompatTextView vidHomeTv;

  @NonNull
  public final Toolbar vidTb;

  @NonNull
  public final AppCompatTextView vidTitleTv;

  @NonNull
  public final TabLayout vidTl;

  @NonNull
  public final ViewPager2 vidVp;

  private TuyaFragmentHome1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout vidAbl, @NonNull AppCompatImageView vidAddIv,
      @NonNull AppCompatImageView vidBackIv, @NonNull CollapsingToolbarLayout vidCtl,
      @NonNull AppCompatTextView vidDeviceTv, @NonNull AppCompatTextView vidHomeTv,
      @NonNull Toolbar vidTb, @NonNull AppCompatTextView vidTitleTv, @NonNull TabLayout vidTl,
      @NonNull ViewPager2 vidVp) {
    this.rootView = rootView;
    this.vidAbl = vidAbl;
    this.vidAddIv = vidAddIv;
    this.vidBackIv = vidBackIv;
    this.vidCtl = vidCtl;
    this.vidDeviceTv = vidDeviceTv;
    this.vidHomeTv = vidHomeTv;
    this.vidTb = vidTb;
    this.vidTitleTv = vidTitleTv;
    this.vidTl = vidTl;
    this.vidVp = vidVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaFragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaFragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; when attaching, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.tuya_fragment_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaFragmentHome1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is vid_abl, vid_add_iv, vid_back_iv, vid_ctl, vid_device_tv, vid_home_tv, vid_tb,
      // vid_title_tv, vid_tl, vid_vp; with the first four present and vid_device_tv absent, id
      // holds R.id.vid_device_tv at the break and the last five are never searched.
      id = R.id.vid_abl;
      AppBarLayout vidAbl = rootView.findViewById(id);
      if (vidAbl == null) {
        break missingId;
      }

      id = R.id.vid_add_iv;
      AppCompatImageView vidAddIv = rootView.findViewById(id);
      if (vidAddIv == null) {
        break missingId;
      }

      id = R.id.vid_back_iv;
      AppCompatImageView vidBackIv = rootView.findViewById(id);
      if (vidBackIv == null) {
        break missingId;
      }

      id = R.id.vid_ctl;
      CollapsingToolbarLayout vidCtl = rootView.findViewById(id);
      if (vidCtl == null) {
        break missingId;
      }

      id = R.id.vid_device_tv;
      AppCompatTextView vidDeviceTv = rootView.findViewById(id);
      if (vidDeviceTv == null) {
        break missingId;
      }

      id = R.id.vid_home_tv;
      AppCompatTextView vidHomeTv = rootView.findViewById(id);
      if (vidHomeTv == null) {
        break missingId;
      }

      id = R.id.vid_tb;
      // A view with this id that is not an AppCompat Toolbar makes the generic findViewById
      // assignment throw ClassCastException rather than break out.
      Toolbar vidTb = rootView.findViewById(id);
      if (vidTb == null) {
        break missingId;
      }

      id = R.id.vid_title_tv;
      AppCompatTextView vidTitleTv = rootView.findViewById(id);
      if (vidTitleTv == null) {
        break missingId;
      }

      id = R.id.vid_tl;
      TabLayout vidTl = rootView.findViewById(id);
      if (vidTl == null) {
        break missingId;
      }

      id = R.id.vid_vp;
      ViewPager2 vidVp = rootView.findViewById(id);
      if (vidVp == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new TuyaFragmentHome1Binding((CoordinatorLayout) rootView, vidAbl, vidAddIv, vidBackIv,
          vidCtl, vidDeviceTv, vidHomeTv, vidTb, vidTitleTv, vidTl, vidVp);
    }
    // Names the id from the last attempted lookup in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
