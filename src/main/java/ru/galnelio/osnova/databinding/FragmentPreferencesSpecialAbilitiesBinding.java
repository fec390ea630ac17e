/*
 * Binds the special-abilities settings layout to a recycler view and a toolbar under a
 * ConstraintLayout root. inflate builds the view for an optional parent, attaches it if asked,
 * then hands the root to bind. bind finds the two children in a fixed order and throws, naming the
 * first absent one, instead of returning a partial binding.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;

public final class FragmentPreferencesSpecialAbilitiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentPreferencesSpecialAbilitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesSpecialAbilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params, because the inflater is told not to
    // attach.
    View root = inflater.inflate(R.layout.fragment_preferences_special_abilities, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesSpecialAbilitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the toolbar, which fixes which id a failure reports when both are
      // missing.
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

      // Reached only after both lookups; a root of another type throws ClassCastException at this
      // cast.
      return new FragmentPreferencesSpecialAbilitiesBinding((ConstraintLayout) rootView, recyclerView, toolbar);
    }
    // id still holds the lookup that broke out, for example R.id.toolbar, and getResourceName
    // turns it into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
