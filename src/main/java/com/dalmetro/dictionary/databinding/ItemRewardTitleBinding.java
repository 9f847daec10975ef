/*
 * Binds the four required children of the item_reward_title layout to public fields and keeps its
 * ConstraintLayout root for getRoot. The inflate overloads create the tree and delegate to bind,
 * which checks each id in turn. The first id it cannot find is reported by name in a
 * NullPointerException.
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

public final class ItemRewardTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView energyAbout;

  @NonNull
  public final ImageView energyAboutIcon;

  @NonNull
  public final TextView energyCount;

  @NonNull
  public final TextView energyTitle;

  private ItemRewardTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView energyAbout,
      @NonNull ImageView energyAboutIcon, @NonNull TextView energyCount,
      @NonNull TextView energyTitle) {
    this.rootView = rootView;
    this.energyAbout = energyAbout;
    this.energyAboutIcon = energyAboutIcon;
    this.energyCount = energyCount;
    this.energyTitle = energyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false argument return a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so parent only supplies layout params; the view is added by hand
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reward_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.energy_about;
      TextView energyAbout = ViewBindings.findChildViewById(rootView, id);
      if (energyAbout == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If energy_about is present but energy_about_icon is not,
      // id is left as energy_about_icon and the remaining two children are not searched.
      id = R.id.energy_about_icon;
      ImageView energyAboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (energyAboutIcon == null) {
        break missingId;
      }

      id = R.id.energy_count;
      TextView energyCount = ViewBindings.findChildViewById(rootView, id);
      if (energyCount == null) {
        break missingId;
      }

      id = R.id.energy_title;
      TextView energyTitle = ViewBindings.findChildViewById(rootView, id);
      if (energyTitle == null) {
        break missingId;
      }

      // bind needs the root to be a ConstraintLayout, or the cast throws a ClassCastException.
      return new ItemRewardTitleBinding((ConstraintLayout) rootView, energyAbout, energyAboutIcon,
          energyCount, energyTitle);
    }
    // getResourceName turns the numeric id left by the failed lookup into the full resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
