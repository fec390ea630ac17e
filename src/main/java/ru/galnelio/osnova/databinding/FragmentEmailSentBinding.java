/*
 * Binds an inflated email-sent layout to its message text, card and toolbar. bind looks each one
 * up by id in that order and stops at the first one absent. Otherwise it casts the root to
 * ConstraintLayout and returns a binding carrying all four views.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;

public final class FragmentEmailSentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentEmailSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageView, @NonNull MaterialCardView cardView,
      @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.cardView = cardView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, which lets the error path below report the
      // right name.
      id = R.id.messageView;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor only stores these references; all null checks happen in the lookups above.
      return new FragmentEmailSentBinding((ConstraintLayout) rootView, messageView, cardView, toolbar);
    }
    // getResourceName turns id into the name for the message, for example the card entry when the
    // message view was found but the card was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
