/*
 * Gives typed access to the six named views of the collection item layout: chinese, collection,
 * dashLine, pinyin, sound and translation. inflate builds the tree and passes it to bind. bind
 * looks up each id in that order and throws, naming the first one it cannot find. Otherwise it
 * returns an instance holding those views, with the root typed as a ConstraintLayout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalmetro.dictionary.R;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chinese;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final View dashLine;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final LottieAnimationView sound;

  @NonNull
  public final TextView translation;

  private ItemCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chinese,
      @NonNull ImageView collection, @NonNull View dashLine, @NonNull TextView pinyin,
      @NonNull LottieAnimationView sound, @NonNull TextView translation) {
    this.rootView = rootView;
    this.chinese = chinese;
    this.collection = collection;
    this.dashLine = dashLine;
    this.pinyin = pinyin;
    this.sound = sound;
    this.translation = translation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no layout params from a container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attaching turned off builds the root's layout params for
    // that parent without adding the root. The addView below does the adding and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On any null lookup, control jumps past the return with id holding that view's id. For
    // example, if dash_line is absent but chinese and collection are found, the error names
    // dash_line.
    missingId: {
      id = R.id.chinese;
      TextView chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.sound;
      // The generic lookup is checked against LottieAnimationView at this assignment, so an id on
      // another view type fails here.
      LottieAnimationView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; any other root type throws after
      // all six lookups succeed.
      return new ItemCollectionBinding((ConstraintLayout) rootView, chinese, collection, dashLine,
          pinyin, sound, translation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
