/*
 * Gives typed access to the dictionary screen's layout: the word RecyclerView, the
 * SmartRefreshLayout that wraps it, and the search header text view, under a ConstraintLayout
 * root. The inflate overloads inflate detached, add to the parent on request and then call bind.
 * bind checks all three children before it builds the binding and reports the first one it cannot
 * find. The list has the id collection_list, the same id as the collection layout's list, so code
 * that looks it up under a page's own view finds that page's list.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_dictionary: the search header, and the word list inside its load-more layout
 * ptr.
 */
public final class FragmentDictionaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final SmartRefreshLayout ptr;

  @NonNull
  public final TextView searchHeaderCenterBg;

  private FragmentDictionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView collectionList, @NonNull SmartRefreshLayout ptr,
      @NonNull TextView searchHeaderCenterBg) {
    this.rootView = rootView;
    this.collectionList = collectionList;
    this.ptr = ptr;
    this.searchHeaderCenterBg = searchHeaderCenterBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is the layout root, which
    // bind needs. A parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order collection_list, ptr, search_header_center_bg. id is reassigned
    // before each one, so after a break it names the view that was not found.
    missingId: {
      id = R.id.collection_list;
      RecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      id = R.id.ptr;
      SmartRefreshLayout ptr = ViewBindings.findChildViewById(rootView, id);
      if (ptr == null) {
        break missingId;
      }

      id = R.id.search_header_center_bg;
      TextView searchHeaderCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderCenterBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here.
      return new FragmentDictionaryBinding((ConstraintLayout) rootView, collectionList, ptr,
          searchHeaderCenterBg);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
