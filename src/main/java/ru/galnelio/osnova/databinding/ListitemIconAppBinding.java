/*
 * Binds the listitem_icon_app layout, rooted in a FrameLayout, to typed fields for its five
 * required descendants. inflate produces the tree and hands it to bind, which resolves every ID
 * before constructing the holder. Callers therefore get either a fully populated binding or a
 * NullPointerException naming the first absent view.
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

import ru.galnelio.osnova.R;

public final class ListitemIconAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This shares the FrameLayout type with rootView but is a separate view: findChildViewById
   * searches only the root's children and their subtrees, never the root itself.
   */
  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView premiumBadge;

  @NonNull
  public final MaterialTextView label;

  private ListitemIconAppBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout iconContainer,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView premiumBadge, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.card = card;
    this.icon = icon;
    this.premiumBadge = premiumBadge;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIconAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its own root and not the parent.
    // attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_icon_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIconAppBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the failure path can report which ID was missing. The
    // order iconContainer, card, icon, premiumBadge, label decides which one is named when several
    // are absent.
    missingId: {
      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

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

      id = R.id.premiumBadge;
      AppCompatImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; binding a view of another type throws
      // ClassCastException here once all children are found.
      return new ListitemIconAppBinding((FrameLayout) rootView, iconContainer, card, icon,
          premiumBadge, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
