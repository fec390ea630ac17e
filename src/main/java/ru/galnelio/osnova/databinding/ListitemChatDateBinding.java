package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The root and dateText are both MaterialTextView. The constructor takes them separately and does
 * not check whether they are the same view.
 */
public final class ListitemChatDateBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView dateText;

  public ListitemChatDateBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }
}
