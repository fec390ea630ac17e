/*
 * Inflates or wraps the expandable toolbar title layout, exposing a LinearLayoutCompat root, an
 * expand icon and an AppCompatTextView title. Both inflate overloads pass the inflated root to
 * bind. bind looks up the icon first and then the text, so one failing id is reported.
 */
package ru.galnelio.core_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.R;

public final class WidgetToolbarTextExpandBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView expandIcon;

  public final AppCompatTextView titleText;

  public static WidgetToolbarTextExpandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetToolbarTextExpandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only contributes layout parameters. Attaching is
    // done explicitly just below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_toolbar_text_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetToolbarTextExpandBinding bind(View rootView) {
    // id tracks the lookup in progress. If expand_icon is missing, the text lookup never runs and
    // the error names expand_icon. If only the text view is missing, id has already moved to
    // R.id.text and the error names that.
    int id = R.id.expand_icon;
    AppCompatImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
    if (expandIcon != null) {
      id = R.id.text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        // The root must be a LinearLayoutCompat for this cast to succeed.
        return new WidgetToolbarTextExpandBinding((LinearLayoutCompat) rootView, expandIcon, titleText);
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private WidgetToolbarTextExpandBinding(LinearLayoutCompat rootView,
      AppCompatImageView expandIcon, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.titleText = titleText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
