/*
 * Binds a card-style list item, a MaterialCardView root with one MaterialTextView title. It is
 * created by inflate from R.layout.listitem_entry_flash or by bind on an existing view.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;

public final class ListitemEntryFlashBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Looked up under R.id.titleTextView, so the field name and the id differ; a missing view is
   * reported as titleTextView.
   */
  @NonNull
  public final MaterialTextView title;

  private ListitemEntryFlashBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEntryFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; addView attaches afterwards when
    // requested.
    View root = inflater.inflate(R.layout.listitem_entry_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEntryFlashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTextView;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The card cast runs after the lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than the missing-view error.
      return new ListitemEntryFlashBinding((MaterialCardView) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
