/*
 * Gives typed access to the twelve named views of the word-detail layout, so callers do not have
 * to look each one up by id. Either inflate overload builds the view tree and hands it to bind.
 * bind searches the tree for each required id in a fixed order and throws at the first id it
 * cannot find. Otherwise it builds an instance whose fields never change afterwards. getRoot
 * returns the same ConstraintLayout that bind was given, so the caller shows that view and reads
 * the child views from this object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalmetro.dictionary.R;

public final class FragmentWordDetailBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; every public field holds a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerBg;

  @NonNull
  public final TextView chinese;

  @NonNull
  public final TextView example;

  @NonNull
  public final TextView exampleContent;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final LottieAnimationView sound;

  @NonNull
  public final TextView study;

  @NonNull
  public final TextView translation;

  @NonNull
  public final TextView translationContent;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored as given.
   */
  private FragmentWordDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View centerBg,
      @NonNull TextView chinese, @NonNull TextView example, @NonNull TextView exampleContent,
      @NonNull ImageView favourite, @NonNull ImageView image, @NonNull TextView next,
      @NonNull TextView pinyin, @NonNull LottieAnimationView sound, @NonNull TextView study,
      @NonNull TextView translation, @NonNull TextView translationContent) {
    this.rootView = rootView;
    this.centerBg = centerBg;
    this.chinese = chinese;
    this.example = example;
    this.exampleContent = exampleContent;
    this.favourite = favourite;
    this.image = image;
    this.next = next;
    this.pinyin = pinyin;
    this.sound = sound;
    this.study = study;
    this.translation = translation;
    this.translationContent = translationContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until it is added to one.
   */
  @NonNull
  public static FragmentWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build layout params for the root, because
   * attaching is turned off here. attachToParent then adds the root with addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first id in the listed order that has no match under rootView, so a layout
   * missing both chinese and pinyin reports only chinese. A rootView that is not a
   * ConstraintLayout passes every lookup and then fails at the cast.
   */
  @NonNull
  public static FragmentWordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.center_bg;
      // ViewBindings.findChildViewById returns null instead of throwing when no view under
      // rootView has the id; the null test turns that into a jump out of the block.
      View centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.chinese;
      TextView chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
        break missingId;
      }

      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.example_content;
      TextView exampleContent = ViewBindings.findChildViewById(rootView, id);
      if (exampleContent == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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
      // The generic lookup is checked against LottieAnimationView at this assignment, so a view
      // with this id of another type fails here rather than at a later use.
      LottieAnimationView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.study;
      TextView study = ViewBindings.findChildViewById(rootView, id);
      if (study == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.translation_content;
      TextView translationContent = ViewBindings.findChildViewById(rootView, id);
      if (translationContent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new FragmentWordDetailBinding((ConstraintLayout) rootView, centerBg, chinese, example,
          exampleContent, favourite, image, next, pinyin, sound, study, translation,
          translationContent);
    }
    // id still holds the id that failed. getResourceName gives its full name in package:type/entry
    // form, so a missing R.id.chinese yields a message ending in ":id/chinese".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
