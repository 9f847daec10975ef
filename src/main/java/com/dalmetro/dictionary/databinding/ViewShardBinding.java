/*
 * Binds the view_shard layout into nine public fields: background views, an energy icon, index and
 * lock text, a ConstraintLayout Group and an unlock-cost label. inflate adds the layout's content
 * to a caller-supplied parent and binds that parent, so getRoot returns the parent itself. bind
 * looks up each child by id in turn. The first missing child ends binding with a
 * NullPointerException that names its resource id.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

public final class ViewShardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View energyBg;

  @NonNull
  public final ImageView energyIcon;

  @NonNull
  public final View front;

  @NonNull
  public final TextView index;

  @NonNull
  public final Group lockGroup;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView lockIndex;

  @NonNull
  public final TextView unlockCost;

  private ViewShardBinding(@NonNull View rootView, @NonNull View bg, @NonNull View energyBg,
      @NonNull ImageView energyIcon, @NonNull View front, @NonNull TextView index,
      @NonNull Group lockGroup, @NonNull ImageView lockIcon, @NonNull TextView lockIndex,
      @NonNull TextView unlockCost) {
    this.rootView = rootView;
    this.bg = bg;
    this.energyBg = energyBg;
    this.energyIcon = energyIcon;
    this.front = front;
    this.index = index;
    this.lockGroup = lockGroup;
    this.lockIcon = lockIcon;
    this.lockIndex = lockIndex;
    this.unlockCost = unlockCost;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected with the message "parent" before inflation, because the annotation does not
    // stop a null reaching this call.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the new children sit directly in
    // the caller's container.
    inflater.inflate(R.layout.view_shard, parent);
    // Binding parent rather than an inflated root makes the container itself the value returned by
    // getRoot.
    return bind(parent);
  }

  @NonNull
  public static ViewShardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // bg, energy_bg and front are held as plain View, so any view type satisfies those lookups.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.energy_bg;
      View energyBg = ViewBindings.findChildViewById(rootView, id);
      if (energyBg == null) {
        break missingId;
      }

      id = R.id.energy_icon;
      ImageView energyIcon = ViewBindings.findChildViewById(rootView, id);
      if (energyIcon == null) {
        break missingId;
      }

      id = R.id.front;
      View front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      // A Group is found by id like any other child and must be present, or binding fails here.
      id = R.id.lock_group;
      Group lockGroup = ViewBindings.findChildViewById(rootView, id);
      if (lockGroup == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lock_index;
      TextView lockIndex = ViewBindings.findChildViewById(rootView, id);
      if (lockIndex == null) {
        break missingId;
      }

      id = R.id.unlock_cost;
      TextView unlockCost = ViewBindings.findChildViewById(rootView, id);
      if (unlockCost == null) {
        break missingId;
      }

      // bg, energyBg and front share the View type, and index, lockIndex and unlockCost share
      // TextView. Reordering arguments within either set would compile but bind the wrong fields.
      return new ViewShardBinding(rootView, bg, energyBg, energyIcon, front, index, lockGroup,
          lockIcon, lockIndex, unlockCost);
    }
    // id holds the first failed lookup; for example, if everything up to lock_icon is found but
    // lock_index is not, the message names lock_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
