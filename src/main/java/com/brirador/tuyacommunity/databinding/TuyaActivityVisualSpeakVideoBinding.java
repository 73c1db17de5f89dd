/*
 * Typed view handles for the tuya_activity_visual_speak_video layout. Its ConstraintLayout root
 * holds the camera view with mute and quality controls, accept, reject and open-door image
 * buttons, address and status text, and two LinearLayout groups. inflate creates the tree and
 * passes the root to bind. bind resolves all ten children by id and builds the holder only when
 * every one is present.
 */
package com.brirador.tuyacommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuyacommunity.R;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;

/**
 * Every public field is final and assigned once in the constructor, so a holder cannot be
 * re-pointed at other views.
 */
public final class TuyaActivityVisualSpeakVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraMute;

  @NonNull
  public final TextView cameraQuality;

  @NonNull
  public final TuyaCameraView cameraVideoView;

  @NonNull
  public final AppCompatImageView vidAccept;

  @NonNull
  public final TextView vidAddressTv;

  @NonNull
  public final AppCompatImageView vidOpenDoor;

  @NonNull
  public final LinearLayout vidOptionLl;

  @NonNull
  public final AppCompatImageView vidReject;

  @NonNull
  public final TextView vidStatusTv;

  @NonNull
  public final LinearLayout vidTipsLl;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private TuyaActivityVisualSpeakVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraMute, @NonNull TextView cameraQuality,
      @NonNull TuyaCameraView cameraVideoView, @NonNull AppCompatImageView vidAccept,
      @NonNull TextView vidAddressTv, @NonNull AppCompatImageView vidOpenDoor,
      @NonNull LinearLayout vidOptionLl, @NonNull AppCompatImageView vidReject,
      @NonNull TextView vidStatusTv, @NonNull LinearLayout vidTipsLl) {
    this.rootView = rootView;
    this.cameraMute = cameraMute;
    this.cameraQuality = cameraQuality;
    this.cameraVideoView = cameraVideoView;
    this.vidAccept = vidAccept;
    this.vidAddressTv = vidAddressTv;
    this.vidOpenDoor = vidOpenDoor;
    this.vidOptionLl = vidOptionLl;
    this.vidReject = vidReject;
    this.vidStatusTv = vidStatusTv;
    this.vidTipsLl = vidTipsLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaActivityVisualSpeakVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaActivityVisualSpeakVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.tuya_activity_visual_speak_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaActivityVisualSpeakVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id first so a break leaves the failing id behind.
    // With cameraVideoView found but vid_accept absent, the throw names vid_accept and the six
    // later views are not searched.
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

      id = R.id.vid_accept;
      AppCompatImageView vidAccept = rootView.findViewById(id);
      if (vidAccept == null) {
        break missingId;
      }

      id = R.id.vid_address_tv;
      TextView vidAddressTv = rootView.findViewById(id);
      if (vidAddressTv == null) {
        break missingId;
      }

      id = R.id.vid_open_door;
      AppCompatImageView vidOpenDoor = rootView.findViewById(id);
      if (vidOpenDoor == null) {
        break missingId;
      }

      id = R.id.vid_option_ll;
      LinearLayout vidOptionLl = rootView.findViewById(id);
      if (vidOptionLl == null) {
        break missingId;
      }

      id = R.id.vid_reject;
      AppCompatImageView vidReject = rootView.findViewById(id);
      if (vidReject == null) {
        break missingId;
      }

      id = R.id.vid_status_tv;
      TextView vidStatusTv = rootView.findViewById(id);
      if (vidStatusTv == null) {
        break missingId;
      }

      // Last required child; once it is found, every field passed to the constructor is known to
      // be non-null.
      id = R.id.vid_tips_ll;
      LinearLayout vidTipsLl = rootView.findViewById(id);
      if (vidTipsLl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new TuyaActivityVisualSpeakVideoBinding((ConstraintLayout) rootView, cameraMute,
          cameraQuality, cameraVideoView, vidAccept, vidAddressTv, vidOpenDoor, vidOptionLl,
          vidReject, vidStatusTv, vidTipsLl);
    }
    // getResourceName gives the readable name of id, which is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
