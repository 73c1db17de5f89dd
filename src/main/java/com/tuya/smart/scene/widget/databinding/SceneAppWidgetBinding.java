/*
 * Wraps the scene_app_widget layout in a holder of typed references: its LinearLayout root plus
 * eight child views, so callers reach them without repeated lookups. Both inflate methods end in
 * bind, and bind can also wrap a root that was inflated elsewhere. bind looks up each required
 * child by ID in a fixed order and throws on the first one it cannot find, naming that ID.
 * Otherwise it returns an instance whose final fields never change.
 */
package com.tuya.smart.scene.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.widget.R;

public final class SceneAppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWidgetContent;

  @NonNull
  public final GridView gvWidgetScene;

  @NonNull
  public final LinearLayout llSceneContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvWidgetAppName;

  @NonNull
  public final TextView tvWidgetConnector;

  @NonNull
  public final TextView tvWidgetName;

  @NonNull
  public final TextView tvWidgetTip;

  private SceneAppWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWidgetContent, @NonNull GridView gvWidgetScene,
      @NonNull LinearLayout llSceneContent, @NonNull LinearLayout llTitle, @NonNull TextView tvLine,
      @NonNull TextView tvWidgetAppName, @NonNull TextView tvWidgetConnector,
      @NonNull TextView tvWidgetName, @NonNull TextView tvWidgetTip) {
    this.rootView = rootView;
    this.flWidgetContent = flWidgetContent;
    this.gvWidgetScene = gvWidgetScene;
    this.llSceneContent = llSceneContent;
    this.llTitle = llTitle;
    this.tvLine = tvLine;
    this.tvWidgetAppName = tvWidgetAppName;
    this.tvWidgetConnector = tvWidgetConnector;
    this.tvWidgetName = tvWidgetName;
    this.tvWidgetTip = tvWidgetTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is not attached, and the inflater has no parent from which to
    // build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params while this
    // method decides attachment; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.scene_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneAppWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failed lookups one exit: each break leaves id holding the ID that
    // was not found, for the code after the block to report.
    missingId: {
      id = R.id.fl_widget_content;
      // findViewById searches the root and its descendants; a matching view of another type fails
      // the cast with ClassCastException rather than the missing-view error.
      FrameLayout flWidgetContent = (FrameLayout) rootView.findViewById(id);
      if (flWidgetContent == null) {
        break missingId;
      }

      id = R.id.gv_widget_scene;
      GridView gvWidgetScene = (GridView) rootView.findViewById(id);
      if (gvWidgetScene == null) {
        break missingId;
      }

      // No lookup is done here, so llSceneContent is the same object as the root; a root that is
      // not a LinearLayout fails this cast with ClassCastException.
      LinearLayout llSceneContent = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = (TextView) rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_widget_app_name;
      TextView tvWidgetAppName = (TextView) rootView.findViewById(id);
      if (tvWidgetAppName == null) {
        break missingId;
      }

      id = R.id.tv_widget_connector;
      TextView tvWidgetConnector = (TextView) rootView.findViewById(id);
      if (tvWidgetConnector == null) {
        break missingId;
      }

      id = R.id.tv_widget_name;
      TextView tvWidgetName = (TextView) rootView.findViewById(id);
      if (tvWidgetName == null) {
        break missingId;
      }

      id = R.id.tv_widget_tip;
      TextView tvWidgetTip = (TextView) rootView.findViewById(id);
      if (tvWidgetTip == null) {
        break missingId;
      }

      return new SceneAppWidgetBinding((LinearLayout) rootView, flWidgetContent, gvWidgetScene,
          llSceneContent, llTitle, tvLine, tvWidgetAppName, tvWidgetConnector, tvWidgetName,
          tvWidgetTip);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
