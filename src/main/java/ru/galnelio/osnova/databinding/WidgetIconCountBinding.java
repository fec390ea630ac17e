/*
 * Exposes the count text and icon inside an IconCountView. inflate adds the layout's children
 * directly to the given parent and binds that parent, so the parent must be the IconCountView
 * itself. bind then finds countText before icon and throws, naming the first one that is absent.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.IconCountView;

/**
 * ViewBinding for {@link ru.galnelio.osnova.view.widget.IconCountView IconCountView}.
 */
public final class WidgetIconCountBinding implements ViewBinding {
  @NonNull
  private final IconCountView rootView;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageView icon;

  public WidgetIconCountBinding(@NonNull IconCountView rootView,
      @NonNull AppCompatTextView countText, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.countText = countText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public IconCountView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIconCountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the children to parent, and bind(parent) casts
    // parent to IconCountView, so passing any other ViewGroup throws ClassCastException after the
    // children have already been added.
    inflater.inflate(R.layout.widget_icon_count, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetIconCountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so if countText is found but icon is missing, id still
    // equals R.id.icon when the block exits, and the message reports that name.
    missingId: {
      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new WidgetIconCountBinding((IconCountView) rootView, countText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
