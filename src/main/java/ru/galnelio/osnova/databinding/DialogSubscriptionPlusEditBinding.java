/*
 * Gives typed access to a dialog layout's root frame and its three text views. Both inflate
 * overloads lead to bind. bind looks up the title, subtitle and action in that order. It either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionPlusEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view with no parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionPlusEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build matching
    // layout params, and the view is attached separately below.
    View root = inflater.inflate(R.layout.dialog_subscription_plus_edit, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionPlusEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id at the child that came back
    // null.
    missingId: {
      id = R.id.titleView;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.actionView;
      MaterialTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogSubscriptionPlusEditBinding((FrameLayout) rootView, titleView, subtitleView, actionView);
    }
    // Reached only through a break, with id holding the failed lookup, for example
    // R.id.subtitleView when the title was found but the subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
