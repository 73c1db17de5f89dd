/*
 * Maps the user module's two layouts, the personal page and the user page, to their binding
 * classes. getDataBinder translates a resource layout id to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires the root view to carry a tag. It builds the binding only
 * when that tag names the matching layout variant. getLayoutId does the reverse lookup from tag to
 * resource id, convertBrIdToString turns a BR id into its variable name, and collectDependencies
 * chains the base adapters mapper.
 */
package com.brirador.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirador.user.databinding.UserActivityPersonalBindingImpl;
import com.brirador.user.databinding.UserActivityUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_USERACTIVITYPERSONAL = 1;

  private static final int LAYOUT_USERACTIVITYUSER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_personal, LAYOUT_USERACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_user, LAYOUT_USERACTIVITYUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layout id comes back as 0 from the SparseIntArray, so it skips the tag check and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYPERSONAL: {
          // For example, a root tagged layout/user_activity_personal_0 passed with
          // R.layout.user_activity_personal yields a UserActivityPersonalBindingImpl. The same
          // layout id with any other tag throws.
          if ("layout/user_activity_personal_0".equals(tag)) {
            return new UserActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYUSER: {
          if ("layout/user_activity_user_0".equals(tag)) {
            return new UserActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_user is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is no root to read a tag from, so this returns before indexing views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both report 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Id 1 has no entry here, so convertBrIdToString(1) returns null; only ids 0 and 2 resolve.
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/user_activity_personal_0", R.layout.user_activity_personal);
      sKeys.put("layout/user_activity_user_0", R.layout.user_activity_user);
    }
  }
}
