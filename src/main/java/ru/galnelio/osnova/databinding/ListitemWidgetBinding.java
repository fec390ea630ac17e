package ru.galnelio.osnova.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListitemWidgetBinding implements ViewBinding {
  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  /**
   * Primary then secondary. Both are RecyclerView, so swapped arguments still compile.
   */
  public ListitemWidgetBinding(RecyclerView primaryList,
      RecyclerView secondaryList) {
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }
}
