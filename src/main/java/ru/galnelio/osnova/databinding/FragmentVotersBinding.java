/*
 * Holds typed references to a voters screen: its ConstraintLayout root, a placeholder text view, a
 * RecyclerView and a toolbar. bind resolves the three children by id and throws a
 * NullPointerException naming the first one it cannot find. This class does not implement
 * ViewBinding, so getRoot is an ordinary method here.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.dtf.R;

public final class FragmentVotersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the root is exposed under this name as well.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView placeholderView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SimpleToolbar toolbar;

  private FragmentVotersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView placeholderView,
      @NonNull RecyclerView recycler, @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.placeholderView = placeholderView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVotersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than by lookup, because findChildViewById searches only the root's
      // descendants. A root of another type throws ClassCastException before any child is
      // searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.placeholderView;
      AppCompatTextView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentVotersBinding((ConstraintLayout) rootView, layout, placeholderView,
          recycler, toolbar);
    }
    // Reached only by break, with id holding the first missing child, e.g. R.id.recycler when the
    // placeholder was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
