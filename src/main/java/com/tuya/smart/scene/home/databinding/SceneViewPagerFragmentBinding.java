/*
 * Inflates or binds the scene view-pager fragment layout: a LinearLayout root holding the scene
 * tab strip, an included toolbar and the ViewPager of scene lists. bind resolves the three
 * children in order and wraps the toolbar view in its own SceneHomePageToolbarBinding, so failures
 * inside the toolbar layout surface from that nested bind rather than from this one.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.uibizcomponents.scenesTab.TYSceneScenesTab;

public final class SceneViewPagerFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TYSceneScenesTab tabScene;

  /**
   * A nested binding rather than a raw view, giving callers typed access to the toolbar's own
   * children.
   */
  public final SceneHomePageToolbarBinding toolbar;

  public final ViewPager vpSceneList;

  private SceneViewPagerFragmentBinding(LinearLayout rootView,
      TYSceneScenesTab tabScene, SceneHomePageToolbarBinding toolbar,
      ViewPager vpSceneList) {
    this.rootView = rootView;
    this.tabScene = tabScene;
    this.toolbar = toolbar;
    this.vpSceneList = vpSceneList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SceneViewPagerFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SceneViewPagerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SceneViewPagerFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tab_scene;
      TYSceneScenesTab tabScene = rootView.findViewById(id);
      if (tabScene == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before vp_scene_list is checked, so a toolbar missing its own children fails here
      // even when the ViewPager is also absent.
      SceneHomePageToolbarBinding toolbarBinding = SceneHomePageToolbarBinding.bind(toolbar);

      id = R.id.vp_scene_list;
      ViewPager vpSceneList = rootView.findViewById(id);
      if (vpSceneList == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a LinearLayout throws ClassCastException
      // only after all three lookups succeed.
      return new SceneViewPagerFragmentBinding((LinearLayout) rootView, tabScene, toolbarBinding,
          vpSceneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
