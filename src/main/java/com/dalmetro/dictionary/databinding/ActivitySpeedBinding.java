/*
 * Gives typed access to the views of the speed screen layout. inflate builds
 * R.layout.activity_speed and passes its root to bind. bind finds twenty-five child views by id
 * and throws at the first one missing. Otherwise it hands them all, with the root, to the private
 * constructor. The binding keeps each view in a public final field for callers to read directly,
 * and getRoot returns the root as a ConstraintLayout.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmetro.dictionary.R;

public final class ActivitySpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View centerBg;

  @NonNull
  public final TextView chinese;

  @NonNull
  public final TextView detailChinese;

  @NonNull
  public final TextView detailExample;

  @NonNull
  public final TextView detailExampleContent;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so one call can show or hide that whole set.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final TextView detailNext;

  @NonNull
  public final TextView detailPinyin;

  @NonNull
  public final TextView detailTranslation;

  @NonNull
  public final TextView detailTranslationContent;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final TextView home;

  @NonNull
  public final ImageView image;

  /**
   * A second Group, separate from detailGroup, so the two sets of referenced views can be toggled
   * independently.
   */
  @NonNull
  public final Group lessonGroup;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final TextView progress;

  /**
   * A Lottie animation view rather than a plain image, so callers drive it through
   * LottieAnimationView's playback methods.
   */
  @NonNull
  public final LottieAnimationView sound;

  @NonNull
  public final TextView status;

  /**
   * Typed as FrameLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final FrameLayout summaryContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so bind is the only way to build a binding; it passes the twenty-five views in the
   * same order the fields are declared.
   */
  private ActivitySpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull View centerBg, @NonNull TextView chinese, @NonNull TextView detailChinese,
      @NonNull TextView detailExample, @NonNull TextView detailExampleContent,
      @NonNull Group detailGroup, @NonNull ImageView detailImage, @NonNull TextView detailNext,
      @NonNull TextView detailPinyin, @NonNull TextView detailTranslation,
      @NonNull TextView detailTranslationContent, @NonNull ImageView favourite,
      @NonNull ConstraintLayout fragmentContainer, @NonNull TextView home, @NonNull ImageView image,
      @NonNull Group lessonGroup, @NonNull TextView next, @NonNull TextView pinyin,
      @NonNull TextView progress, @NonNull LottieAnimationView sound, @NonNull TextView status,
      @NonNull FrameLayout summaryContainer, @NonNull TextView time,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backView = backView;
    this.centerBg = centerBg;
    this.chinese = chinese;
    this.detailChinese = detailChinese;
    this.detailExample = detailExample;
    this.detailExampleContent = detailExampleContent;
    this.detailGroup = detailGroup;
    this.detailImage = detailImage;
    this.detailNext = detailNext;
    this.detailPinyin = detailPinyin;
    this.detailTranslation = detailTranslation;
    this.detailTranslationContent = detailTranslationContent;
    this.favourite = favourite;
    this.fragmentContainer = fragmentContainer;
    this.home = home;
    this.image = image;
    this.lessonGroup = lessonGroup;
    this.next = next;
    this.pinyin = pinyin;
    this.progress = progress;
    this.sound = sound;
    this.status = status;
    this.summaryContainer = summaryContainer;
    this.time = time;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent rather than the
    // layout root that bind needs. Attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_speed, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs on the layout root whether or not it was attached, so both paths get the same null
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id name, and each records its id first, so a null
    // result breaks out with id still naming that view. For example, if both favourite and time
    // are absent, the break happens at favourite and only favourite is reported.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.center_bg;
      View centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.chinese;
      TextView chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
        break missingId;
      }

      id = R.id.detail_chinese;
      TextView detailChinese = ViewBindings.findChildViewById(rootView, id);
      if (detailChinese == null) {
        break missingId;
      }

      id = R.id.detail_example;
      TextView detailExample = ViewBindings.findChildViewById(rootView, id);
      if (detailExample == null) {
        break missingId;
      }

      id = R.id.detail_example_content;
      TextView detailExampleContent = ViewBindings.findChildViewById(rootView, id);
      if (detailExampleContent == null) {
        break missingId;
      }

      id = R.id.detail_group;
      // A Group is looked up like any widget, so a layout without this group fails to bind just as
      // one missing a visible view would.
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.detail_next;
      TextView detailNext = ViewBindings.findChildViewById(rootView, id);
      if (detailNext == null) {
        break missingId;
      }

      id = R.id.detail_pinyin;
      TextView detailPinyin = ViewBindings.findChildViewById(rootView, id);
      if (detailPinyin == null) {
        break missingId;
      }

      id = R.id.detail_translation;
      TextView detailTranslation = ViewBindings.findChildViewById(rootView, id);
      if (detailTranslation == null) {
        break missingId;
      }

      id = R.id.detail_translation_content;
      TextView detailTranslationContent = ViewBindings.findChildViewById(rootView, id);
      if (detailTranslationContent == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lesson_group;
      Group lessonGroup = ViewBindings.findChildViewById(rootView, id);
      if (lessonGroup == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sound;
      // The lookup returns whatever type the variable asks for, so a view with this id that is not
      // a LottieAnimationView fails here with ClassCastException.
      LottieAnimationView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summary_container;
      FrameLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivitySpeedBinding((ConstraintLayout) rootView, backView, centerBg, chinese,
          detailChinese, detailExample, detailExampleContent, detailGroup, detailImage, detailNext,
          detailPinyin, detailTranslation, detailTranslationContent, favourite, fragmentContainer,
          home, image, lessonGroup, next, pinyin, progress, sound, status, summaryContainer, time,
          toolbar);
    }
    // Turns the integer id into its package:type/name resource name, so the message identifies the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
