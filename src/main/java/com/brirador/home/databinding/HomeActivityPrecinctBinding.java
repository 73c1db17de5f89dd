/*
 * Binds the precinct layout: a LinearLayout root, which is reused as clContentView, plus a search
 * box, its container, a list and a cancel text found by id. inflate inflates the layout
 * unattached, adds it to the parent only when asked, and returns the result of bind. bind checks
 * the four children in order and throws, naming the first missing id.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeActivityPrecinctBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind does not search for it by id.
   */
  @NonNull
  public final LinearLayout clContentView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final RecyclerView rvPrecinct;

  @NonNull
  public final AppCompatTextView tvCancel;

  private HomeActivityPrecinctBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContentView, @NonNull AppCompatEditText etSearch,
      @NonNull LinearLayout llSearchView, @NonNull RecyclerView rvPrecinct,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.etSearch = etSearch;
    this.llSearchView = llSearchView;
    this.rvPrecinct = rvPrecinct;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityPrecinctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityPrecinctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.home_activity_precinct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityPrecinctBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout clContentView = (LinearLayout) rootView;

      // id is updated before each lookup so that a break reports the view just searched for. If
      // rv_precinct is missing, for example, the error names the resource of R.id.rv_precinct.
      id = R.id.et_search;
      // findViewById returns the first matching view in the hierarchy, so another view deeper down
      // with the same id is not the one bound.
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_view;
      LinearLayout llSearchView = rootView.findViewById(id);
      if (llSearchView == null) {
        break missingId;
      }

      id = R.id.rv_precinct;
      RecyclerView rvPrecinct = rootView.findViewById(id);
      if (rvPrecinct == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // At this point all four children were found.
      return new HomeActivityPrecinctBinding((LinearLayout) rootView, clContentView, etSearch,
          llSearchView, rvPrecinct, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
