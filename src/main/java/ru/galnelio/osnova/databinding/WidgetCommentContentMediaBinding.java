package ru.galnelio.osnova.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetCommentContentMediaBinding implements ViewBinding {
  public final LinearLayoutCompat media;

  /**
   * Media is a LinearLayoutCompat passed after the ConstraintLayout root.
   */
  public WidgetCommentContentMediaBinding(ConstraintLayout rootView,
      LinearLayoutCompat media) {
    this.media = media;
  }
}
