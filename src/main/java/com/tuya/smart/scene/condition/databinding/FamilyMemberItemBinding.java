/*
 * Binds the family_member_item layout to a typed field for its one required child, the
 * cell_family_member cell. The inflate methods create the tree and pass it to bind. bind returns
 * the binding or throws NullPointerException naming the missing id. The root is cast to
 * ConstraintLayout without a check.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class FamilyMemberItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TYCommonCell cellFamilyMember;

  private FamilyMemberItemBinding(ConstraintLayout rootView,
      TYCommonCell cellFamilyMember) {
    this.rootView = rootView;
    this.cellFamilyMember = cellFamilyMember;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FamilyMemberItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FamilyMemberItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately, so bind always gets
    // the item's own root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.family_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FamilyMemberItemBinding bind(View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.cell_family_member;
      TYCommonCell cellFamilyMember = rootView.findViewById(id);
      if (cellFamilyMember == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the item root is not a ConstraintLayout.
      return new FamilyMemberItemBinding((ConstraintLayout) rootView, cellFamilyMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
