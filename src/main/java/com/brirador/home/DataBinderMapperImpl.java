/*
 * Connects this module's layout resources to their binding classes for the data binding runtime. A
 * static table turns each R.layout id into a small local index. getDataBinder switches on that
 * index and checks the root view's tag before it builds the binding. getLayoutId works the other
 * way, from a tag string to a layout id, and convertBrIdToString reads a small table of variable
 * names. collectDependencies lists the mappers of the other libraries and modules to consult as
 * well.
 */
package com.brirador.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirador.home.databinding.HomeFragmentMessageBindingImpl;
import com.brirador.home.databinding.HomeItemActivityViewBindingImpl;
import com.brirador.home.databinding.HomeItemBannerViewBindingImpl;
import com.brirador.home.databinding.HomeItemGridViewBindingImpl;
import com.brirador.home.databinding.HomeItemMallViewBindingImpl;
import com.brirador.home.databinding.HomeItemMessageBindingImpl;
import com.brirador.home.databinding.HomeItemRecommendViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_HOMEFRAGMENTMESSAGE = 1;

  private static final int LAYOUT_HOMEITEMACTIVITYVIEW = 2;

  private static final int LAYOUT_HOMEITEMBANNERVIEW = 3;

  private static final int LAYOUT_HOMEITEMGRIDVIEW = 4;

  private static final int LAYOUT_HOMEITEMMALLVIEW = 5;

  private static final int LAYOUT_HOMEITEMMESSAGE = 6;

  private static final int LAYOUT_HOMEITEMRECOMMENDVIEW = 7;

  /**
   * Keyed by R.layout id, valued by the local index above; filled once when the class is
   * initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_message, LAYOUT_HOMEFRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_activity_view, LAYOUT_HOMEITEMACTIVITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_banner_view, LAYOUT_HOMEITEMBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_grid_view, LAYOUT_HOMEITEMGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_mall_view, LAYOUT_HOMEITEMMALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_message, LAYOUT_HOMEITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_recommend_view, LAYOUT_HOMEITEMRECOMMENDVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table gives 0, skips the tag check and the switch, and ends in
    // the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag of the form "layout/<name>_0"; a missing tag throws a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEFRAGMENTMESSAGE: {
          // Each case accepts only the exact _0 tag of its own layout; any other tag throws
          // IllegalArgumentException naming the layout and the received tag.
          if ("layout/home_fragment_message_0".equals(tag)) {
            return new HomeFragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMACTIVITYVIEW: {
          if ("layout/home_item_activity_view_0".equals(tag)) {
            return new HomeItemActivityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_activity_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMBANNERVIEW: {
          if ("layout/home_item_banner_view_0".equals(tag)) {
            return new HomeItemBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMGRIDVIEW: {
          if ("layout/home_item_grid_view_0".equals(tag)) {
            return new HomeItemGridViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_grid_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMMALLVIEW: {
          if ("layout/home_item_mall_view_0".equals(tag)) {
            return new HomeItemMallViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_mall_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMMESSAGE: {
          // For example, a view tagged "layout/home_item_message_1" whose layout id is
          // home_item_message reaches index 6 here and throws, because only the _0 tag matches.
          if ("layout/home_item_message_0".equals(tag)) {
            return new HomeItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMRECOMMENDVIEW: {
          if ("layout/home_item_recommend_view_0".equals(tag)) {
            return new HomeItemRecommendViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_recommend_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Because the switch has no cases, a known layout with a
      // tagged first view still returns null, and an untagged first view throws.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/home_item_grid_view_0" gives R.layout.home_item_grid_view; any string
    // not in the table gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key; only 0 and 1 are listed, so every other id
    // yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The order is the androidx base adapters, the chad library, then the ability and common
    // modules; each call builds a new list with new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brirador.ability.DataBinderMapperImpl());
    result.add(new com.brirador.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable id to name table in a holder class, so the table is built only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "message");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: tag string to R.layout id, built on the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/home_fragment_message_0", R.layout.home_fragment_message);
      sKeys.put("layout/home_item_activity_view_0", R.layout.home_item_activity_view);
      sKeys.put("layout/home_item_banner_view_0", R.layout.home_item_banner_view);
      sKeys.put("layout/home_item_grid_view_0", R.layout.home_item_grid_view);
      sKeys.put("layout/home_item_mall_view_0", R.layout.home_item_mall_view);
      sKeys.put("layout/home_item_message_0", R.layout.home_item_message);
      sKeys.put("layout/home_item_recommend_view_0", R.layout.home_item_recommend_view);
    }
  }
}
