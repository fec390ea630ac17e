/*
 * Binds the fragment_lce_inner_home_child layout, whose root is a FrameLayout, to typed fields for
 * five children: an LCEView, an OsnovaRecyclerView, a NotifyButton, a SwipeRefreshLayout2 and a
 * ToolbarDividerView. inflate creates the tree and delegates to bind. bind looks each id up in the
 * order of the fields. It constructs the binding only after all five are found, and otherwise
 * throws a NullPointerException that names the first id it could not find.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.LCEView;
import ru.galnelio.osnova.view.widget.NotifyButton;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;
import ru.galnelio.osnova.view.widget.toolbar.ToolbarDividerView;

public final class FragmentLceInnerHomeChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LCEView lceView;

  @NonNull
  public final OsnovaRecyclerView list;

  @NonNull
  public final NotifyButton notifyButton;

  @NonNull
  public final SwipeRefreshLayout2 swipeRefresh;

  @NonNull
  public final ToolbarDividerView toolbarDivider;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentLceInnerHomeChildBinding(@NonNull FrameLayout rootView, @NonNull LCEView lceView,
      @NonNull OsnovaRecyclerView list, @NonNull NotifyButton notifyButton,
      @NonNull SwipeRefreshLayout2 swipeRefresh, @NonNull ToolbarDividerView toolbarDivider) {
    this.rootView = rootView;
    this.lceView = lceView;
    this.list = list;
    this.notifyButton = notifyButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLceInnerHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching happens at most once, through addView below.
    // That path requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lce_inner_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if lceView and list are found but notifyButton is not, bind breaks with id equal to
   * R.id.notifyButton. swipeRefresh and toolbarDivider are then never looked up.
   */
  @NonNull
  public static FragmentLceInnerHomeChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lceView;
      LCEView lceView = ViewBindings.findChildViewById(rootView, id);
      if (lceView == null) {
        break missingId;
      }

      id = R.id.list;
      OsnovaRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.notifyButton;
      NotifyButton notifyButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyButton == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout2 swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      ToolbarDividerView toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for a root of any other type.
      return new FragmentLceInnerHomeChildBinding((FrameLayout) rootView, lceView, list, notifyButton,
          swipeRefresh, toolbarDivider);
    }
    // Turns the id of the failed lookup into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
