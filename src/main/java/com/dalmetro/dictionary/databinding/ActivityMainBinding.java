/*
 * Gives typed access to the views of activity_main: the bottom tabs, the pager and the home guide
 * overlay. inflate builds the tree and passes its root to bind. bind fetches four children by ID,
 * takes main straight from the root, and throws at the first child it cannot find, so only
 * complete bindings reach the private constructor.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalmetro.dictionary.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_main. The layout's top view is also exposed as main, so main and
 * getRoot() return the same object.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final ConstraintLayout homeGuide;

  @NonNull
  public final ImageView homeGuideView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This constructor is private, so every instance comes from bind and holds no null fields.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bottomTabLayout, @NonNull ConstraintLayout homeGuide,
      @NonNull ImageView homeGuideView, @NonNull ConstraintLayout main,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.homeGuide = homeGuide;
    this.homeGuideView = homeGuideView;
    this.main = main;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching happens through addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bottom_tab_layout, home_guide, home_guide_view, viewPager. For
    // example, if home_guide is absent, the block exits with id equal to R.id.home_guide, and the
    // exception names that view.
    missingId: {
      id = R.id.bottom_tab_layout;
      TabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.home_guide;
      ConstraintLayout homeGuide = ViewBindings.findChildViewById(rootView, id);
      if (homeGuide == null) {
        break missingId;
      }

      id = R.id.home_guide_view;
      ImageView homeGuideView = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only inside rootView, so the root is taken by a
      // cast instead. No null check is needed, id is left unchanged, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomTabLayout, homeGuide,
          homeGuideView, main, viewPager);
    }
    // The numeric ID that caused the break is turned into its resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
