/*
 * Pairs a MaterialCardView root with the TextSwitcher inside it; the constructor just stores both
 * references, and getRoot returns the card.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.osnova.R;

public final class WidgetNewCommentsV2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * commentsSwitcher is public, while the card stays private and is reached only through getRoot.
   */
  @NonNull
  public final TextSwitcher commentsSwitcher;

  public WidgetNewCommentsV2Binding(@NonNull MaterialCardView rootView,
      @NonNull TextSwitcher commentsSwitcher) {
    this.rootView = rootView;
    this.commentsSwitcher = commentsSwitcher;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
