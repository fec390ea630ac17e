package ru.galnelio.feature_mediapicker_impl.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the picker dialog's views; the header is a nested binding, not a plain view.
 */
public final class DialogFragmentMediaPickerBinding implements ViewBinding {
  public final RecyclerView recyclerView;
  public final ListitemMediaPickerHeaderBinding header;
  public final MaterialCardView card;

  /**
   * rootView is accepted but not stored.
   */
  public DialogFragmentMediaPickerBinding(CoordinatorLayout rootView,
      RecyclerView recyclerView, ListitemMediaPickerHeaderBinding header,
      MaterialCardView card) {
    this.recyclerView = recyclerView;
    this.header = header;
    this.card = card;
  }

}
