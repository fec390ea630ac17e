/*
 * Binds listitem_word: a ConstraintLayout root with a MaterialTextView wordTextView and an
 * AppCompatImageView menuImageView. The constructor is private, so holders come from inflate,
 * which creates the tree, or from bind, which wraps an existing one after finding both children.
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

public final class ListitemWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are annotated non-null; bind upholds that by returning only after both lookups succeed.
   */
  @NonNull
  public final MaterialTextView wordTextView;

  @NonNull
  public final AppCompatImageView menuImageView;

  private ListitemWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView wordTextView, @NonNull AppCompatImageView menuImageView) {
    this.rootView = rootView;
    this.wordTextView = wordTextView;
    this.menuImageView = menuImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment. When attachToParent is true, the root is added as the last child of
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.listitem_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // wordTextView is looked up before menuImageView, so when both are absent the message names
      // wordTextView.
      id = R.id.wordTextView;
      MaterialTextView wordTextView = ViewBindings.findChildViewById(rootView, id);
      if (wordTextView == null) {
        break missingId;
      }

      id = R.id.menuImageView;
      AppCompatImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ListitemWordBinding((ConstraintLayout) rootView, wordTextView, menuImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
