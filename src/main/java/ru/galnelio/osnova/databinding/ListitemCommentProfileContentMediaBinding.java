package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * mediaContainer is typed LinearLayoutCompat rather than LinearLayout, so only a view of that type
 * can be passed as the container.
 */
public final class ListitemCommentProfileContentMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat mediaContainer;

  public ListitemCommentProfileContentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat mediaContainer) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
