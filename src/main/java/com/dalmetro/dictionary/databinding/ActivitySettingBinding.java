/*
 * Gives typed access to the views of the settings screen layout. inflate builds the view tree from
 * R.layout.activity_setting and passes its root to bind. bind looks up twelve child views by id
 * and hands them, with the root, to the private constructor. Each view is then held in a public
 * final field, so callers read views directly instead of repeating findViewById. bind either
 * returns a binding with every field set or throws, so no instance ever carries a null view.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoPlayTitle;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView ppArrow;

  /**
   * Typed only as View, so callers get plain View methods such as click listeners but need a cast
   * for anything more specific.
   */
  @NonNull
  public final View ppSettingItem;

  @NonNull
  public final TextView ppTitle;

  @NonNull
  public final TextView status;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView ttArrow;

  @NonNull
  public final View ttSettingItem;

  @NonNull
  public final TextView ttTitle;

  @NonNull
  public final View voiceSettingItem;

  @NonNull
  public final Switch voiceSwitch;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoPlayTitle, @NonNull ImageView backView, @NonNull ImageView ppArrow,
      @NonNull View ppSettingItem, @NonNull TextView ppTitle, @NonNull TextView status,
      @NonNull ConstraintLayout toolbar, @NonNull ImageView ttArrow, @NonNull View ttSettingItem,
      @NonNull TextView ttTitle, @NonNull View voiceSettingItem, @NonNull Switch voiceSwitch) {
    this.rootView = rootView;
    this.autoPlayTitle = autoPlayTitle;
    this.backView = backView;
    this.ppArrow = ppArrow;
    this.ppSettingItem = ppSettingItem;
    this.ppTitle = ppTitle;
    this.status = status;
    this.toolbar = toolbar;
    this.ttArrow = ttArrow;
    this.ttSettingItem = ttSettingItem;
    this.ttTitle = ttTitle;
    this.voiceSettingItem = voiceSettingItem;
    this.voiceSwitch = voiceSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because inflate would then
    // return the parent instead of the layout's root. Attaching is done separately below so that
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and the break leaves
    // this block, id still holds the missing view's id. If several views are missing, the first in
    // this order is the one reported.
    missingId: {
      id = R.id.auto_play_title;
      TextView autoPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayTitle == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.pp_arrow;
      ImageView ppArrow = ViewBindings.findChildViewById(rootView, id);
      if (ppArrow == null) {
        break missingId;
      }

      id = R.id.pp_setting_item;
      View ppSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (ppSettingItem == null) {
        break missingId;
      }

      id = R.id.pp_title;
      TextView ppTitle = ViewBindings.findChildViewById(rootView, id);
      if (ppTitle == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tt_arrow;
      ImageView ttArrow = ViewBindings.findChildViewById(rootView, id);
      if (ttArrow == null) {
        break missingId;
      }

      id = R.id.tt_setting_item;
      View ttSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (ttSettingItem == null) {
        break missingId;
      }

      id = R.id.tt_title;
      TextView ttTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTitle == null) {
        break missingId;
      }

      id = R.id.voice_setting_item;
      View voiceSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingItem == null) {
        break missingId;
      }

      id = R.id.voice_switch;
      Switch voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, autoPlayTitle, backView,
          ppArrow, ppSettingItem, ppTitle, status, toolbar, ttArrow, ttSettingItem, ttTitle,
          voiceSettingItem, voiceSwitch);
    }
    // Converts the numeric id into its package:type/name form so the message names the view. For
    // example, a layout without voice_switch gives a message ending in id/voice_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
