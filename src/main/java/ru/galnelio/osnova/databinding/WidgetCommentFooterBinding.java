package ru.galnelio.osnova.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.feature_reaction.view.ReactionsView;
import ru.galnelio.osnova.view.widget.postMenu.Button;

public final class WidgetCommentFooterBinding implements ViewBinding {
  public final ReactionsView reactions;

  /**
   * Reactions is the third argument. Button here is ru.galnelio.osnova.view.widget.postMenu.Button,
   * not android.widget.Button.
   */
  public WidgetCommentFooterBinding(ConstraintLayout rootView,
      Button button, ReactionsView reactions,
      MaterialCardView card) {
    this.reactions = reactions;
  }
}
