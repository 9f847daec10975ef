/*
 * Gives typed access to the history title TextView and the two plain views on either side of it in
 * the reward history title layout. inflate builds the tree and passes it to bind. bind looks up
 * history_title, history_title_left and history_title_right in that order. It throws at the first
 * one it cannot find, and otherwise returns an instance with the root typed as ConstraintLayout.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

public final class ItemRewardHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final View historyTitleLeft;

  @NonNull
  public final View historyTitleRight;

  private ItemRewardHistoryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyTitle, @NonNull View historyTitleLeft,
      @NonNull View historyTitleRight) {
    this.rootView = rootView;
    this.historyTitle = historyTitle;
    this.historyTitleLeft = historyTitleLeft;
    this.historyTitleRight = historyTitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attaching turned off, so only layout params come from it. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardHistoryTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order matters for the error: if both side views are missing, only history_title_left is
    // reported, because the right one is never looked up.
    missingId: {
      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history_title_left;
      View historyTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleLeft == null) {
        break missingId;
      }

      id = R.id.history_title_right;
      View historyTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleRight == null) {
        break missingId;
      }

      // Runs only with all three views found; a root that is not a ConstraintLayout throws at this
      // cast.
      return new ItemRewardHistoryTitleBinding((ConstraintLayout) rootView, historyTitle,
          historyTitleLeft, historyTitleRight);
    }
    // Converts the failed id into its package:type/entry resource name, for example ending in
    // ":id/history_title_right" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
