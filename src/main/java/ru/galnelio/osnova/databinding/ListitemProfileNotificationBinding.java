/*
 * Binds the listitem_profile_notification layout to six required child views kept under its
 * ConstraintLayout root. Callers reach the holder through inflate or bind. Both resolve every ID
 * by searching the root's descendants and build the object only once all are present; otherwise a
 * NullPointerException names the first missing ID.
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

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.osnova.R;

public final class ListitemProfileNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView badge;

  /**
   * SimpleTextView is the declared type, so the view found for this ID must be that class or a
   * subclass, or bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final SimpleTextView text;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final AppCompatImageView menuButton;

  /**
   * Declared as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View readIndicator;

  private ListitemProfileNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView badge,
      @NonNull SimpleTextView text, @NonNull MaterialTextView date,
      @NonNull AppCompatImageView menuButton, @NonNull View readIndicator) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.text = text;
    this.date = date;
    this.menuButton = menuButton;
    this.readIndicator = readIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProfileNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root for bind. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.listitem_profile_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProfileNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the sought ID before searching, and the first null breaks to the shared
    // exit with that ID. With avatar through date found but menuButton absent, the message names
    // menuButton.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.text;
      SimpleTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.menuButton;
      AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.readIndicator;
      View readIndicator = ViewBindings.findChildViewById(rootView, id);
      if (readIndicator == null) {
        break missingId;
      }

      return new ListitemProfileNotificationBinding((ConstraintLayout) rootView, avatar, badge,
          text, date, menuButton, readIndicator);
    }
    // getResourceName yields the package:type/entry form of the failing ID, giving the message a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
