/*
 * Collects the five named views of the reward history item layout: bg, content, count, date and
 * energyIcon. inflate builds the tree and hands it to bind. bind searches for each id in that
 * order and throws with the resource name of the first one it cannot find. On success it returns
 * an instance holding the views, with the root cast to ConstraintLayout.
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

public final class ItemRewardHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView energyIcon;

  private ItemRewardHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView content, @NonNull TextView count, @NonNull TextView date,
      @NonNull ImageView energyIcon) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.count = count;
    this.date = date;
    this.energyIcon = energyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params here; attaching is a separate addView step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first miss. If date is absent, bg, content and count have been found,
    // energy_icon is never searched for, and the message names date.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.energy_icon;
      // The generic lookup is checked against ImageView at this assignment, so an id on a view of
      // another type fails here.
      ImageView energyIcon = ViewBindings.findChildViewById(rootView, id);
      if (energyIcon == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws if the root is not a
      // ConstraintLayout.
      return new ItemRewardHistoryBinding((ConstraintLayout) rootView, bg, content, count, date,
          energyIcon);
    }
    // id still holds the failed id, which getResourceName turns into package:type/entry text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
