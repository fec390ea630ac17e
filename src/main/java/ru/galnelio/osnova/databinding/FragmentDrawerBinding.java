/*
 * Binds the drawer layout and keeps only its RecyclerView, found under the platform id
 * android.R.id.list rather than an id from the app's own R class. bind uses a labelled block so
 * that a failed lookup breaks to the shared error path, which throws with the resource name;
 * otherwise it casts the root to ConstraintLayout.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class FragmentDrawerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final RecyclerView list;

  private FragmentDrawerBinding(ConstraintLayout rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  public static FragmentDrawerBinding bind(View rootView) {
    int id;
    missingId: {
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentDrawerBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
