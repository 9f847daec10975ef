/*
 * Collects the five named views of the mistake item layout: bg, front, mistakesArrow,
 * mistakesCount and title. inflate builds the tree and passes it to bind. bind looks up each id in
 * that order beneath the root and throws at the first one it cannot find. Otherwise it returns an
 * instance whose fields stay fixed, with the root typed as ConstraintLayout.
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

public final class ItemMistakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View front;

  @NonNull
  public final ImageView mistakesArrow;

  @NonNull
  public final TextView mistakesCount;

  @NonNull
  public final TextView title;

  private ItemMistakeBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View front, @NonNull ImageView mistakesArrow, @NonNull TextView mistakesCount,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.front = front;
    this.mistakesArrow = mistakesArrow;
    this.mistakesCount = mistakesCount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMistakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMistakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attaching is turned off here. The
    // root is then added by addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mistake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMistakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup leaves the block with id still set to that view's id. For example, if
    // mistakes_count is missing, bg, front and mistakes_arrow have already been found, and title
    // is never looked up.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.front;
      View front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.mistakes_arrow;
      ImageView mistakesArrow = ViewBindings.findChildViewById(rootView, id);
      if (mistakesArrow == null) {
        break missingId;
      }

      id = R.id.mistakes_count;
      TextView mistakesCount = ViewBindings.findChildViewById(rootView, id);
      if (mistakesCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all five lookups have succeeded; the cast throws if the root is not a
      // ConstraintLayout.
      return new ItemMistakeBinding((ConstraintLayout) rootView, bg, front, mistakesArrow,
          mistakesCount, title);
    }
    // getResourceName maps the stored id to its package:type/entry name, which is appended to the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
