package ru.galnelio.osnova.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.widget.FeedSortingButton;

/**
 * Pairs the root LinearLayout with its FeedSortingButton; both references are final and annotated
 * non-null.
 */
public final class WidgetFeedSortingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FeedSortingButton sortingButton;

  public WidgetFeedSortingBinding(@NonNull LinearLayout rootLayout,
      @NonNull FeedSortingButton sortingButton) {
    this.rootLayout = rootLayout;
    this.sortingButton = sortingButton;
  }
}
