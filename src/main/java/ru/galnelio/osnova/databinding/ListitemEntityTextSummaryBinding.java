package ru.galnelio.osnova.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListitemEntityTextSummaryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView summary;

  /**
   * Both parameters are TextView. The root comes first, then summary, and swapping them still
   * compiles.
   */
  public ListitemEntityTextSummaryBinding(@NonNull TextView rootView, @NonNull TextView summary) {
    this.rootView = rootView;
    this.summary = summary;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
