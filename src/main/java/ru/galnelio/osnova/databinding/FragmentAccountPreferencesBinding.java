/*
 * Binds the account preferences layout to typed fields: a toolbar, a linear progress bar, a
 * recycler view and a progress bar under a ConstraintLayout root. inflate creates the tree and
 * hands it to bind. bind resolves the four children by id in a fixed order, stops at the first one
 * absent and reports its resource name in a NullPointerException. Every field is final and set
 * once in the private constructor, so callers can read them freely once either factory method
 * returns.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.LinearProgressBar;

public final class FragmentAccountPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleToolbar toolbar;

  @NonNull
  public final LinearProgressBar linearProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAccountPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleToolbar toolbar, @NonNull LinearProgressBar linearProgress,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.linearProgress = linearProgress;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching after inflation keeps the
    // returned view equal to the new root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_account_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPreferencesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching. Breaking out of the labeled block skips the
    // return, so the code after the block runs only when a view is missing, and the id it holds is
    // the one that failed.
    int id;
    missingId: {
      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearProgressBar linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentAccountPreferencesBinding((ConstraintLayout) rootView, toolbar,
          linearProgress, recyclerView, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing recyclerView gives a message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
