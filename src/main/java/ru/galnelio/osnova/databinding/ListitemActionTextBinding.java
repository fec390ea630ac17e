/*
 * Binds the listitem_action_text layout, exposing an image view and a text view inside a
 * ConstraintLayout root. inflate produces the view tree and bind looks up icon, then text, by ID.
 * bind throws with the first missing ID's resource name or returns an instance holding both views.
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

public final class ListitemActionTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public static ListitemActionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops any layout_ attributes on the layout's root, since there is
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemActionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_action_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemActionTextBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ListitemActionTextBinding((ConstraintLayout) rootView, icon, text);
    }
    // A layout lacking both views reports icon, since icon is looked up before text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ListitemActionTextBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}
