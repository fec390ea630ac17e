package ru.galnelio.osnova.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor only stores the four views and checks none of them, so callers must pass them
 * non-null.
 */
public final class DialogSubscriptionPlusEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView actionView;

  public DialogSubscriptionPlusEditBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView,
      @NonNull MaterialTextView actionView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }
}
