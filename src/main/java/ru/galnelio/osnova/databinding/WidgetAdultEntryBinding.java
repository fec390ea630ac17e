/*
 * Binds widget_adult_entry: a CardView root whose layout must contain five children: title,
 * button, footerButton, container and secondaryButton. inflate builds the tree unattached, adds it
 * to parent on request, and hands it to bind. bind checks the five ids in that order and throws a
 * NullPointerException naming the first missing one.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetAdultEntryBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  public final MaterialButton button;

  public final LinearLayout container;

  public final MaterialTextView title;

  public WidgetAdultEntryBinding(CardView rootView, MaterialTextView title,
      MaterialButton button, MaterialButton footerButton,
      LinearLayout container, MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.title = title;
    this.button = button;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAdultEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides LayoutParams only; when attachToParent is true it must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.widget_adult_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAdultEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Example: if title and button exist but footerButton does not, id is R.id.footerButton when
      // the break happens, and container and secondaryButton are never looked up.
      id = R.id.footerButton;
      MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a CardView.
      return new WidgetAdultEntryBinding((CardView) rootView, title, button, footerButton, container, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
