package ru.galnelio.osnova.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.view.widget.SpoilerView;

/**
 * ViewBinding for {@link ru.galnelio.osnova.view.widget.SpoilerView SpoilerView}.
 */
public final class WidgetSpoilerViewBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Built for a SpoilerView; exposes the title text and the LinearLayout holding content, both
   * final.
   */
  public WidgetSpoilerViewBinding(@NonNull SpoilerView rootView,
      @NonNull MaterialTextView title, @NonNull LinearLayout contentLayout) {
    this.title = title;
    this.contentLayout = contentLayout;
  }
}
