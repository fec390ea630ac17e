/*
 * Binds listitem_entity_text_button, a FrameLayout with one MaterialTextView. The constructor and
 * rootView are private, so instances come only from inflate or bind, and the root is read through
 * getRoot.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemEntityTextButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Private so that every instance passes bind's lookup of R.id.titleTextView.
   */
  private ListitemEntityTextButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEntityTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_entity_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEntityTextButtonBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so any failure reports R.id.titleTextView.
    missingId: {
      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ListitemEntityTextButtonBinding((FrameLayout) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
