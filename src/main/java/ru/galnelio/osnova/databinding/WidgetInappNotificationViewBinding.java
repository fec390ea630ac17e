/*
 * Binds the in-app notification layout to typed fields under a FrameLayout root. inflate builds
 * the view tree and hands its root to bind, which looks up the card, both image views, the title
 * and the body by id. bind throws a NullPointerException naming the first id it cannot find, so a
 * caller gets either a binding with every field set or none at all.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;

import ru.galnelio.osnova.R;

public final class WidgetInappNotificationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final SimpleTextView body;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private WidgetInappNotificationViewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView avatar, @NonNull MaterialTextView title,
      @NonNull SimpleTextView body) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.avatar = avatar;
    this.title = title;
    this.body = body;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInappNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root;
    // attaching happens in the next step, and parent must not be null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.widget_inapp_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInappNotificationViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of the block leaves the id of the first
    // missing view for the message below; views after it are never looked up.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.body;
      SimpleTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new WidgetInappNotificationViewBinding((FrameLayout) rootView, card, icon, avatar,
          title, body);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
