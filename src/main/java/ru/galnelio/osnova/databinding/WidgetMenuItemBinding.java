/*
 * Holds the icon and title of a MenuItemView. inflate inflates the menu item layout without
 * attaching, adds it to parent when asked, and then binds the new root. bind checks icon first and
 * title second, and the root must be a MenuItemView for the final cast.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.menu.MenuItemView;

/**
 * ViewBinding for {@link ru.galnelio.osnova.view.widget.menu.MenuItemView MenuItemView}.
 */
public final class WidgetMenuItemBinding implements ViewBinding {
  @NonNull
  private final MenuItemView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  public WidgetMenuItemBinding(@NonNull MenuItemView rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public MenuItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, the addView call below is the only way the new view joins
    // parent; it runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // If icon is present but title is missing, id is R.id.title at the break, so the thrown
    // message names the title resource.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetMenuItemBinding((MenuItemView) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
