package ru.galnelio.osnova.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ListitemInfoTitleEditBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCardView card;

  public final MaterialTextView title;

  /**
   * Arguments go root, card, title. Each has a distinct type, so the compiler rejects a misordered
   * call.
   */
  public ListitemInfoTitleEditBinding(ConstraintLayout rootView,
      MaterialCardView card, MaterialTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.title = title;
  }
}
