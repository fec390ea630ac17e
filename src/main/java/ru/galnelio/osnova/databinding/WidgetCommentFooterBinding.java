/*
 * Binds an existing view tree: bind expects a ConstraintLayout root holding button, reactions and
 * card, and checks them in that order. It returns them in one holder, or throws a
 * NullPointerException naming the first id missing.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.feature_reaction.view.ReactionsView;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.postMenu.Button;

public final class WidgetCommentFooterBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final Button button;

  public final ReactionsView reactions;

  public final MaterialCardView card;

  /**
   * Reactions is the third argument. Button here is ru.galnelio.osnova.view.widget.postMenu.Button,
   * not android.widget.Button.
   */
  public WidgetCommentFooterBinding(ConstraintLayout rootView,
      Button button, ReactionsView reactions,
      MaterialCardView card) {
    this.rootView = rootView;
    this.button = button;
    this.reactions = reactions;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommentFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before each search, so a break leaves it pointing at the child that was
      // not found.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.reactions;
      ReactionsView reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      // Example: with button and reactions present but card absent, id is R.id.card when the block
      // breaks.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new WidgetCommentFooterBinding((ConstraintLayout) rootView, button, reactions, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
