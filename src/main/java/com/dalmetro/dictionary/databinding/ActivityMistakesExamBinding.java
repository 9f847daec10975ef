/*
 * Gives typed access to the seven required views of activity_mistakes_exam. Either inflate method
 * creates the tree from that layout and passes the root to bind. bind fetches the views one by
 * one, in a fixed order, and throws at the first ID it cannot find. When all are present, the
 * private constructor stores them in final fields that never change.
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
 * Binds activity_mistakes_exam: the toolbar (back, status, progress, time), the exam container and
 * the summary container laid over it.
 */
public final class ActivityMistakesExamBinding implements ViewBinding {
  /**
   * The top view, which getRoot returns; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView status;

  @NonNull
  public final FrameLayout summaryContainer;

  @NonNull
  public final TextView time;

  /**
   * toolbar is a child of the root found by its own ID. Because of that, backView, status,
   * progress and time are still looked up from the root rather than from toolbar.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * This constructor is private, so bind is the only way in, and each argument has been checked
   * for null.
   */
  private ActivityMistakesExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView progress, @NonNull TextView status,
      @NonNull FrameLayout summaryContainer, @NonNull TextView time,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backView = backView;
    this.fragmentContainer = fragmentContainer;
    this.progress = progress;
    this.status = status;
    this.summaryContainer = summaryContainer;
    this.time = time;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMistakesExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; parent only gives layout params. When attachToParent is
   * true, addView requires parent to be non-null.
   */
  @NonNull
  public static ActivityMistakesExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mistakes_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so it always refers to the view currently being searched.
   */
  @NonNull
  public static ActivityMistakesExamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: with both status and time absent, the break happens at status,
    // so only status is reported.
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

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups returned a view. The root is cast to
      // ConstraintLayout here.
      return new ActivityMistakesExamBinding((ConstraintLayout) rootView, backView,
          fragmentContainer, progress, status, summaryContainer, time, toolbar);
    }
    // The message is built from the resource name of the ID that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
