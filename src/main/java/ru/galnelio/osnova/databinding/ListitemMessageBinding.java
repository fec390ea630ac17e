package ru.galnelio.osnova.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ListitemMessageBinding implements ViewBinding {
  public final MaterialTextView author;

  public final LinearLayoutCompat rootView;

  public final MaterialTextView text;

  /**
   * Root comes first, then author and text. Author and text share a type, so swapping them
   * compiles.
   */
  public ListitemMessageBinding(LinearLayoutCompat rootView,
      MaterialTextView author, MaterialTextView text) {
    this.rootView = rootView;
    this.author = author;
    this.text = text;
  }
}
