/*
 * Binds the activity_gallery layout to typed fields. inflate turns the layout into a view tree and
 * passes its root to bind. bind finds each of the ten child views by id and builds the binding
 * through the private constructor. A binding exists only if every lookup succeeds; otherwise bind
 * throws and names the first id it could not find. The fields are final, so they and getRoot
 * return the same view objects for the binding's whole life without looking anything up again.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot, as ViewBinding requires. Its type is
   * FrameLayout because bind casts the inflated root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NestedScrollView subtitleScrollView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final FrameLayout mediaControls;

  /**
   * The constructor is private, so a binding can only come from bind, and only after every view
   * was found. Each argument is stored unchanged.
   */
  private ActivityGalleryBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull FrameLayout contentContainer, @NonNull ViewPager pager, @NonNull View statusBarSpace,
      @NonNull LinearLayout toolbarContainer, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout footerLayout, @NonNull NestedScrollView subtitleScrollView,
      @NonNull MaterialTextView subtitle, @NonNull FrameLayout mediaControls) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.contentContainer = contentContainer;
    this.pager = pager;
    this.statusBarSpace = statusBarSpace;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
    this.subtitleScrollView = subtitleScrollView;
    this.subtitle = subtitle;
    this.mediaControls = mediaControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_* attributes have no parent to resolve against, and the
   * root is attached nowhere.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent; the root is then added by hand below. A non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the message names the missing
    // view.
    int id;
    missingId: {
      // Lookups search below the root and run in field order, so if several views are missing, the
      // first one in this order is reported.
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.statusBarSpace;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.subtitleScrollView;
      NestedScrollView subtitleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleScrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.mediaControls;
      FrameLayout mediaControls = ViewBindings.findChildViewById(rootView, id);
      if (mediaControls == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityGalleryBinding((FrameLayout) rootView, backgroundView, contentContainer,
          pager, statusBarSpace, toolbarContainer, toolbar, footerLayout, subtitleScrollView,
          subtitle, mediaControls);
    }
    // The name comes back in package:id/name form, so a layout without the pager is reported with
    // the pager's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
