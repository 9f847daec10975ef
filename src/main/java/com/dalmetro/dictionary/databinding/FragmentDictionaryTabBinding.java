/*
 * Gives typed access to the tab strip and the ViewPager2 of the dictionary tab layout. Either
 * inflate overload builds the view tree and passes its root to bind, which can also wrap a tree
 * inflated elsewhere. bind looks up each required child by id, then either returns a binding
 * holding all of them or throws naming the first one it could not find. The root view must be a
 * ConstraintLayout, since bind casts it.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalmetro.dictionary.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDictionaryTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout dictionaryTab;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDictionaryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout dictionaryTab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dictionaryTab = dictionaryTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply only layout parameters. Attaching
    // happens below, so calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dictionary_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryTabBinding bind(@NonNull View rootView) {
    int id;
    // The label and the local string declared after it share a name without clashing, because Java
    // keeps labels in their own namespace.
    missingId: {
      id = R.id.dictionary_tab;
      TabLayout dictionaryTab = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDictionaryTabBinding((ConstraintLayout) rootView, dictionaryTab,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
