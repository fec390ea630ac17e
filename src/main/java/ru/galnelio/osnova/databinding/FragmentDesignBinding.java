package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;

/**
 * Keeps just the list and toolbar, with no root field; arguments are stored without null checks.
 */
public final class FragmentDesignBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentDesignBinding(@NonNull RecyclerView recyclerView,
      @NonNull SimpleToolbar toolbar) {
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
