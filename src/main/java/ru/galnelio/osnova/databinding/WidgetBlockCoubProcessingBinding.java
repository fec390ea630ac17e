/*
 * Binds the coub processing block, a LinearLayout root that must contain an icon view; inflate
 * creates the tree, and bind either wraps the root or throws naming the icon id.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.dtf.R;

public final class WidgetBlockCoubProcessingBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetBlockCoubProcessingBinding(LinearLayout rootView,
      AppCompatImageView icon) {
    this.rootView = rootView;
  }

  public static WidgetBlockCoubProcessingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_block_coub_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetBlockCoubProcessingBinding bind(View rootView) {
    // Leaves the block when the view is missing so its id can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new WidgetBlockCoubProcessingBinding((LinearLayout) rootView, icon);
    }
    // There is only one lookup, so id here is always the icon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
