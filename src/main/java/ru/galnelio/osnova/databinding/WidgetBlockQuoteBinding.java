package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;

public final class WidgetBlockQuoteBinding implements ViewBinding {
  public final View bar;

  public final LinearLayout container;

  public final SimpleTextView text;

  /**
   * Container precedes bar in the arguments, though the fields list bar first. The types differ,
   * so order is checked.
   */
  public WidgetBlockQuoteBinding(ConstraintLayout rootView,
      LinearLayout container, View bar, SimpleTextView text) {
    this.container = container;
    this.bar = bar;
    this.text = text;
  }
}
