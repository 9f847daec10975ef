/*
 * Gives typed access to the two text views of the exit dialog's layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout detached, add it to the parent only when
 * asked, and then pass the root to bind. bind looks up each required child by id and builds the
 * binding only when every lookup succeeds.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

/**
 * Binds dialog_exit: the yes and no buttons.
 */
public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView no,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so inflate returns the layout's own
    // root and not the parent, which is what bind casts. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block leaves in id the last id tried, so the exception names the first view
    // that failed. The lookups run in the order no, then yes.
    missingId: {
      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // bind assumes the root is a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new DialogExitBinding((LinearLayout) rootView, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
