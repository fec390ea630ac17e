package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;

/**
 * Same shape as FragmentAccountDeleteBinding but with a text view for the message; all four views
 * are stored as passed.
 */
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
}
