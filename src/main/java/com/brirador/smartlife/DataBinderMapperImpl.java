package com.brirador.smartlife;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The app module has no data-binding layouts of its own; its mapper brings in the mappers of the
 * modules and libraries it is built from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /** Mappers of the modules and libraries, in the order they are asked. */
  private static final String[] DEPENDENCIES = {
      "androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
      "com.chad.library.DataBinderMapperImpl",
      "com.brirador.ability.DataBinderMapperImpl",
      "com.brirador.common.DataBinderMapperImpl",
      "com.brirador.home.DataBinderMapperImpl",
      "com.brirador.main.DataBinderMapperImpl",
      "com.brirador.tuya.DataBinderMapperImpl",
      "com.brirador.tuyacommunity.DataBinderMapperImpl",
      "com.brirador.user.DataBinderMapperImpl",
  };

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This module maps no layouts; null and 0 send every lookup to the dependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The same BR ids 0 to 2 as the modules; other ids return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Loaded by name, so a mapper absent from this build is skipped rather than failing when this
    // class loads; the list keeps the order of DEPENDENCIES.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(DEPENDENCIES.length);
    for (String name : DEPENDENCIES) {
      try {
        // Needs a no-argument constructor. A class that loads but is not a DataBinderMapper throws
        // ClassCastException, which is not caught here.
        result.add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        // a module or library without data-binding layouts in this build
        Log.d("DataBinderMapperImpl", "no mapper " + name);
      }
    }
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "message");
      sKeys.put(2, "viewModel");
    }
  }
}
