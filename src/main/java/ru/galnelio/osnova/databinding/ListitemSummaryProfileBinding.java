/*
 * Binds the listitem_summary_profile layout: a ConstraintLayout root with one AppCompatImageView
 * (image) and two MaterialTextView children (name and values). inflate inflates unattached,
 * attaches on request and calls bind. bind finds each child by ID in that order and, if any lookup
 * returns null, throws a NullPointerException naming the first missing ID.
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

public final class ListitemSummaryProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView values;

  private ListitemSummaryProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView name,
      @NonNull MaterialTextView values) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.values = values;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSummaryProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_summary_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSummaryProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup; for example, a missing values view yields a
    // message with the resource name of R.id.values.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.values;
      MaterialTextView values = ViewBindings.findChildViewById(rootView, id);
      if (values == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout and throws ClassCastException otherwise.
      return new ListitemSummaryProfileBinding((ConstraintLayout) rootView, image, name, values);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
