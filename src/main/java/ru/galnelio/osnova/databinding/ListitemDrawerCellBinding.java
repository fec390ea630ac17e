/*
 * Binds the listitem_drawer_cell layout, a LinearLayout root with an icon image and a text view.
 * inflate builds the tree from the layout, and bind finds both children and returns them with the
 * root in one object.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemDrawerCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView textView;

  /**
   * All three views are stored as given; bind checks them for null before calling, so the
   * constructor does not.
   */
  private ListitemDrawerCellBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDrawerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_drawer_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDrawerCellBinding bind(@NonNull View rootView) {
    int id;
    // icon is looked up first, so if both children are missing the message names icon, not
    // textView.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other types throw ClassCastException here.
      return new ListitemDrawerCellBinding((LinearLayout) rootView, icon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
