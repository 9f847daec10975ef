/*
 * Binds the ten child views of fragment_speed_summary, whose root is a LinearLayout. inflate
 * creates the layout without letting the inflater attach it, optionally adds it to parent, and
 * calls bind. bind finds each id in turn. It stops at the first missing one with a
 * NullPointerException that names it, and otherwise stores all references in a binding whose
 * fields are final.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

public final class FragmentSpeedSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout found at ad_container; bind only locates it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView home;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView singleHome;

  @NonNull
  public final TextView summaryCorrectness;

  /**
   * Looked up by R.id.time_count, a different id from the R.id.timeCount that FragmentMeTabBinding
   * uses for a field of the same name. Lookups are limited to one view tree, so ids such as home
   * or next can appear in several layouts without clashing.
   */
  @NonNull
  public final TextView timeCount;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final View topBg;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView topTitle;

  private FragmentSpeedSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView home, @NonNull TextView next,
      @NonNull TextView singleHome, @NonNull TextView summaryCorrectness,
      @NonNull TextView timeCount, @NonNull ImageView timeIcon, @NonNull View topBg,
      @NonNull ImageView topImage, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.home = home;
    this.next = next;
    this.singleHome = singleHome;
    this.summaryCorrectness = summaryCorrectness;
    this.timeCount = timeCount;
    this.timeIcon = timeIcon;
    this.topBg = topBg;
    this.topImage = topImage;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_speed_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup a single exit to the throw below. Example: for a layout
    // missing top_bg, the first seven lookups succeed and the break leaves id set to R.id.top_bg.
    // top_image and top_title are never searched.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.singleHome;
      TextView singleHome = ViewBindings.findChildViewById(rootView, id);
      if (singleHome == null) {
        break missingId;
      }

      id = R.id.summary_correctness;
      TextView summaryCorrectness = ViewBindings.findChildViewById(rootView, id);
      if (summaryCorrectness == null) {
        break missingId;
      }

      id = R.id.time_count;
      TextView timeCount = ViewBindings.findChildViewById(rootView, id);
      if (timeCount == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new FragmentSpeedSummaryBinding((LinearLayout) rootView, adContainer, home, next,
          singleHome, summaryCorrectness, timeCount, timeIcon, topBg, topImage, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
