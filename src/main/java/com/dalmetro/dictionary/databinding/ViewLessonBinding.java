/*
 * Binds the view_lesson layout: a top and bottom image, a title and ten ShardView children,
 * thirteen required views in all. Unlike a binding that owns its own root, inflate puts the
 * layout's children straight into a caller-supplied parent and then binds that parent, so getRoot
 * returns the parent itself. bind checks each id in a fixed order. The first id it cannot find is
 * reported in a NullPointerException.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;
import com.dalmetro.dictionary.home.main.view.ShardView;

public final class ViewLessonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final ShardView shard1;

  @NonNull
  public final ShardView shard10;

  @NonNull
  public final ShardView shard2;

  @NonNull
  public final ShardView shard3;

  @NonNull
  public final ShardView shard4;

  @NonNull
  public final ShardView shard5;

  @NonNull
  public final ShardView shard6;

  @NonNull
  public final ShardView shard7;

  @NonNull
  public final ShardView shard8;

  @NonNull
  public final ShardView shard9;

  @NonNull
  public final ImageView topImage;

  private ViewLessonBinding(@NonNull View rootView, @NonNull ImageView bottomImage,
      @NonNull TextView lessonTitle, @NonNull ShardView shard1, @NonNull ShardView shard10,
      @NonNull ShardView shard2, @NonNull ShardView shard3, @NonNull ShardView shard4,
      @NonNull ShardView shard5, @NonNull ShardView shard6, @NonNull ShardView shard7,
      @NonNull ShardView shard8, @NonNull ShardView shard9, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.lessonTitle = lessonTitle;
    this.shard1 = shard1;
    this.shard10 = shard10;
    this.shard2 = shard2;
    this.shard3 = shard3;
    this.shard4 = shard4;
    this.shard5 = shard5;
    this.shard6 = shard6;
    this.shard7 = shard7;
    this.shard8 = shard8;
    this.shard9 = shard9;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLessonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message "parent", before anything is inflated; the annotation alone does not reject null at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's content to parent, so
    // the returned view is not needed.
    inflater.inflate(R.layout.view_lesson, parent);
    // Binding parent makes the caller's container the root of this binding; the children are
    // searched for under it.
    return bind(parent);
  }

  @NonNull
  public static ViewLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      // Lookups follow the field order shard_1, shard_10, shard_2 … shard_9. If both shard_2 and
      // shard_10 are missing, the error names shard_10 because it is checked first.
      id = R.id.shard_1;
      ShardView shard1 = ViewBindings.findChildViewById(rootView, id);
      if (shard1 == null) {
        break missingId;
      }

      id = R.id.shard_10;
      ShardView shard10 = ViewBindings.findChildViewById(rootView, id);
      if (shard10 == null) {
        break missingId;
      }

      id = R.id.shard_2;
      ShardView shard2 = ViewBindings.findChildViewById(rootView, id);
      if (shard2 == null) {
        break missingId;
      }

      id = R.id.shard_3;
      ShardView shard3 = ViewBindings.findChildViewById(rootView, id);
      if (shard3 == null) {
        break missingId;
      }

      id = R.id.shard_4;
      ShardView shard4 = ViewBindings.findChildViewById(rootView, id);
      if (shard4 == null) {
        break missingId;
      }

      id = R.id.shard_5;
      ShardView shard5 = ViewBindings.findChildViewById(rootView, id);
      if (shard5 == null) {
        break missingId;
      }

      id = R.id.shard_6;
      ShardView shard6 = ViewBindings.findChildViewById(rootView, id);
      if (shard6 == null) {
        break missingId;
      }

      id = R.id.shard_7;
      ShardView shard7 = ViewBindings.findChildViewById(rootView, id);
      if (shard7 == null) {
        break missingId;
      }

      id = R.id.shard_8;
      ShardView shard8 = ViewBindings.findChildViewById(rootView, id);
      if (shard8 == null) {
        break missingId;
      }

      id = R.id.shard_9;
      ShardView shard9 = ViewBindings.findChildViewById(rootView, id);
      if (shard9 == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with shard10 between shard1 and shard2. All
      // ten share the ShardView type, so swapping two arguments would still compile and would bind
      // the wrong fields.
      return new ViewLessonBinding(rootView, bottomImage, lessonTitle, shard1, shard10, shard2,
          shard3, shard4, shard5, shard6, shard7, shard8, shard9, topImage);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
