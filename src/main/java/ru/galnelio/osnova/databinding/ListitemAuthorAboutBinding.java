/*
 * Wraps a list item whose root is itself an AuthorBlockView. There are no child lookups: bind only
 * checks for null and casts, and inflate creates the item from its layout and then binds it.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.blocks.AuthorBlockView;

public final class ListitemAuthorAboutBinding {
  @NonNull
  private final AuthorBlockView rootView;

  private ListitemAuthorAboutBinding(@NonNull AuthorBlockView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public AuthorBlockView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAuthorAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_author_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAuthorAboutBinding bind(@NonNull View rootView) {
    // Performs explicitly the null check that other bindings get from their child lookups, giving
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the inflated or supplied root is not an AuthorBlockView.
    return new ListitemAuthorAboutBinding((AuthorBlockView) rootView);
  }
}
