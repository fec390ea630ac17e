package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ListitemSpaceBinding implements ViewBinding {
  /**
   * Typed as plain View, so any view type can fill this slot.
   */
  public final View space;

  public ListitemSpaceBinding(View space) {
    this.space = space;
  }
}
