/*
 * Binds tuya_fragment_user: a LinearLayout root holding two XTextView items, an AppCompatImageView
 * and two plain TextViews. inflate builds the tree and hands it to bind, which resolves the five
 * ids in a fixed order and throws a NullPointerException naming the first one absent. The private
 * constructor is reached only from bind, so every field of a returned binding is non-null.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.ui.widget.XTextView;
import com.brirador.tuya.R;

public final class TuyaFragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the XTextView class, so the layout must use that widget type under vid_home_tv; a
   * plain TextView there makes the lookup throw ClassCastException.
   */
  @NonNull
  public final XTextView vidHomeTv;

  @NonNull
  public final AppCompatImageView vidIv;

  @NonNull
  public final XTextView vidMessageTv;

  @NonNull
  public final TextView vidNameTv;

  @NonNull
  public final TextView vidPhoneTv;

  private TuyaFragmentUserBinding(@NonNull LinearLayout rootView, @NonNull XTextView vidHomeTv,
      @NonNull AppCompatImageView vidIv, @NonNull XTextView vidMessageTv,
      @NonNull TextView vidNameTv, @NonNull TextView vidPhoneTv) {
    this.rootView = rootView;
    this.vidHomeTv = vidHomeTv;
    this.vidIv = vidIv;
    this.vidMessageTv = vidMessageTv;
    this.vidNameTv = vidNameTv;
    this.vidPhoneTv = vidPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.tuya_fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaFragmentUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is vid_home_tv, vid_iv, vid_message_tv, vid_name_tv, vid_phone_tv; if the first
      // three exist and vid_name_tv does not, id holds R.id.vid_name_tv at the break and
      // vid_phone_tv is never searched.
      id = R.id.vid_home_tv;
      XTextView vidHomeTv = rootView.findViewById(id);
      if (vidHomeTv == null) {
        break missingId;
      }

      id = R.id.vid_iv;
      AppCompatImageView vidIv = rootView.findViewById(id);
      if (vidIv == null) {
        break missingId;
      }

      id = R.id.vid_message_tv;
      XTextView vidMessageTv = rootView.findViewById(id);
      if (vidMessageTv == null) {
        break missingId;
      }

      id = R.id.vid_name_tv;
      TextView vidNameTv = rootView.findViewById(id);
      if (vidNameTv == null) {
        break missingId;
      }

      id = R.id.vid_phone_tv;
      TextView vidPhoneTv = rootView.findViewById(id);
      if (vidPhoneTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new TuyaFragmentUserBinding((LinearLayout) rootView, vidHomeTv, vidIv, vidMessageTv,
          vidNameTv, vidPhoneTv);
    }
    // Resolves the id from the last attempted lookup into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
