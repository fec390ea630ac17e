package ru.galnelio.osnova.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class WidgetCommentHiddenHeaderBinding implements ViewBinding {
  public final MaterialTextView author;

  public final MaterialTextView date;

  public final AppCompatImageView icon;

  public final MaterialTextView status;

  /**
   * Author, date and status are all MaterialTextView. They must be passed in that order, because
   * swaps compile unnoticed.
   */
  public WidgetCommentHiddenHeaderBinding(ConstraintLayout rootView,
      AppCompatImageView icon, MaterialTextView author,
      MaterialTextView date, MaterialTextView status) {
    this.icon = icon;
    this.author = author;
    this.date = date;
    this.status = status;
  }
}
