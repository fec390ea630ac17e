/*
 * Binds a feed layout whose LinearLayout root holds two custom recycler views. Both inflate
 * overloads lead to bind. bind requires the first and then the second recycler by id, and builds
 * the binding only if both exist. The root stays private behind getRoot.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;

public final class FragmentDiscoveryFeedBinding implements ViewBinding {
  /**
   * Private field; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OsnovaRecyclerView firstRecyclerView;

  @NonNull
  public final OsnovaRecyclerView secondRecyclerView;

  public FragmentDiscoveryFeedBinding(@NonNull LinearLayout rootView, @NonNull OsnovaRecyclerView firstRecyclerView,
      @NonNull OsnovaRecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discovery_feed, parent, false);
    if (attachToParent) {
      // parent.addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two recyclers have separate ids, so this order decides which one the message names
      // when both are missing.
      id = R.id.firstRecyclerView;
      OsnovaRecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      OsnovaRecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new FragmentDiscoveryFeedBinding((LinearLayout) rootView, firstRecyclerView, secondRecyclerView);
    }
    // Example: if secondRecyclerView is missing, the first lookup passed and id was overwritten
    // with R.id.secondRecyclerView before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
