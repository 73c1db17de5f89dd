/*
 * Binds the lock_member_activity layout to typed fields for a member list and a toolbar. The
 * inflate methods create the view tree and pass it to bind, which looks up both children by id.
 * bind returns a binding only when both are present and otherwise throws NullPointerException
 * naming the missing id. The root is cast to ConstraintLayout without a check.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class LockMemberActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvFamilyMember;

  public final TYCommonToolbar toolbar;

  private LockMemberActivityBinding(ConstraintLayout rootView,
      RecyclerView rvFamilyMember, TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvFamilyMember = rvFamilyMember;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LockMemberActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockMemberActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then adds the view to parent, so bind
    // receives the layout root and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.lock_member_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockMemberActivityBinding bind(View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // The list is looked up before the toolbar. If both are missing, the message names
      // rv_family_member.
      id = R.id.rv_family_member;
      RecyclerView rvFamilyMember = rootView.findViewById(id);
      if (rvFamilyMember == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout, even
      // after both lookups succeed.
      return new LockMemberActivityBinding((ConstraintLayout) rootView, rvFamilyMember, toolbar);
    }
    // getResourceName resolves the id of the failed lookup into a readable package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
