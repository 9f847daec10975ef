/*
 * Binds the view_words_bar layout: five BarView children and a title TextView. inflate adds the
 * layout's content to a caller-supplied parent and binds that parent, so the parent is the
 * binding's root. bind requires all six children and reports the first missing one by its resource
 * name in a NullPointerException.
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
import com.dalmetro.dictionary.widget.BarView;

public final class ViewWordsBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BarView bar1;

  @NonNull
  public final BarView bar2;

  @NonNull
  public final BarView bar3;

  @NonNull
  public final BarView bar4;

  @NonNull
  public final BarView bar5;

  @NonNull
  public final TextView title;

  private ViewWordsBarBinding(@NonNull View rootView, @NonNull BarView bar1, @NonNull BarView bar2,
      @NonNull BarView bar3, @NonNull BarView bar4, @NonNull BarView bar5,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordsBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation; the annotation alone
    // does not enforce non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent attaches the content directly, so the inflate return value
    // is not used.
    inflater.inflate(R.layout.view_words_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWordsBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The bars are checked in order bar1 to bar5, then the title. If bar3 and title are both
      // missing, bar3 is reported.
      id = R.id.bar1;
      BarView bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      BarView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      BarView bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bar4;
      BarView bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      id = R.id.bar5;
      BarView bar5 = ViewBindings.findChildViewById(rootView, id);
      if (bar5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The five BarView arguments share a type, so their order must match the constructor's bar1
      // to bar5 parameters.
      return new ViewWordsBarBinding(rootView, bar1, bar2, bar3, bar4, bar5, title);
    }
    // getResourceName converts the failing id into the name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
