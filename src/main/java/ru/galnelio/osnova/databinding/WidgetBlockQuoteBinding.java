/*
 * Binds widget_block_quote: a ConstraintLayout root holding a LinearLayout container, a plain View
 * bar and a SimpleTextView text. inflate creates the tree unattached, optionally adds it to
 * parent, and calls bind. bind looks up container, bar and text in that order and throws a
 * NullPointerException naming the first one not found.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.osnova.R;

public final class WidgetBlockQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any widget type with id bar satisfies the lookup.
   */
  public final View bar;

  public final LinearLayout container;

  public final SimpleTextView text;

  /**
   * Parameter order is root, container, bar, text, unlike the field declaration order.
   */
  public WidgetBlockQuoteBinding(ConstraintLayout rootView,
      LinearLayout container, View bar, SimpleTextView text) {
    this.rootView = rootView;
    this.container = container;
    this.bar = bar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_block_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.text;
      SimpleTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only with all three children found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new WidgetBlockQuoteBinding((ConstraintLayout) rootView, container, bar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
