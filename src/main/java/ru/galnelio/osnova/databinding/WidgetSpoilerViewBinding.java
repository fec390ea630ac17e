/*
 * Binds the title text and content LinearLayout inside a SpoilerView. bind runs against an
 * existing view, finds the title before the content layout, and returns a binding holding both
 * plus the SpoilerView root. A missing child raises a NullPointerException naming it, and a root
 * of another type fails the cast.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.SpoilerView;

/**
 * ViewBinding for {@link ru.galnelio.osnova.view.widget.SpoilerView SpoilerView}.
 */
public final class WidgetSpoilerViewBinding implements ViewBinding {
  @NonNull
  private final SpoilerView rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final LinearLayout contentLayout;

  public WidgetSpoilerViewBinding(@NonNull SpoilerView rootView,
      @NonNull MaterialTextView title, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.title = title;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public SpoilerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSpoilerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so the error path below reports the view that
    // was actually absent, for example contentLayout when only the title is present.
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new WidgetSpoilerViewBinding((SpoilerView) rootView, title, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
