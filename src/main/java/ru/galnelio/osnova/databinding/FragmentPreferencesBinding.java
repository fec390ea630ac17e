/*
 * Binds the settings screen layout to its avatar, its content and list layouts, scroll view, state
 * view, toolbar and divider, and the magicCubeView frame with magicCubeCloseButton. bind walks the
 * children in a fixed order, storing each id before looking it up. It breaks to the error path at
 * the first one absent. Only after every lookup passes is the root cast to ConstraintLayout and
 * the binding built.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.CustomNestedScrollView;
import ru.galnelio.osnova.view.widget.LinearProgressBar;
import ru.galnelio.osnova.view.widget.StateView2;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;

/**
 * Binds the preferences screen; bind requires ten children by id and keeps nine of them.
 */
public final class FragmentPreferencesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final StateView2 stateView;

  @NonNull
  public final OsnovaToolbar toolbar;

  @NonNull
  public final View divider;

  /**
   * magicCubeView and magicCubeCloseButton are the last two lookups, so their absence is reported
   * only when all earlier children exist.
   */
  @NonNull
  public final FrameLayout magicCubeView;

  @NonNull
  public final AppCompatImageView magicCubeCloseButton;

  public FragmentPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout listLayout, @NonNull CustomNestedScrollView scrollView,
      @NonNull StateView2 stateView, @NonNull OsnovaToolbar toolbar, @NonNull View divider,
      @NonNull FrameLayout magicCubeView, @NonNull AppCompatImageView magicCubeCloseButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.scrollView = scrollView;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.divider = divider;
    this.magicCubeView = magicCubeView;
    this.magicCubeCloseButton = magicCubeCloseButton;
  }

  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing child in id.
    int id;
    missingId: {
      id = R.id.avatarView;
      AppCompatImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Looked up as LinearProgressBar under onlineViewContainer, so a view of another class with
      // this id throws ClassCastException on assignment; the result is not kept.
      id = R.id.onlineViewContainer;
      LinearProgressBar onlineViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineViewContainer == null) {
        break missingId;
      }

      // contentLayout is a second ConstraintLayout inside the root, distinct from rootView.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView2 stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // divider is typed as a plain View, so any view with this id passes.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.magicCubeView;
      FrameLayout magicCubeView = ViewBindings.findChildViewById(rootView, id);
      if (magicCubeView == null) {
        break missingId;
      }

      id = R.id.magicCubeCloseButton;
      AppCompatImageView magicCubeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (magicCubeCloseButton == null) {
        break missingId;
      }

      // The constructor takes the nine kept children in lookup order, with onlineViewContainer
      // left out.
      return new FragmentPreferencesBinding((ConstraintLayout) rootView, avatarView, contentLayout,
          listLayout, scrollView, stateView, toolbar, divider, magicCubeView, magicCubeCloseButton);
    }
    // Example: a layout without scrollView breaks with id set to R.id.scrollView, so the message
    // names scrollView even if later children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
