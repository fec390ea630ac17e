/*
 * Binds the listitem_message layout: a LinearLayoutCompat root holding author and text
 * MaterialTextViews. inflate builds the tree and calls bind, which finds author first and then
 * text, and throws a NullPointerException naming the first missing id.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemMessageBinding implements ViewBinding {
  /**
   * Fields are declared in a different order from the constructor parameters, which take rootView,
   * author, text; callers must follow the parameter order.
   */
  public final MaterialTextView author;

  public final LinearLayoutCompat rootView;

  public final MaterialTextView text;

  public ListitemMessageBinding(LinearLayoutCompat rootView,
      MaterialTextView author, MaterialTextView text) {
    this.rootView = rootView;
    this.author = author;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.author;
      MaterialTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayoutCompat.
      return new ListitemMessageBinding((LinearLayoutCompat) rootView, author, text);
    }
    // Example: a layout with author but no text leaves id equal to R.id.text, giving a message
    // ending in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
