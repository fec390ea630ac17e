/*
 * Turns an inflated fragment_search_hashtag tree into a binding with one typed field for each of
 * six required children: backButton, list, refreshLayout, searchInput, stateView and
 * toolbarSearch. The two inflate overloads build the tree detached, optionally attach it to a
 * parent, and then hand it to bind. bind looks each id up in order and builds the binding only
 * when every lookup succeeds. On the first miss it throws a NullPointerException carrying that
 * view's resource name.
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

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.OsnovaEditText;
import ru.galnelio.osnova.view.widget.StateView2;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;

/**
 * Binding of fragment_search_hashtag: the search field card, the state view and the refreshable
 * list of found posts.
 */
public final class FragmentSearchHashtagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final OsnovaRecyclerView list;

  @NonNull
  public final SwipeRefreshLayout2 refreshLayout;

  @NonNull
  public final OsnovaEditText searchInput;

  @NonNull
  public final StateView2 stateView;

  @NonNull
  public final MaterialCardView toolbarSearch;

  /**
   * Private, so every binding passes through the checks in bind and holds no null field.
   */
  private FragmentSearchHashtagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull OsnovaRecyclerView list,
      @NonNull SwipeRefreshLayout2 refreshLayout, @NonNull OsnovaEditText searchInput,
      @NonNull StateView2 stateView, @NonNull MaterialCardView toolbarSearch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
    this.stateView = stateView;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching. The root then gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentSearchHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView below, and that needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried from backButton to toolbarSearch. If refreshLayout is the first missing view,
   * the break leaves id at R.id.refreshLayout, and searchInput, stateView and toolbarSearch are
   * not looked up.
   */
  @NonNull
  public static FragmentSearchHashtagBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the missing view.
    int id;
    // A break anywhere in this block jumps past the return to the error path after it.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.list;
      OsnovaRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout2 refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchInput;
      OsnovaEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView2 stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      MaterialCardView toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // six children were found.
      return new FragmentSearchHashtagBinding((ConstraintLayout) rootView, backButton, list,
          refreshLayout, searchInput, stateView, toolbarSearch);
    }
    // Converts the numeric id of the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns a binding; the message ends with the resource name resolved on the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
