/*
 * Gives typed access to the two required views of activity_mistakes. inflate builds the tree and
 * hands its root to bind, which looks up back_view and then fragment_container. It throws at the
 * first one missing, so every instance the private constructor builds holds both views and the
 * root.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

/**
 * Binds activity_mistakes: a back button and the container the mistakes list is placed in.
 */
public final class ActivityMistakesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This constructor is private, so instances come only from bind, after both lookups have
   * succeeded.
   */
  private ActivityMistakesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.backView = backView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMistakesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; when attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityMistakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mistakes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMistakesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If back_view is missing, the block exits before fragment_container is searched, and the
    // message names back_view even when both are absent.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different top view fails
      // with ClassCastException.
      return new ActivityMistakesBinding((ConstraintLayout) rootView, backView, fragmentContainer);
    }
    // getResourceName converts the ID left in id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
