package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;

/**
 * No root field: the constructor takes only the three child views and stores them unchanged.
 */
public final class FragmentBlockedUsersPreferencesBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentBlockedUsersPreferencesBinding(@NonNull AppCompatTextView textView,
      @NonNull RecyclerView recyclerView, @NonNull SimpleToolbar toolbar) {
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
