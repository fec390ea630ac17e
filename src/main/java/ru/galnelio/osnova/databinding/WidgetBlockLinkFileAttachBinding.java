/*
 * Wraps the view tree of R.layout.widget_block_link_file_attach, whose root is a MaterialCardView,
 * and holds typed references to six of its children so callers need no repeated lookups. Callers
 * either use inflate, which builds the tree and then binds it, or call bind on a tree they already
 * have. Both paths end in the private constructor, so every field is set once, together, from a
 * value already checked for null.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetBlockLinkFileAttachBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by its own ID under the root, so it is a separate reference from rootView even though
   * both are card views.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView domain;

  @NonNull
  public final AppCompatImageView loader;

  private WidgetBlockLinkFileAttachBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView cover, @NonNull LinearLayout body,
      @NonNull MaterialTextView title, @NonNull MaterialTextView domain,
      @NonNull AppCompatImageView loader) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
    this.body = body;
    this.title = title;
    this.domain = domain;
    this.loader = loader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockLinkFileAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent;
    // parent is still passed so the root's layout params can be built from it.
    View root = inflater.inflate(R.layout.widget_block_link_file_attach, parent, false);
    // When attaching, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockLinkFileAttachBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the first view
    // in this order that could not be found. For example, if cover is absent, the block exits with
    // id equal to R.id.cover after card was already found.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.domain;
      MaterialTextView domain = ViewBindings.findChildViewById(rootView, id);
      if (domain == null) {
        break missingId;
      }

      id = R.id.loader;
      AppCompatImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new WidgetBlockLinkFileAttachBinding((MaterialCardView) rootView, card, cover, body,
          title, domain, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
