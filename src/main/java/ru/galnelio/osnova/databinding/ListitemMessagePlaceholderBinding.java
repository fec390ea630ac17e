/*
 * Binds listitem_message_placeholder: a LinearLayout root with plain TextView title and subtitle.
 * inflate creates the tree and optionally attaches it. bind then resolves title before subtitle
 * and builds the holder, or throws naming the first id not found.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class ListitemMessagePlaceholderBinding implements ViewBinding {
  /**
   * rootView is private and reachable only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Parameter order is root, title, subtitle, which differs from the field declaration order.
   */
  public ListitemMessagePlaceholderBinding(@NonNull LinearLayout rootView, TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMessagePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_message_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMessagePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when both children exist, so the returned holder has no null view fields.
      return new ListitemMessagePlaceholderBinding((LinearLayout) rootView, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
