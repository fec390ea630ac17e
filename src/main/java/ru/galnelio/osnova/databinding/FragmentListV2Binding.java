/*
 * Binds a list screen with a CoordinatorLayout root. It has an app bar, a refreshable recycler, a
 * state view, a toolbar with divider, and a search card with icon, input, image and text. bind
 * looks up eleven children in a fixed order and breaks out at the first one missing. It returns a
 * binding that keeps nine of them plus the root; the app bar and the searchView image are only
 * checked. A missing id ends in a NullPointerException carrying that id's resource name.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.OsnovaEditText;
import ru.galnelio.osnova.view.widget.StateView2;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;
import ru.galnelio.osnova.view.widget.toolbar.ToolbarDividerView;

public final class FragmentListV2Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final OsnovaRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout2 refreshLayout;

  @NonNull
  public final StateView2 stateView;

  @NonNull
  public final OsnovaToolbar toolbar;

  @NonNull
  public final ToolbarDividerView toolbarDivider;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final OsnovaEditText searchInput;

  @NonNull
  public final MaterialTextView searchTextView;

  public FragmentListV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull OsnovaRecyclerView recyclerView, @NonNull SwipeRefreshLayout2 refreshLayout,
      @NonNull StateView2 stateView, @NonNull OsnovaToolbar toolbar,
      @NonNull ToolbarDividerView toolbarDivider, @NonNull MaterialCardView searchCard,
      @NonNull AppCompatImageView searchIcon, @NonNull OsnovaEditText searchInput,
      @NonNull MaterialTextView searchTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.searchCard = searchCard;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchTextView = searchTextView;
  }

  @NonNull
  public static FragmentListV2Binding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing child in id.
    int id;
    missingId: {
      // Checked first and then discarded; the binding has no app bar field, but a layout without
      // one still fails here.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Found under the platform list id rather than an app-defined one.
      id = android.R.id.list;
      OsnovaRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout here is a separate child rather than the root, so it is searched for by
      // id.
      id = R.id.refreshLayout;
      SwipeRefreshLayout2 refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This state view is looked up by R.id.state_view, not the R.id.stateView that the
      // preferences binding uses, so the layout must define this id.
      id = R.id.state_view;
      StateView2 stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      ToolbarDividerView toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      OsnovaEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // searchView is required but not stored; only whether the lookup succeeds matters.
      id = R.id.searchView;
      AppCompatImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Last check, so if several children are missing, the error names the earliest one in this
      // sequence, not this one.
      id = R.id.searchTextView;
      MaterialTextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a CoordinatorLayout, or
      // the cast throws ClassCastException.
      return new FragmentListV2Binding((CoordinatorLayout) rootView, recyclerView, refreshLayout,
          stateView, toolbar, toolbarDivider, searchCard, searchIcon, searchInput, searchTextView);
    }
    // Example: if searchCard is absent, every earlier lookup passed, id holds R.id.searchCard, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
