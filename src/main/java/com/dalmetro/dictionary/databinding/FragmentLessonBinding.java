/*
 * Gives typed access to the lesson layout: word, pinyin and translation labels, images, a
 * favourite icon, a sound animation, home and next controls, a set of detail views with example
 * and translation text, and two ConstraintLayout Groups. inflate builds the tree and hands it to
 * bind, which resolves nineteen children by id. bind either returns a binding with all of them or
 * throws naming the first absent one. Unlike the exam and home bindings, no field aliases the
 * root, so it is reachable only through getRoot().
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmetro.dictionary.R;

public final class FragmentLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Group is a ConstraintLayout helper rather than a container, yet bind finds it by id like any
   * other child, so the layout must declare it with this id.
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
  public final TextView home;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Group lessonGroup;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView pinyin;

  /**
   * A view with this id but of another class makes bind fail with ClassCastException at the typed
   * assignment, not with the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView sound;

  @NonNull
  public final TextView translation;

  /**
   * Private, so bind is the only way to build an instance. Its twenty parameters are positional
   * and must keep the same order as the call at the end of bind. Otherwise views of the same type,
   * such as the many TextViews, would land in the wrong fields without any error.
   */
  private FragmentLessonBinding(@NonNull ConstraintLayout rootView, @NonNull View centerBg,
      @NonNull TextView chinese, @NonNull TextView detailChinese,
      @NonNull TextView detailExample, @NonNull TextView detailExampleContent,
      @NonNull Group detailGroup, @NonNull ImageView detailImage,
      @NonNull TextView detailNext, @NonNull TextView detailPinyin,
      @NonNull TextView detailTranslation, @NonNull TextView detailTranslationContent,
      @NonNull ImageView favourite, @NonNull TextView home, @NonNull ImageView image,
      @NonNull Group lessonGroup, @NonNull TextView next, @NonNull TextView pinyin,
      @NonNull LottieAnimationView sound, @NonNull TextView translation) {
    this.rootView = rootView;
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
    this.home = home;
    this.image = image;
    this.lessonGroup = lessonGroup;
    this.next = next;
    this.pinyin = pinyin;
    this.sound = sound;
    this.translation = translation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Adding to it happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the nineteen lookups, which run in field order, and a null
    // result breaks out with id still set. If detail_image and sound were both missing, the search
    // would stop at detail_image, the seventh lookup, and only that view would be reported.
    missingId: {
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

      id = R.id.sound;
      LottieAnimationView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast enforces the root-type
      // requirement, so a root that is not a ConstraintLayout throws ClassCastException here even
      // after all children were found.
      return new FragmentLessonBinding((ConstraintLayout) rootView, centerBg, chinese,
          detailChinese, detailExample, detailExampleContent, detailGroup, detailImage, detailNext,
          detailPinyin, detailTranslation, detailTranslationContent, favourite, home, image,
          lessonGroup, next, pinyin, sound, translation);
    }
    // getResourceName gives the package:type/name form of the failing id for the message. The
    // label and this local share a name harmlessly, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
