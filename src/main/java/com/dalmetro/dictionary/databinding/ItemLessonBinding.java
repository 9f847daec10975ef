/*
 * Binds the lesson_view entry of the lesson item layout as a LessonView, together with its
 * ConstraintLayout root. bind throws if the view is absent, and both inflate overloads end by
 * calling bind.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;
import com.dalmetro.dictionary.home.main.view.LessonView;

public final class ItemLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LessonView lessonView;

  private ItemLessonBinding(@NonNull ConstraintLayout rootView, @NonNull LessonView lessonView) {
    this.rootView = rootView;
    this.lessonView = lessonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attaching turned off, so only layout params come from it. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonBinding bind(@NonNull View rootView) {
    int id = R.id.lesson_view;
    // The generic lookup is cast to LessonView at this assignment, so a view with this id of
    // another class fails here.
    LessonView lessonView = ViewBindings.findChildViewById(rootView, id);
    if (lessonView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws.
    return new ItemLessonBinding((ConstraintLayout)rootView, lessonView);
  }
}
