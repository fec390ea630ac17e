/*
 * Binds the fragment_main layout, whose root is a CoordinatorLayout, to typed fields for ten child
 * views. These include a FragmentContainerView, a BottomNavBar, several FrameLayout containers, a
 * ProgressBar and a MaterialTextView. Two inflate overloads both end in bind; bind can also take a
 * tree inflated elsewhere. bind checks every id in a fixed order and either returns a fully
 * populated binding or throws on the first absent view, so callers may use any field without a
 * null check.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.navigation.BottomNavBar;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final BottomNavBar bottomNavBar;

  @NonNull
  public final FrameLayout bottomNavigation;

  @NonNull
  public final FragmentContainerView mainNavHost;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final AppCompatImageView playerIcon;

  @NonNull
  public final LinearLayout playerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final MaterialTextView trackTitle;

  /**
   * Private, so a binding exists only after bind has found all ten views.
   */
  private FragmentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull BottomNavBar bottomNavBar,
      @NonNull FrameLayout bottomNavigation, @NonNull FragmentContainerView mainNavHost,
      @NonNull FrameLayout playerContainer, @NonNull AppCompatImageView playerIcon,
      @NonNull LinearLayout playerView, @NonNull ProgressBar progress,
      @NonNull FrameLayout topContainer, @NonNull MaterialTextView trackTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomNavBar = bottomNavBar;
    this.bottomNavigation = bottomNavigation;
    this.mainNavHost = mainNavHost;
    this.playerContainer = playerContainer;
    this.playerIcon = playerIcon;
    this.playerView = playerView;
    this.progress = progress;
    this.topContainer = topContainer;
    this.trackTitle = trackTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With a null parent the inflater has no
   * parent to build layout params from, so the root gets none from a parent at this point.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below is then the only
    // place the view is added.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from avatar to trackTitle. For example, if progress is the first missing view,
   * bind breaks with id equal to R.id.progress, and topContainer and trackTitle are never looked
   * up.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomNavBar;
      BottomNavBar bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      FrameLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The id is written main_nav_host in the layout, while the field uses the camel-case name
      // mainNavHost.
      id = R.id.main_nav_host;
      FragmentContainerView mainNavHost = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHost == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerIcon;
      AppCompatImageView playerIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerIcon == null) {
        break missingId;
      }

      id = R.id.playerView;
      LinearLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.trackTitle;
      MaterialTextView trackTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after
      // every child was found.
      return new FragmentMainBinding((CoordinatorLayout) rootView, avatar, bottomNavBar,
          bottomNavigation, mainNavHost, playerContainer, playerIcon, playerView, progress,
          topContainer, trackTitle);
    }
    // Reached only by a break; id names the view that was not found, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
