/*
 * Binds the post menu's buttons and menu icon. The root is the PostMenuView passed in as parent,
 * not a newly created view. inflate inflates the layout into that parent and then binds against
 * it, so the parent must be a PostMenuView. bind resolves five ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.postMenu.Button;
import ru.galnelio.osnova.view.widget.postMenu.PostMenuView;
import ru.galnelio.osnova.view.widget.postMenu.views.ViewsButton;

public final class WidgetPostMenuBinding implements ViewBinding {
  @NonNull
  private final PostMenuView rootView;

  @NonNull
  public final ViewsButton views;

  @NonNull
  public final Button comments;

  @NonNull
  public final Button favorites;

  @NonNull
  public final Button share;

  @NonNull
  public final AppCompatImageView menu;

  private WidgetPostMenuBinding(@NonNull PostMenuView rootView, @NonNull ViewsButton views,
      @NonNull Button comments, @NonNull Button favorites, @NonNull Button share,
      @NonNull AppCompatImageView menu) {
    this.rootView = rootView;
    this.views = views;
    this.comments = comments;
    this.favorites = favorites;
    this.share = share;
    this.menu = menu;
  }

  @Override
  @NonNull
  public PostMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPostMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why there is no
    // attachToParent flag, and why the lookups in bind search parent's children.
    inflater.inflate(R.layout.widget_post_menu, parent);
    // bind casts parent to PostMenuView only at the end, so passing any other ViewGroup ends in
    // ClassCastException once all five views have been found.
    return bind(parent);
  }

  @NonNull
  public static WidgetPostMenuBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves its id in id for the message. Example: if favorites is absent, views
    // and comments are found, and share and menu are never looked up.
    missingId: {
      id = R.id.views;
      ViewsButton views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.comments;
      Button comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.favorites;
      Button favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      return new WidgetPostMenuBinding((PostMenuView) rootView, views, comments, favorites, share,
          menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
