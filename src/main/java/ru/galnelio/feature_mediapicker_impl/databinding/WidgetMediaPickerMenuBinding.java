/*
 * Inflates or wraps the media picker menu layout: a FrameLayout root holding a RecyclerView. The
 * list is looked up by the platform id android.R.id.list rather than an id from this module's R
 * class. Both inflate overloads end in bind, which builds the binding only when the list is
 * present.
 */
package ru.galnelio.feature_mediapicker_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.feature_mediapicker_impl.R;

public final class WidgetMediaPickerMenuBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public static WidgetMediaPickerMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetMediaPickerMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the addView below adds it once when asked; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_media_picker_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetMediaPickerMenuBinding bind(View rootView) {
    // The same platform id is used for the lookup and for the error message. A layout whose list
    // carries a module-local id instead would fail here.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, android.R.id.list);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new WidgetMediaPickerMenuBinding((FrameLayout) rootView, recyclerView);
  }

  private WidgetMediaPickerMenuBinding(FrameLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
