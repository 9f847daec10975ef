/*
 * Binds the single TextView name of the dictionary tab layout and pairs it with the
 * ConstraintLayout root. The lookup throws if name is absent. Both inflate overloads build the
 * view tree and then delegate to bind.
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

public final class ItemDictionaryTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  private ItemDictionaryTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionaryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout params are not made for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionaryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching turned off only builds layout params for it. The view is
    // attached by addView when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dictionary_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionaryTabBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; a failed lookup throws right away,
    // using the resource name of name.
    int id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemDictionaryTabBinding((ConstraintLayout)rootView, name);
  }
}
