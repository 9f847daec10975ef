/*
 * Gives typed access to the views of the splash screen layout. inflate builds
 * R.layout.activity_splash and passes its root to bind. bind finds thirteen child views by id,
 * takes the root itself as main, and hands them all to the private constructor; the first missing
 * id ends binding with an exception instead. Callers then read the views from public final fields,
 * and main and getRoot return the same ConstraintLayout.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSubtitle;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final ImageView feature1;

  @NonNull
  public final ImageView feature2;

  @NonNull
  public final ImageView feature3;

  @NonNull
  public final ImageView feature4;

  @NonNull
  public final TextView featureTitle1;

  @NonNull
  public final TextView featureTitle2;

  @NonNull
  public final TextView featureTitle3;

  @NonNull
  public final TextView featureTitle4;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind; rootView and main receive the same object.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSubtitle, @NonNull TextView bottomTitle, @NonNull ImageView feature1,
      @NonNull ImageView feature2, @NonNull ImageView feature3, @NonNull ImageView feature4,
      @NonNull TextView featureTitle1, @NonNull TextView featureTitle2,
      @NonNull TextView featureTitle3, @NonNull TextView featureTitle4,
      @NonNull ConstraintLayout main, @NonNull TextView skip, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSubtitle = bottomSubtitle;
    this.bottomTitle = bottomTitle;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.featureTitle1 = featureTitle1;
    this.featureTitle2 = featureTitle2;
    this.featureTitle3 = featureTitle3;
    this.featureTitle4 = featureTitle4;
    this.main = main;
    this.skip = skip;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    // Attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so a null result breaks out with id naming the
    // first missing view in this order.
    missingId: {
      id = R.id.bottom_subtitle;
      TextView bottomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.feature_1;
      ImageView feature1 = ViewBindings.findChildViewById(rootView, id);
      if (feature1 == null) {
        break missingId;
      }

      id = R.id.feature_2;
      ImageView feature2 = ViewBindings.findChildViewById(rootView, id);
      if (feature2 == null) {
        break missingId;
      }

      id = R.id.feature_3;
      ImageView feature3 = ViewBindings.findChildViewById(rootView, id);
      if (feature3 == null) {
        break missingId;
      }

      id = R.id.feature_4;
      ImageView feature4 = ViewBindings.findChildViewById(rootView, id);
      if (feature4 == null) {
        break missingId;
      }

      id = R.id.feature_title_1;
      TextView featureTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle1 == null) {
        break missingId;
      }

      id = R.id.feature_title_2;
      TextView featureTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle2 == null) {
        break missingId;
      }

      id = R.id.feature_title_3;
      TextView featureTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle3 == null) {
        break missingId;
      }

      id = R.id.feature_title_4;
      TextView featureTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle4 == null) {
        break missingId;
      }

      // main is taken as the root itself rather than searched for, so no id is set and no null
      // check is needed. A root that is not a ConstraintLayout throws ClassCastException here,
      // before skip is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is passed twice, once as
      // rootView and once as main.
      return new ActivitySplashBinding((ConstraintLayout) rootView, bottomSubtitle, bottomTitle,
          feature1, feature2, feature3, feature4, featureTitle1, featureTitle2, featureTitle3,
          featureTitle4, main, skip, subtitle, title);
    }
    // Turns the integer id into a package:type/name string, so a layout missing skip reports a
    // name ending in id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
