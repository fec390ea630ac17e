/*
 * Gives typed access to the six child views of the fragment_notifications layout under a
 * ConstraintLayout root. These are a SimpleToolbar, a SwipeRefreshLayout2, an OsnovaRecyclerView,
 * a FrameLayout named mockContainer holding a StaticMockView, and a LinearLayout named
 * emptyPlaceHolder. Both inflate overloads inflate the layout detached and pass the tree to bind.
 * bind verifies each id in order and throws a NullPointerException naming the first missing one,
 * so a returned binding never holds a null view.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.mock.StaticMockView;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout2 swipeRefresh;

  @NonNull
  public final OsnovaRecyclerView list;

  @NonNull
  public final FrameLayout mockContainer;

  @NonNull
  public final StaticMockView mockView;

  @NonNull
  public final LinearLayout emptyPlaceHolder;

  /**
   * Private; bind calls it only after all six lookups return a view.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleToolbar toolbar, @NonNull SwipeRefreshLayout2 swipeRefresh,
      @NonNull OsnovaRecyclerView list, @NonNull FrameLayout mockContainer,
      @NonNull StaticMockView mockView, @NonNull LinearLayout emptyPlaceHolder) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
    this.list = list;
    this.mockContainer = mockContainer;
    this.mockView = mockView;
    this.emptyPlaceHolder = emptyPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller receives a detached tree that has
   * no layout params from a parent.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the view is added at most once, by the addView below. That
    // call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if toolbar and swipeRefresh exist but list does not, id ends as R.id.list. The break
   * skips mockContainer, mockView and emptyPlaceHolder.
   */
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout2 swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.list;
      OsnovaRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mockContainer;
      FrameLayout mockContainer = ViewBindings.findChildViewById(rootView, id);
      if (mockContainer == null) {
        break missingId;
      }

      id = R.id.mockView;
      StaticMockView mockView = ViewBindings.findChildViewById(rootView, id);
      if (mockView == null) {
        break missingId;
      }

      id = R.id.emptyPlaceHolder;
      LinearLayout emptyPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, toolbar, swipeRefresh,
          list, mockContainer, mockView, emptyPlaceHolder);
    }
    // getResourceName turns the failing id into a resource name, so the message identifies the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
