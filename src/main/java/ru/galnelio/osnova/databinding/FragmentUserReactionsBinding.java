/*
 * Inflates the fragment_user_reactions layout with no parent and maps its ConstraintLayout root,
 * LCEView, OsnovaRecyclerView and SimpleToolbar onto final fields. The single inflate method both
 * inflates the layout and looks up the three children in order. It throws NullPointerException
 * naming the first missing ID.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.LCEView;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;

public final class FragmentUserReactionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LCEView lceView;

  @NonNull
  public final OsnovaRecyclerView recyclerView;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentUserReactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LCEView lceView, @NonNull OsnovaRecyclerView recyclerView,
      @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.lceView = lceView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container here; whoever adds it to
    // a parent later supplies them.
    View root = inflater.inflate(R.layout.fragment_user_reactions, null, false);
    int id;
    missingId: {
      id = R.id.lceView;
      LCEView lceView = ViewBindings.findChildViewById(root, id);
      if (lceView == null) {
        break missingId;
      }

      // The list is looked up by the framework ID android.R.id.list, not an app ID, so the layout
      // must give its OsnovaRecyclerView the @android:id/list ID.
      id = android.R.id.list;
      OsnovaRecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentUserReactionsBinding((ConstraintLayout) root, lceView, recyclerView,
          toolbar);
    }
    // getResourceName also resolves framework IDs, so a missing list view is reported under the
    // android package.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
