/*
 * Binds a layout whose only view is an AppCompatImageView, exposed both as image and as the root.
 * inflate inflates without attaching, adds the view to parent when attachToParent is true, and
 * delegates to bind, which just null-checks and casts the view.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class WidgetGameItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView image;

  public WidgetGameItemBinding(@NonNull AppCompatImageView image) {
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return image;
  }

  @NonNull
  public static WidgetGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.widget_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGameItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WidgetGameItemBinding((AppCompatImageView) rootView);
  }
}
