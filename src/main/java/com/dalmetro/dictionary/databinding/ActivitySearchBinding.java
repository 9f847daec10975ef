/*
 * Gives typed access to the views of activity_search: the back and search buttons, the query
 * EditText, the clear icon, the pull-to-refresh ptr holding the result list, and the empty group.
 * inflate creates the tree and passes its root to bind. bind finds all seven by ID in a fixed
 * order and throws at the first one missing, so only complete bindings are built.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds activity_search: the query field with its clear and search buttons, the result list
 * inside ptr and the empty group.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The top view, which getRoot returns; bind casts it to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final EditText content;

  /**
   * A ConstraintLayout Group is a helper view with an ID, so it is found by the same lookup as the
   * visible views.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final SmartRefreshLayout ptr;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final ImageView searchClear;

  /**
   * This constructor is private, so every instance comes from bind with all seven views present.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backView,
      @NonNull RecyclerView collectionList, @NonNull EditText content, @NonNull Group emptyGroup,
      @NonNull SmartRefreshLayout ptr, @NonNull TextView searchBtn,
      @NonNull ImageView searchClear) {
    this.rootView = rootView;
    this.backView = backView;
    this.collectionList = collectionList;
    this.content = content;
    this.emptyGroup = emptyGroup;
    this.ptr = ptr;
    this.searchBtn = searchBtn;
    this.searchClear = searchClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; attachToParent true makes addView run on parent, which
   * must then be non-null.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it naming the view that was not found.
    int id;
    // Lookups run from back_view to search_clear. For example, if ptr is missing, content and
    // empty_group have already been found, search_btn and search_clear are never looked up, and
    // the exception names ptr.
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.collection_list;
      RecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.ptr;
      SmartRefreshLayout ptr = ViewBindings.findChildViewById(rootView, id);
      if (ptr == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      // This line is reached only when none of the seven lookups returned null.
      return new ActivitySearchBinding((ConstraintLayout) rootView, backView, collectionList,
          content, emptyGroup, ptr, searchBtn, searchClear);
    }
    // The ID left in id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
