/*
 * Binds a list-item view tree inflated from R.layout.listitem_channel, with a ConstraintLayout
 * root and five required children: an AppCompatImageView and four MaterialTextViews. inflate
 * inflates without attaching, adds the view to parent on request, and delegates to bind. bind
 * resolves the children by ID in the order avatar, title, date, message, counter. It stops at the
 * first missing one with a NullPointerException carrying that ID's resource name. Otherwise it
 * returns a binding whose final fields refer to the found views.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView counter;

  /**
   * Private, so the only route to an instance is bind, which has already null-checked every view.
   */
  private ListitemChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull MaterialTextView title,
      @NonNull MaterialTextView date, @NonNull MaterialTextView message,
      @NonNull MaterialTextView counter) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.date = date;
    this.message = message;
    this.counter = counter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent is used only for layout params until the optional
    // addView below.
    View root = inflater.inflate(R.layout.listitem_channel, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemChannelBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    // Each null lookup breaks out of this block to the error path; a complete pass returns from
    // inside.
    missingId: {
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

      // If both date and counter are absent, the message names date, because lookups stop at the
      // first failure.
      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.counter;
      MaterialTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException at this cast.
      return new ListitemChannelBinding((ConstraintLayout) rootView, avatar, title, date, message,
          counter);
    }
    // Resolves the int ID to its resource name, so a missing counter yields a message ending in
    // "id/counter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
