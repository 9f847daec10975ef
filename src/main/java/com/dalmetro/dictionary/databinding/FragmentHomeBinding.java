/*
 * Gives typed access to the home layout: a lesson list, energy and lesson header labels, a reward
 * image, a title, and two plain views named bg and front. inflate builds the tree and passes it to
 * bind, which checks the required children one by one and returns a binding only when all are
 * present. container is taken from the root rather than looked up, so it is the same object that
 * getRoot() returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View front;

  @NonNull
  public final TextView homeHeaderEnergyTitle;

  @NonNull
  public final TextView homeHeaderLessonTitle;

  @NonNull
  public final ImageView homeReward;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final TextView title;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout container, @NonNull View front,
      @NonNull TextView homeHeaderEnergyTitle, @NonNull TextView homeHeaderLessonTitle,
      @NonNull ImageView homeReward, @NonNull RecyclerView lessonList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
    this.front = front;
    this.homeHeaderEnergyTitle = homeHeaderEnergyTitle;
    this.homeHeaderLessonTitle = homeHeaderLessonTitle;
    this.homeReward = homeReward;
    this.lessonList = lessonList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters to the inflater here. Adding to it is done below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order and stop at the first null. With bg missing, the break fires
    // at once and the message names bg, even if later views are also absent.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before any later id
      // is checked, instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.front;
      View front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.home_header_energy_title;
      TextView homeHeaderEnergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderEnergyTitle == null) {
        break missingId;
      }

      id = R.id.home_header_lesson_title;
      TextView homeHeaderLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderLessonTitle == null) {
        break missingId;
      }

      id = R.id.home_reward;
      ImageView homeReward = ViewBindings.findChildViewById(rootView, id);
      if (homeReward == null) {
        break missingId;
      }

      id = R.id.lesson_list;
      RecyclerView lessonList = ViewBindings.findChildViewById(rootView, id);
      if (lessonList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, bg, container, front,
          homeHeaderEnergyTitle, homeHeaderLessonTitle, homeReward, lessonList, title);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message. The
    // label and this local share a name without clashing, because Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
