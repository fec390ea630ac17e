package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ListitemInfoTitleBinding implements ViewBinding {
  public final MaterialTextView title;

  public final MaterialTextView value;

  /**
   * Both arguments are MaterialTextView, so passing value before title compiles but swaps them.
   */
  public ListitemInfoTitleBinding(MaterialTextView title, MaterialTextView value) {
    this.title = title;
    this.value = value;
  }
}
