/*
 * Gives typed, non-null handles to the views of the listitem_feed_banner_event_item layout.
 * inflate builds the view tree under an optional parent and passes its root to bind. bind finds
 * the five required children by ID and stores them, with the ConstraintLayout root, in final
 * fields through the private constructor. Both entry points end in the same lookup, so a layout
 * lacking any of these IDs fails when the binding is created, not later when a field is used.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemFeedBannerEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView place;

  @NonNull
  public final MaterialTextView cost;

  private ListitemFeedBannerEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView name, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView date, @NonNull MaterialTextView place,
      @NonNull MaterialTextView cost) {
    this.rootView = rootView;
    this.name = name;
    this.icon = icon;
    this.date = date;
    this.place = place;
    this.cost = cost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFeedBannerEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the returned view
    // is the layout's own root. Attaching happens below on request; a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.listitem_feed_banner_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFeedBannerEventItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id takes the ID being sought, so a break leaves it naming the first view
    // not found. If name and icon exist but date does not, the exception names the date ID, and
    // place and cost are never searched.
    missingId: {
      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.place;
      MaterialTextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.cost;
      MaterialTextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all five children were found.
      return new ListitemFeedBannerEventItemBinding((ConstraintLayout) rootView, name, icon, date,
          place, cost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
