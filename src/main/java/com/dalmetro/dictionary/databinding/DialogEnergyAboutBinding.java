/*
 * Gives typed access to the two required views of dialog_energy_about: the close ImageView and the
 * content TextView. inflate creates the tree from that layout and passes the root to bind. bind
 * finds close, then content, by ID and throws at the first one missing. Only then does the private
 * constructor build an instance holding both views and the root.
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

/**
 * Binds dialog_energy_about: the close ImageView and the content TextView.
 */
public final class DialogEnergyAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  /**
   * This constructor is private, so bind, which has checked both views, is the only way to create
   * an instance.
   */
  private DialogEnergyAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnergyAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; attachToParent true calls addView on parent, which must
   * then be non-null.
   */
  @NonNull
  public static DialogEnergyAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_energy_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnergyAboutBinding bind(@NonNull View rootView) {
    int id;
    // close is searched first, so if both views are absent the exception names close.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top view fails with
      // ClassCastException here.
      return new DialogEnergyAboutBinding((ConstraintLayout) rootView, close, content);
    }
    // The ID that caused the break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
