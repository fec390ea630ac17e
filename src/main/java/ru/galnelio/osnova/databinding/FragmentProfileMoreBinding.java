/*
 * Binds a profile layout that embeds a nested account layout and a custom recycler. bind finds the
 * nested root by id and binds it through WidgetProfileAccountBinding.bind, then looks up the
 * recycler. It stores the nested binding rather than its raw view. inflate builds the layout,
 * attaches it if asked, and passes the root to bind.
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

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;

public final class FragmentProfileMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding object, not a view; the nested views are reached through it.
   */
  @NonNull
  public final WidgetProfileAccountBinding accountBinding;

  @NonNull
  public final OsnovaRecyclerView recyclerView;

  public FragmentProfileMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetProfileAccountBinding accountBinding,
      @NonNull OsnovaRecyclerView recyclerView) {
    this.rootView = rootView;
    this.accountBinding = accountBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_more, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountBinding;
      // Typed as a plain View because only its presence is checked here; the nested bind does the
      // typed work.
      View accountBinding = ViewBindings.findChildViewById(rootView, id);
      if (accountBinding == null) {
        break missingId;
      }
      // Runs before the recycler lookup, so whatever this nested bind does with its own children
      // happens first.
      WidgetProfileAccountBinding binding_accountBinding = WidgetProfileAccountBinding.bind(accountBinding);

      id = R.id.recyclerView;
      OsnovaRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both the nested binding and the recycler exist here; the root must be a ConstraintLayout,
      // or the cast throws.
      return new FragmentProfileMoreBinding((ConstraintLayout) rootView, binding_accountBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
