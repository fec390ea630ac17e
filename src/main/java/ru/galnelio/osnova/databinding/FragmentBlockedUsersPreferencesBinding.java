/*
 * Binds an inflated blocked-users settings layout to a text view, a recycler view and a toolbar.
 * bind checks them in that order against the given root. It builds the binding only when all three
 * exist; otherwise it throws with the missing id's resource name.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;

public final class FragmentBlockedUsersPreferencesBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentBlockedUsersPreferencesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textView,
      @NonNull RecyclerView recyclerView, @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedUsersPreferencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked first, so if every child is missing the error names this id.
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check: the children are found first, so a wrong root
      // type shows up only once all the ids are present.
      return new FragmentBlockedUsersPreferencesBinding((ConstraintLayout) rootView, textView, recyclerView, toolbar);
    }
    // Example: a layout lacking the recycler view breaks out with id set to R.id.recyclerView, and
    // the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
