/*
 * Binds the thirteen child views of fragment_summary, a LinearLayout-rooted layout. It has the
 * same view ids and types as fragment_speed_summary plus energy_count, energy_icon and
 * top_divider. The inflate overloads build the view tree and call bind, which looks up each id in
 * order. bind either returns a binding whose final fields are all non-null or throws
 * NullPointerException naming the first id not found. The two binding classes share no type, so
 * code using the common fields needs a separate reference for each.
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

public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * energyCount, energyIcon and topDivider are the three views this binding has beyond
   * FragmentSpeedSummaryBinding. A layout missing any of them makes bind throw.
   */
  @NonNull
  public final TextView energyCount;

  @NonNull
  public final ImageView energyIcon;

  @NonNull
  public final TextView home;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView singleHome;

  @NonNull
  public final TextView summaryCorrectness;

  @NonNull
  public final TextView timeCount;

  @NonNull
  public final ImageView timeIcon;

  /**
   * topBg and topDivider are typed as plain View, so any view class works at those ids, and only
   * the base View API is available without a cast.
   */
  @NonNull
  public final View topBg;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView topTitle;

  private FragmentSummaryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView energyCount, @NonNull ImageView energyIcon, @NonNull TextView home,
      @NonNull TextView next, @NonNull TextView singleHome, @NonNull TextView summaryCorrectness,
      @NonNull TextView timeCount, @NonNull ImageView timeIcon, @NonNull View topBg,
      @NonNull View topDivider, @NonNull ImageView topImage, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.energyCount = energyCount;
    this.energyIcon = energyIcon;
    this.home = home;
    this.next = next;
    this.singleHome = singleHome;
    this.summaryCorrectness = summaryCorrectness;
    this.timeCount = timeCount;
    this.timeIcon = timeIcon;
    this.topBg = topBg;
    this.topDivider = topDivider;
    this.topImage = topImage;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater. A true attachToParent needs a non-null
   * parent, and the root is added before bind runs, so a failure in bind leaves it attached.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so at any break it names the one that failed. Example: if
    // top_divider is absent, the first ten lookups succeed, id is R.id.top_divider at the break,
    // and top_image and top_title are skipped.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.energy_count;
      TextView energyCount = ViewBindings.findChildViewById(rootView, id);
      if (energyCount == null) {
        break missingId;
      }

      id = R.id.energy_icon;
      ImageView energyIcon = ViewBindings.findChildViewById(rootView, id);
      if (energyIcon == null) {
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

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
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

      // Reached only after all thirteen lookups return non-null. The root's LinearLayout type is
      // checked only by this cast.
      return new FragmentSummaryBinding((LinearLayout) rootView, adContainer, energyCount,
          energyIcon, home, next, singleHome, summaryCorrectness, timeCount, timeIcon, topBg,
          topDivider, topImage, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
