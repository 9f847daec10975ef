/*
 * Keeps references to the four child views of fragment_mistakes_list, whose root must be a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up
 * empty_content, empty_group, empty_icon and mistakes_list in that order and throws
 * NullPointerException naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

public final class FragmentMistakesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyContent;

  /**
   * A constraint-layout Group: setting its visibility applies it to the views it references in the
   * layout, so one call shows or hides that whole set together.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * Returned as found. bind sets neither an adapter nor a layout manager, so the list shows no
   * items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView mistakesList;

  private FragmentMistakesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyContent, @NonNull Group emptyGroup, @NonNull ImageView emptyIcon,
      @NonNull RecyclerView mistakesList) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyGroup = emptyGroup;
    this.emptyIcon = emptyIcon;
    this.mistakesList = mistakesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMistakesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMistakesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens in the next
    // step so that bind receives the new root rather than parent.
    View root = inflater.inflate(R.layout.fragment_mistakes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMistakesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_content;
      TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.mistakes_list;
      RecyclerView mistakesList = ViewBindings.findChildViewById(rootView, id);
      if (mistakesList == null) {
        break missingId;
      }

      return new FragmentMistakesListBinding((ConstraintLayout) rootView, emptyContent, emptyGroup,
          emptyIcon, mistakesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
