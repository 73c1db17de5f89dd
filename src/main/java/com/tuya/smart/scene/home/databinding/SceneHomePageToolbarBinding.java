/*
 * Binds the scene_home_page_toolbar layout: a LinearLayout root with a SimpleDraweeView head
 * image, an ImageView menu icon, a TYSceneNav and a Toolbar. inflate builds the tree and passes it
 * to bind. bind checks the four children in order and throws a NullPointerException naming the
 * first one not found. The private constructor only stores the references, so every instance comes
 * from bind.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.home.R;
import com.tuya.smart.uibizcomponents.home.nav.TYSceneNav;

public final class SceneHomePageToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeViewHead;

  @NonNull
  public final ImageView ivMenuAddSmart;

  /**
   * findViewById returns this unchecked, so the view under nav_home_name must be a TYSceneNav or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TYSceneNav navHomeName;

  @NonNull
  public final Toolbar toolbarTopView;

  private SceneHomePageToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView draweeViewHead, @NonNull ImageView ivMenuAddSmart,
      @NonNull TYSceneNav navHomeName, @NonNull Toolbar toolbarTopView) {
    this.rootView = rootView;
    this.draweeViewHead = draweeViewHead;
    this.ivMenuAddSmart = ivMenuAddSmart;
    this.navHomeName = navHomeName;
    this.toolbarTopView = toolbarTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneHomePageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneHomePageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the LinearLayout root itself. Attaching to the
    // parent, which must then be non-null, is done next.
    View root = inflater.inflate(R.layout.scene_home_page_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneHomePageToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, with nav_home_name missing, the first
    // two lookups pass and the message names nav_home_name.
    missingId: {
      id = R.id.drawee_view_head;
      SimpleDraweeView draweeViewHead = rootView.findViewById(id);
      if (draweeViewHead == null) {
        break missingId;
      }

      id = R.id.iv_menu_add_smart;
      ImageView ivMenuAddSmart = rootView.findViewById(id);
      if (ivMenuAddSmart == null) {
        break missingId;
      }

      id = R.id.nav_home_name;
      TYSceneNav navHomeName = rootView.findViewById(id);
      if (navHomeName == null) {
        break missingId;
      }

      id = R.id.toolbar_top_view;
      Toolbar toolbarTopView = rootView.findViewById(id);
      if (toolbarTopView == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new SceneHomePageToolbarBinding((LinearLayout) rootView, draweeViewHead, ivMenuAddSmart,
          navHomeName, toolbarTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
