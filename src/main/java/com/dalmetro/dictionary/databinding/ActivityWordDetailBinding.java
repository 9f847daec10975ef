/*
 * Gives typed access to the eight required views of activity_word_detail: the back button, Chinese
 * text, pinyin, translation, example text, image, the favourite icon and the sound animation.
 * Either inflate method creates the tree and passes its root to bind. bind looks the views up by
 * ID in a fixed order and throws at the first absent one. Otherwise it hands them to the private
 * constructor, whose final fields stay fixed for the binding's life.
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

/**
 * Binds activity_word_detail: one word's texts, picture, collect toggle and sound.
 */
public final class ActivityWordDetailBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts it to ConstraintLayout, so a root of
   * another type throws there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView chinese;

  @NonNull
  public final TextView exampleContent;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView pinyin;

  /**
   * This field is typed as LottieAnimationView, so the view with ID sound in the layout must be of
   * that class for callers to use it through this field.
   */
  @NonNull
  public final LottieAnimationView sound;

  @NonNull
  public final TextView translationContent;

  /**
   * This constructor is private so that bind, after checking every view, is the only path that
   * creates an instance.
   */
  private ActivityWordDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backView,
      @NonNull TextView chinese, @NonNull TextView exampleContent, @NonNull ImageView favourite,
      @NonNull ImageView image, @NonNull TextView pinyin, @NonNull LottieAnimationView sound,
      @NonNull TextView translationContent) {
    this.rootView = rootView;
    this.backView = backView;
    this.chinese = chinese;
    this.exampleContent = exampleContent;
    this.favourite = favourite;
    this.image = image;
    this.pinyin = pinyin;
    this.sound = sound;
    this.translationContent = translationContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its layout params during inflation; attaching is left to addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordDetailBinding bind(@NonNull View rootView) {
    // id is updated before each search, so at a break it names the view that could not be found.
    int id;
    // Searches run in order from back_view to translation_content. For example, if image is
    // absent, the four views before it are found, the block exits with id equal to R.id.image, and
    // pinyin, sound and translation_content are never looked up.
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.chinese;
      TextView chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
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

      id = R.id.translation_content;
      TextView translationContent = ViewBindings.findChildViewById(rootView, id);
      if (translationContent == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded.
      return new ActivityWordDetailBinding((ConstraintLayout) rootView, backView, chinese,
          exampleContent, favourite, image, pinyin, sound, translationContent);
    }
    // The exception message gives the resource name of the first missing view, not its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
