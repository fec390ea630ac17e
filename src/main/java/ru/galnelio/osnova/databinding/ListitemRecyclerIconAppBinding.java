package ru.galnelio.osnova.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListitemRecyclerIconAppBinding implements ViewBinding {
  public final RecyclerView appList;

  public final RecyclerView iconList;

  /**
   * Icon list comes first and app list second, opposite to field order. Both are RecyclerView.
   */
  public ListitemRecyclerIconAppBinding(RecyclerView iconList,
      RecyclerView appList) {
    this.iconList = iconList;
    this.appList = appList;
  }
}
