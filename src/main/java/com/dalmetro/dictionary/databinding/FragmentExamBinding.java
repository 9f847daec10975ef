/*
 * Gives typed access to the views of the exam layout: a choice list, a detail container, title,
 * next and study labels, and a background view. inflate builds the tree and delegates to bind.
 * bind looks up each child by id in the order the fields are declared and builds the binding only
 * when every lookup succeeds; otherwise it throws with the name of the first missing id.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

public final class FragmentExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerBg;

  @NonNull
  public final RecyclerView choices;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView study;

  @NonNull
  public final TextView title;

  private FragmentExamBinding(@NonNull ConstraintLayout rootView, @NonNull View centerBg,
      @NonNull RecyclerView choices, @NonNull ConstraintLayout container,
      @NonNull FrameLayout detailContainer, @NonNull TextView next, @NonNull TextView study,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.centerBg = centerBg;
    this.choices = choices;
    this.container = container;
    this.detailContainer = detailContainer;
    this.next = next;
    this.study = study;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Adding to it is done
    // separately, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a null result breaks out with id still naming that
    // view. If both next and title were absent, only next is reported, because the search ends at
    // the first gap.
    missingId: {
      id = R.id.center_bg;
      View centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.choices;
      RecyclerView choices = ViewBindings.findChildViewById(rootView, id);
      if (choices == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, so it and getRoot() return the
      // same ConstraintLayout. A root of any other class fails here with ClassCastException,
      // before detail_container is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.detail_container;
      FrameLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.study;
      TextView study = ViewBindings.findChildViewById(rootView, id);
      if (study == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentExamBinding((ConstraintLayout) rootView, centerBg, choices, container,
          detailContainer, next, study, title);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message shows a
    // readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
