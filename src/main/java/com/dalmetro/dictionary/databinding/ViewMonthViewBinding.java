/*
 * Binds the view_month_view layout: two text views, seven day-label text views and the
 * RecyclerView monthGrid. inflate adds the layout's content to a caller-supplied parent and binds
 * that parent, so getRoot returns the parent rather than a newly created view. bind finds all ten
 * required children by id in a fixed order. The first one missing ends binding with a
 * NullPointerException that names its resource id.
 */
package com.dalmetro.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetro.dictionary.R;

public final class ViewMonthViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView calendar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fri;

  @NonNull
  public final TextView mon;

  @NonNull
  public final RecyclerView monthGrid;

  @NonNull
  public final TextView sat;

  @NonNull
  public final TextView sun;

  @NonNull
  public final TextView thu;

  @NonNull
  public final TextView tue;

  @NonNull
  public final TextView wen;

  private ViewMonthViewBinding(@NonNull View rootView, @NonNull TextView calendar,
      @NonNull TextView date, @NonNull TextView fri, @NonNull TextView mon,
      @NonNull RecyclerView monthGrid, @NonNull TextView sat, @NonNull TextView sun,
      @NonNull TextView thu, @NonNull TextView tue, @NonNull TextView wen) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.date = date;
    this.fri = fri;
    this.mon = mon;
    this.monthGrid = monthGrid;
    this.sat = sat;
    this.sun = sun;
    this.thu = thu;
    this.tue = tue;
    this.wen = wen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check rejects null at run time with the message "parent" before inflation; the
    // annotation alone enforces nothing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent during inflation, so its children live directly under the
    // caller's container.
    inflater.inflate(R.layout.view_month_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMonthViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calendar;
      TextView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The day labels are checked in field-name order (fri, mon, sat, sun, thu, tue, wen), not in
      // week order. If both mon and fri are missing, fri is the one reported.
      id = R.id.fri;
      TextView fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.mon;
      TextView mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      // monthGrid is the only child that is not a TextView, so a view with this id must be a
      // RecyclerView for the binding to be usable.
      id = R.id.month_grid;
      RecyclerView monthGrid = ViewBindings.findChildViewById(rootView, id);
      if (monthGrid == null) {
        break missingId;
      }

      id = R.id.sat;
      TextView sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sun;
      TextView sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.thu;
      TextView thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.tue;
      TextView tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.wen;
      TextView wen = ViewBindings.findChildViewById(rootView, id);
      if (wen == null) {
        break missingId;
      }

      // Nine of the arguments are TextViews, so their order must match the constructor's parameter
      // list exactly; a swap would compile and leave fields pointing at the wrong labels.
      return new ViewMonthViewBinding(rootView, calendar, date, fri, mon, monthGrid, sat, sun, thu,
          tue, wen);
    }
    // id names the first lookup that returned null, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
