package ru.galnelio.osnova.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.widget.CommentIconView;

public final class WidgetCommentIconBinding implements ViewBinding {
  public final AppCompatTextView count;

  public final LinearLayoutCompat container;

  public final AppCompatTextView label;

  /**
   * Root is a CommentIconView. Count and label are both AppCompatTextView, so their positions,
   * second and last, must not be swapped.
   */
  public WidgetCommentIconBinding(CommentIconView rootView,
      AppCompatTextView count, LinearLayoutCompat container,
      AppCompatImageView icon, AppCompatTextView label) {
    this.count = count;
    this.container = container;
    this.label = label;
  }
}
