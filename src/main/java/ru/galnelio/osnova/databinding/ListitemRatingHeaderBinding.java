/*
 * Binds a rating list header: a ConstraintLayout root with summary and title MaterialTextViews. It
 * is created by inflate from R.layout.listitem_rating_header, or by bind on an existing view,
 * which looks up both texts by id and fails on the first one missing.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;

public final class ListitemRatingHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final MaterialTextView titleText;

  private ListitemRatingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView summaryText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRatingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so layout params come from parent without adding the view; addView then
    // attaches it, and throws if parent is null.
    View root = inflater.inflate(R.layout.listitem_rating_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRatingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so a break reports exactly that view. For example, a missing
    // summaryText leaves id at R.id.summaryText, and titleText is never searched.
    missingId: {
      id = R.id.summaryText;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-ConstraintLayout root then throws
      // ClassCastException.
      return new ListitemRatingHeaderBinding((ConstraintLayout) rootView, summaryText, titleText);
    }
    // getResourceName converts the stored int id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
