/*
 * Wraps a layout whose only view is a MaterialTextView and exposes it as both rootView and title;
 * bind creates the instance and rejects a null root with NullPointerException.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemDiscoveryTitleBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView title;

  public ListitemDiscoveryTitleBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDiscoveryTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The same object as the root; a root of another class throws ClassCastException here.
    MaterialTextView title = (MaterialTextView) rootView;
    return new ListitemDiscoveryTitleBinding((MaterialTextView) rootView, title);
  }
}
