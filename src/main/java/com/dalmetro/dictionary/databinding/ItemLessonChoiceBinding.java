/*
 * Gives typed access to the choice TextView and status ImageView of the lesson choice item layout.
 * inflate builds the tree and passes it to bind. bind finds choice and then status beneath the
 * root, and throws with the name of the first one it cannot find. On success it returns an
 * instance that keeps both views with the root cast to ConstraintLayout.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

public final class ItemLessonChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView choice;

  @NonNull
  public final ImageView status;

  private ItemLessonChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView choice,
      @NonNull ImageView status) {
    this.rootView = rootView;
    this.choice = choice;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent while not attaching only builds the root's layout params for it; addView
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If choice is missing, status is never looked up, and the error names choice even when both
    // are absent.
    missingId: {
      id = R.id.choice;
      TextView choice = ViewBindings.findChildViewById(rootView, id);
      if (choice == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a ConstraintLayout throws at the
      // cast.
      return new ItemLessonChoiceBinding((ConstraintLayout) rootView, choice, status);
    }
    // Turns the numeric id of the missing view into its package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
