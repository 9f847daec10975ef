/*
 * Binds the seven views of fragment_review_tab: three ImageViews (mistakes, random, speed), each
 * with a title TextView, plus reviewTitle. inflate creates the layout and passes it to bind. bind
 * finds each id in order and either builds the binding or throws NullPointerException with the
 * resource name of the first missing id. The root itself is cast to ConstraintLayout rather than
 * looked up.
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

public final class FragmentReviewTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mistakes;

  @NonNull
  public final TextView mistakesTitle;

  @NonNull
  public final ImageView random;

  @NonNull
  public final TextView randomTitle;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final ImageView speed;

  @NonNull
  public final TextView speedTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is non-null for
   * the life of the binding.
   */
  private FragmentReviewTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mistakes,
      @NonNull TextView mistakesTitle, @NonNull ImageView random, @NonNull TextView randomTitle,
      @NonNull TextView reviewTitle, @NonNull ImageView speed, @NonNull TextView speedTitle) {
    this.rootView = rootView;
    this.mistakes = mistakes;
    this.mistakesTitle = mistakesTitle;
    this.random = random;
    this.randomTitle = randomTitle;
    this.reviewTitle = reviewTitle;
    this.speed = speed;
    this.speedTitle = speedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_tab, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // The root is added before bind runs, so a failed bind leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the shared error path with id still holding the failed id.
    // Example: without random_title, the mistakes, mistakes_title and random lookups succeed. id
    // is R.id.random_title at the break, and review_title, speed and speed_title are never
    // searched.
    missingId: {
      id = R.id.mistakes;
      ImageView mistakes = ViewBindings.findChildViewById(rootView, id);
      if (mistakes == null) {
        break missingId;
      }

      id = R.id.mistakes_title;
      TextView mistakesTitle = ViewBindings.findChildViewById(rootView, id);
      if (mistakesTitle == null) {
        break missingId;
      }

      id = R.id.random;
      ImageView random = ViewBindings.findChildViewById(rootView, id);
      if (random == null) {
        break missingId;
      }

      id = R.id.random_title;
      TextView randomTitle = ViewBindings.findChildViewById(rootView, id);
      if (randomTitle == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.speed;
      ImageView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_title;
      TextView speedTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout is detected only here, as ClassCastException, after
      // all seven lookups have succeeded.
      return new FragmentReviewTabBinding((ConstraintLayout) rootView, mistakes, mistakesTitle,
          random, randomTitle, reviewTitle, speed, speedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
