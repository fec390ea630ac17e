package ru.galnelio.osnova.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Only the LinearLayoutCompat container is bound, as the list field.
 */
public final class WidgetBlockListBinding implements ViewBinding {
  public final LinearLayoutCompat list;

  public WidgetBlockListBinding(LinearLayoutCompat list) {
    this.list = list;
  }
}
