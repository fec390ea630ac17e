package ru.galnelio.osnova.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * No child views are bound; the LinearLayoutCompat root is the only field.
 */
public final class ListitemMergeBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public ListitemMergeBinding(LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }
}
