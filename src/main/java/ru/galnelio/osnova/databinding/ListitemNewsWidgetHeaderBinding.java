/*
 * Holds the four required child views of the listitem_news_widget_header layout under its
 * ConstraintLayout root. The holder is built only through bind, called either directly on an
 * existing view or via inflate. bind refuses to build the holder unless every lookup succeeds.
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

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemNewsWidgetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dateTextView;

  /**
   * Typed as a LinearLayout rather than a button widget. The view with this ID must be a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout toggleButton;

  @NonNull
  public final AppCompatImageView toggleIcon;

  @NonNull
  public final MaterialTextView toggleText;

  private ListitemNewsWidgetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dateTextView, @NonNull LinearLayout toggleButton,
      @NonNull AppCompatImageView toggleIcon, @NonNull MaterialTextView toggleText) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.toggleButton = toggleButton;
    this.toggleIcon = toggleIcon;
    this.toggleText = toggleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNewsWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the header's own root for bind. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.listitem_news_widget_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNewsWidgetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared failure exit: any null lookup breaks out with id set to
    // the ID just sought. For example, with dateTextView and toggleButton present but toggleIcon
    // absent, the message reports toggleIcon.
    missingId: {
      id = R.id.dateTextView;
      MaterialTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      LinearLayout toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggleIcon;
      AppCompatImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.toggleText;
      MaterialTextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      return new ListitemNewsWidgetHeaderBinding((ConstraintLayout) rootView, dateTextView,
          toggleButton, toggleIcon, toggleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
