/*
 * Typed view handles for the tuya_activity_camera_panel layout. Its LinearLayout root holds a mute
 * icon, a quality label, a TuyaCameraView, that view's RelativeLayout container and a TitleBar.
 * Both inflate overloads end in bind, which resolves the five children by id in a fixed order and
 * fails fast on the first one it cannot find.
 */
package com.brirador.tuyacommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.brirador.tuyacommunity.R;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;

public final class TuyaActivityCameraPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraMute;

  @NonNull
  public final TextView cameraQuality;

  @NonNull
  public final TuyaCameraView cameraVideoView;

  @NonNull
  public final RelativeLayout cameraVideoViewRl;

  @NonNull
  public final TitleBar tbMainTitle;

  private TuyaActivityCameraPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraMute, @NonNull TextView cameraQuality,
      @NonNull TuyaCameraView cameraVideoView, @NonNull RelativeLayout cameraVideoViewRl,
      @NonNull TitleBar tbMainTitle) {
    this.rootView = rootView;
    this.cameraMute = cameraMute;
    this.cameraQuality = cameraQuality;
    this.cameraVideoView = cameraVideoView;
    this.cameraVideoViewRl = cameraVideoViewRl;
    this.tbMainTitle = tbMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaActivityCameraPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaActivityCameraPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.tuya_activity_camera_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaActivityCameraPanelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a jump target: any break skips the constructor and reaches the
    // throw with id still set to the view that failed.
    missingId: {
      id = R.id.camera_mute;
      ImageView cameraMute = rootView.findViewById(id);
      if (cameraMute == null) {
        break missingId;
      }

      id = R.id.camera_quality;
      TextView cameraQuality = rootView.findViewById(id);
      if (cameraQuality == null) {
        break missingId;
      }

      id = R.id.camera_video_view;
      TuyaCameraView cameraVideoView = rootView.findViewById(id);
      if (cameraVideoView == null) {
        break missingId;
      }

      id = R.id.camera_video_view_Rl;
      RelativeLayout cameraVideoViewRl = rootView.findViewById(id);
      if (cameraVideoViewRl == null) {
        break missingId;
      }

      id = R.id.tb_main_title;
      TitleBar tbMainTitle = rootView.findViewById(id);
      if (tbMainTitle == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field is non-null; the root cast requires a
      // LinearLayout.
      return new TuyaActivityCameraPanelBinding((LinearLayout) rootView, cameraMute, cameraQuality,
          cameraVideoView, cameraVideoViewRl, tbMainTitle);
    }
    // Reports a missing view, for example camera_video_view, by its full resource name rather than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
