/*
 * Binds four required child views under a ConstraintLayout root: an ImageView, an edit text, a
 * divider and a toolbar. bind checks them in that order, stops at the first absent id and names it
 * in a NullPointerException. No inflate method exists here, so callers inflate the layout and pass
 * its root.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.dtf.R;

public final class FragmentIgnoredTagAddPreferencesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final AppCompatEditText text;

  @NonNull
  public final View textDivider;

  @NonNull
  public final SimpleToolbar toolbar;

  private FragmentIgnoredTagAddPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearButton, @NonNull AppCompatEditText text, @NonNull View textDivider,
      @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.text = text;
    this.textDivider = textDivider;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIgnoredTagAddPreferencesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block names the one that failed.
    int id;
    missingId: {
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textDivider;
      // Typed as plain View, so any widget class under this id is accepted without a cast failure.
      View textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four views were found, so a wrong root
      // type shows up as ClassCastException, not as a missing id.
      return new FragmentIgnoredTagAddPreferencesBinding((ConstraintLayout) rootView, clearButton,
          text, textDivider, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
