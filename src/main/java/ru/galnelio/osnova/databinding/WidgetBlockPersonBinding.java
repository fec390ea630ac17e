/*
 * Binds widget_block_person: a ConstraintLayout root holding an AvatarView avatar and two
 * SimpleTextViews, name and subtitle. inflate creates the tree unattached, optionally adds it to
 * parent, and calls bind, which resolves avatar, name and subtitle in that order. The first
 * missing child stops the search, and its id name is put in a NullPointerException.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.feature_avatar.view.AvatarView;
import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.osnova.R;

public final class WidgetBlockPersonBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final AvatarView avatar;

  public final SimpleTextView name;

  public final SimpleTextView subtitle;

  public WidgetBlockPersonBinding(ConstraintLayout rootView, AvatarView avatar,
      SimpleTextView name, SimpleTextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_block_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Example: with avatar present and name absent, id is R.id.name when the block breaks, and
      // subtitle is never searched.
      id = R.id.name;
      SimpleTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SimpleTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new WidgetBlockPersonBinding((ConstraintLayout) rootView, avatar, name, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
