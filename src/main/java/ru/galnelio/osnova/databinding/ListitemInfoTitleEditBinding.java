/*
 * Binds the listitem_info_title_edit layout: a ConstraintLayout root with a MaterialCardView card
 * and a MaterialTextView title. bind checks card first, then title, and builds the holder only
 * when both exist; inflate creates the tree first and then calls bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemInfoTitleEditBinding implements ViewBinding {
  /**
   * Unlike several of the other bindings here, rootView is public, so callers may read it directly
   * as well as through getRoot.
   */
  public final ConstraintLayout rootView;

  public final MaterialCardView card;

  public final MaterialTextView title;

  public ListitemInfoTitleEditBinding(ConstraintLayout rootView,
      MaterialCardView card, MaterialTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemInfoTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_info_title_edit, parent, false);
    // With attachToParent true, parent must be non-null; addView then places the root as the last
    // child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemInfoTitleEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so neither field is ever null in a holder built
      // by bind.
      return new ListitemInfoTitleEditBinding((ConstraintLayout) rootView, card, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
