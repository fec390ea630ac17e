/*
 * Binds a LinearLayoutCompat toast layout holding an icon and a message. Of the two inflate
 * overloads, the two-argument one never attaches and repeats the icon and message lookups itself.
 * The three-argument one attaches to parent when asked and delegates to bind. Both paths require
 * the same two children and throw the same NullPointerException naming the first one missing.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class WidgetToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView message;

  public WidgetToastBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView message) {
    this.root = root;
    this.icon = icon;
    this.message = message;
  }

  @NonNull
  public static WidgetToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is used only for layout params here and may be null; the view is never added to it,
    // so the caller attaches the returned root if needed.
    View root = inflater.inflate(R.layout.widget_toast, parent, false);
    int id;
    // This is the same lookup sequence as bind: icon first, then message, with id tracking the ID
    // under test so that a missing message reports its own name.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }
      return new WidgetToastBinding((LinearLayoutCompat) root, icon, message);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static WidgetToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the two-argument overload, this one can attach the root, and when it does, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.widget_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new WidgetToastBinding((LinearLayoutCompat) rootView, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
