/*
 * Binds listitem_entity_text_close_icon, a ConstraintLayout with a TextView and a MaterialCardView
 * exposed as closeButton. inflate creates the root detached, adds it to parent on request and
 * returns what bind builds. bind looks up text and then closeButton, and throws
 * NullPointerException naming the first ID not found.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.osnova.R;

public final class ListitemEntityTextCloseIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as MaterialCardView, so the view under R.id.closeButton must be a card or a subclass of
   * it.
   */
  @NonNull
  public final MaterialCardView closeButton;

  @NonNull
  public final TextView text;

  /**
   * The parameters run text, root, closeButton, not the field order, and bind passes them the same
   * way.
   */
  public ListitemEntityTextCloseIconBinding(@NonNull TextView text,
      @NonNull ConstraintLayout rootView, @NonNull MaterialCardView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEntityTextCloseIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_entity_text_close_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEntityTextCloseIconBinding bind(@NonNull View rootView) {
    int id;
    // With text present and closeButton absent, id ends at R.id.closeButton.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialCardView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ListitemEntityTextCloseIconBinding(text, (ConstraintLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
