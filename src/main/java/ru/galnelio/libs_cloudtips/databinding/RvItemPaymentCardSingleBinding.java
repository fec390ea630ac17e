/*
 * Finds the top divider, the EditCard and the bottom divider among the children of a list item's
 * root, then wraps them with the root cast to ConstraintLayout. bind looks up the IDs in order and
 * throws a NullPointerException naming the first missing resource.
 */
package ru.galnelio.libs_cloudtips.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.libs_cloudtips.R;
import ru.galnelio.libs_edit_card.EditCard;

public final class RvItemPaymentCardSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final EditCard cardView;

  @NonNull
  public final View dividerBottom;

  public RvItemPaymentCardSingleBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop, @NonNull EditCard cardView,
      @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.cardView = cardView;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static RvItemPaymentCardSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at the missing view's ID; a missing card_view makes the message
    // name card_view.
    missingId: {
      id = R.id.divider_top;
      // findChildViewById searches only beneath rootView and returns null when rootView is not a
      // ViewGroup.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.card_view;
      EditCard cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The cast happens only after all three views are found. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-ID error.
      ConstraintLayout root_layout = (ConstraintLayout) rootView;

      return new RvItemPaymentCardSingleBinding(root_layout, dividerTop, cardView, dividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
