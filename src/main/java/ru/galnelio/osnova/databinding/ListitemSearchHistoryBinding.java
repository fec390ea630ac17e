/*
 * Binds listitem_search_history: a ConstraintLayout root holding an ImageView icon and a TextView
 * text. inflate produces the tree and calls bind, which looks up icon, then text, and returns the
 * holder only when both are present.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class ListitemSearchHistoryBinding implements ViewBinding {
  /**
   * rootView is public, so callers can read it directly besides getRoot.
   */
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView text;

  public ListitemSearchHistoryBinding(ConstraintLayout rootView, ImageView icon,
      TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root detached. attachToParent decides below whether it is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.listitem_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ListitemSearchHistoryBinding((ConstraintLayout) rootView, icon, text);
    }
    // Reached only from a break, with id naming icon or text; the name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
