/*
 * Gives callers direct, typed references to the views of the activity_lesson layout, so they need
 * no findViewById calls. Either inflate method builds the view tree and hands its root to bind.
 * bind looks up the nine required children by ID, in a fixed order, and throws at the first one
 * that is absent. If all are found, it passes them with the root to the private constructor, so
 * every instance is complete and its fields never change afterwards.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

/**
 * Binds activity_lesson: the header (back, status, progress, time), the fragment and summary
 * containers and the two guide overlays.
 */
public final class ActivityLessonBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts it to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView detailGuide;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ConstraintLayout shardGuide;

  @NonNull
  public final ImageView shardGuideView;

  @NonNull
  public final TextView status;

  @NonNull
  public final FrameLayout summaryContainer;

  @NonNull
  public final TextView time;

  /**
   * The constructor is private so that bind is the only way to build an instance, which means each
   * argument has already been checked for null.
   */
  private ActivityLessonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull ImageView detailGuide, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView progress, @NonNull ConstraintLayout shardGuide,
      @NonNull ImageView shardGuideView, @NonNull TextView status,
      @NonNull FrameLayout summaryContainer, @NonNull TextView time) {
    this.rootView = rootView;
    this.backView = backView;
    this.detailGuide = detailGuide;
    this.fragmentContainer = fragmentContainer;
    this.progress = progress;
    this.shardGuide = shardGuide;
    this.shardGuideView = shardGuideView;
    this.status = status;
    this.summaryContainer = summaryContainer;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root receives layout params that suit it.
   * Attaching is done here by addView instead, so when attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being tried, so after a break it names the first view
    // that was not found.
    int id;
    // Any null result breaks out of this block. For example, if detail_guide is absent, id still
    // holds R.id.detail_guide, the seven later views are never looked up, and the exception below
    // names detail_guide.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.detail_guide;
      ImageView detailGuide = ViewBindings.findChildViewById(rootView, id);
      if (detailGuide == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shard_guide;
      ConstraintLayout shardGuide = ViewBindings.findChildViewById(rootView, id);
      if (shardGuide == null) {
        break missingId;
      }

      id = R.id.shard_guide_view;
      ImageView shardGuideView = ViewBindings.findChildViewById(rootView, id);
      if (shardGuideView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summary_container;
      FrameLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups found a view.
      return new ActivityLessonBinding((ConstraintLayout) rootView, backView, detailGuide,
          fragmentContainer, progress, shardGuide, shardGuideView, status, summaryContainer, time);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
