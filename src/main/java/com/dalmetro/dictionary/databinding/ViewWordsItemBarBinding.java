/*
 * Binds the view_words_item_bar layout: two plain View children and two TextViews. inflate
 * attaches the layout's content to a caller-supplied parent and binds that parent, so getRoot
 * returns it. bind finds the four required children by id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

public final class ViewWordsItemBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView date;

  @NonNull
  public final View progress;

  @NonNull
  public final TextView title;

  private ViewWordsItemBarBinding(@NonNull View rootView, @NonNull View background,
      @NonNull TextView date, @NonNull View progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.date = date;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordsItemBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws with the message "parent" before inflation, because the annotation
    // does not block null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the children to it directly, which is why bind receives
    // parent rather than a returned root.
    inflater.inflate(R.layout.view_words_item_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWordsItemBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // progress is held as a plain View, so the lookup accepts a view of any type with this id.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // background and progress are both View, and date and title are both TextView, so swapping
      // either pair here would compile but bind the wrong fields.
      return new ViewWordsItemBarBinding(rootView, background, date, progress, title);
    }
    // id still holds the lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
