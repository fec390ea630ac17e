package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ListitemNewsWidgetItemBinding implements ViewBinding {
  public final MaterialTextView summary;

  public final MaterialTextView title;

  /**
   * Title then summary. They share a type, so reordering the arguments compiles but swaps the
   * views.
   */
  public ListitemNewsWidgetItemBinding(MaterialTextView title,
      MaterialTextView summary) {
    this.title = title;
    this.summary = summary;
  }
}
