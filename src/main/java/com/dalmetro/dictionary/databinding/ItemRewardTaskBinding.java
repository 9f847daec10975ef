/*
 * Gives typed access to the views of the item_reward_task layout. Both inflate overloads build the
 * view tree and pass its root to bind, which finds five required children by id and keeps them in
 * public final fields beside the ConstraintLayout root. bind also works on a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout. A missing child stops binding with a
 * NullPointerException that names the first id not found.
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

public final class ItemRewardTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView energyBtn;

  @NonNull
  public final View taskBg;

  @NonNull
  public final TextView taskDetail;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskTitle;

  private ItemRewardTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView energyBtn,
      @NonNull View taskBg, @NonNull TextView taskDetail, @NonNull ImageView taskIcon,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.energyBtn = energyBtn;
    this.taskBg = taskBg;
    this.taskDetail = taskDetail;
    this.taskIcon = taskIcon;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false creates the root without parent layout params and leaves it
    // detached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply the root's layout params while
    // this method decides whether to add it. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_reward_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.energy_btn;
      TextView energyBtn = ViewBindings.findChildViewById(rootView, id);
      if (energyBtn == null) {
        break missingId;
      }

      id = R.id.task_bg;
      View taskBg = ViewBindings.findChildViewById(rootView, id);
      if (taskBg == null) {
        break missingId;
      }

      id = R.id.task_detail;
      TextView taskDetail = ViewBindings.findChildViewById(rootView, id);
      if (taskDetail == null) {
        break missingId;
      }

      id = R.id.task_icon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes
      // bind throw a ClassCastException here.
      return new ItemRewardTaskBinding((ConstraintLayout) rootView, energyBtn, taskBg, taskDetail,
          taskIcon, taskTitle);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    // For example, if energy_btn is found but task_bg is not, the message names task_bg and the
    // last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
