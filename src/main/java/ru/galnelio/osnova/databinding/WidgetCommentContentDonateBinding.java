/*
 * Binds an existing view tree: bind expects a ConstraintLayout root holding a MaterialCardView
 * card and a MaterialTextView text, and wraps all three. Only bind builds a holder here, so the
 * caller supplies the already-built root.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetCommentContentDonateBinding implements ViewBinding {
  /**
   * Private; exposed as a ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final MaterialCardView card;

  public final MaterialTextView text;

  /**
   * Text is the third argument, after root and card.
   */
  public WidgetCommentContentDonateBinding(ConstraintLayout rootView,
      MaterialCardView card, MaterialTextView text) {
    this.rootView = rootView;
    this.card = card;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommentContentDonateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card is checked before text, so if both are absent the exception names card.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new WidgetCommentContentDonateBinding((ConstraintLayout) rootView, card, text);
    }
    // Only reached from a break; id then names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
