/*
 * Binds widget_comment_icon into a CommentIconView that serves as the root. inflate places the
 * layout's views directly into parent and then binds parent itself, so parent must be that
 * CommentIconView. bind finds count, container, icon and label in that order and throws a
 * NullPointerException naming the first missing one.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.CommentIconView;

public final class WidgetCommentIconBinding implements ViewBinding {
  @NonNull
  private final CommentIconView rootView;

  public final AppCompatTextView count;

  public final LinearLayoutCompat container;

  public final AppCompatImageView icon;

  public final AppCompatTextView label;

  public WidgetCommentIconBinding(CommentIconView rootView,
      AppCompatTextView count, LinearLayoutCompat container,
      AppCompatImageView icon, AppCompatTextView label) {
    this.rootView = rootView;
    this.count = count;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public CommentIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommentIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added to it rather than inflated on its own; a null
    // parent fails immediately with message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the result to parent. The binding
    // is then built from parent, so the cast in bind throws ClassCastException unless parent is a
    // CommentIconView.
    inflater.inflate(R.layout.widget_comment_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCommentIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Example: if count and container are present but icon is missing, id holds R.id.icon at the
      // break, and label is not searched.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new WidgetCommentIconBinding((CommentIconView) rootView, count, container, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
