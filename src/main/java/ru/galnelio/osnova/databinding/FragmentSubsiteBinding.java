/*
 * Binds the view tree of R.layout.fragment_subsite, a CoordinatorLayout root with fifteen required
 * children, two of which are exposed as nested bindings rather than views. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates the layout and
 * calls bind, which looks each child up by ID in a fixed order. For mockBlog and blogLoading, bind
 * finds the subtree's root view and hands it to that layout's own bind method before continuing.
 * The first missing ID aborts with a NullPointerException naming it; otherwise the private
 * constructor stores all references in final fields.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.feature_subsite.view.SubsiteView;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;

public final class FragmentSubsiteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final SubsiteView subsiteView;

  /**
   * A binding object, not a view: the subtree under R.id.mockBlog is wrapped by
   * ViewMockBlogCoverBinding, and its views are reached through it.
   */
  @NonNull
  public final ViewMockBlogCoverBinding mockBlog;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SwipeRefreshLayout2 swipeRefresh;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Also a nested binding, built from the subtree found under R.id.blogLoading.
   */
  @NonNull
  public final ViewMockBlogBinding blogLoading;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final SimpleToolbar toolbar;

  @NonNull
  public final View toolbarOverlay;

  @NonNull
  public final MaterialCardView addPostButton;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView cardIcon;

  private FragmentSubsiteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull LinearLayout topContainer,
      @NonNull SubsiteView subsiteView,
      @NonNull ViewMockBlogCoverBinding mockBlog,
      @NonNull TabLayout tabLayout,
      @NonNull SwipeRefreshLayout2 swipeRefresh,
      @NonNull LinearLayout contentLayout,
      @NonNull ViewMockBlogBinding blogLoading,
      @NonNull ViewPager2 viewPager,
      @NonNull View statusBarView,
      @NonNull SimpleToolbar toolbar,
      @NonNull View toolbarOverlay,
      @NonNull MaterialCardView addPostButton,
      @NonNull MaterialCardView card,
      @NonNull AppCompatImageView cardIcon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.topContainer = topContainer;
    this.subsiteView = subsiteView;
    this.mockBlog = mockBlog;
    this.tabLayout = tabLayout;
    this.swipeRefresh = swipeRefresh;
    this.contentLayout = contentLayout;
    this.blogLoading = blogLoading;
    this.viewPager = viewPager;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.toolbarOverlay = toolbarOverlay;
    this.addPostButton = addPostButton;
    this.card = card;
    this.cardIcon = cardIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens explicitly below so that bind runs on
    // the inflated root either way.
    View root = inflater.inflate(R.layout.fragment_subsite, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsiteBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; after a break it identifies the missing view for
    // the message below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.subsiteView;
      SubsiteView subsiteView = ViewBindings.findChildViewById(rootView, id);
      if (subsiteView == null) {
        break missingId;
      }

      id = R.id.mockBlog;
      // Looked up as a plain View because only its subtree's root is needed here; typed access
      // comes from the nested binding.
      View mockBlog_ = ViewBindings.findChildViewById(rootView, id);
      if (mockBlog_ == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method directly instead of
      // reaching the missing-ID path below, and the remaining lookups are skipped.
      ViewMockBlogCoverBinding mockBlog = ViewMockBlogCoverBinding.bind(mockBlog_);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout2 swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.blogLoading;
      View blogLoading_ = ViewBindings.findChildViewById(rootView, id);
      if (blogLoading_ == null) {
        break missingId;
      }
      // Same pattern as mockBlog: the plain view is found first, then wrapped by its own binding.
      ViewMockBlogBinding blogLoading = ViewMockBlogBinding.bind(blogLoading_);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Lookups run in declaration order. If both viewPager and toolbar are absent, the message
      // names viewPager.
      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarOverlay;
      View toolbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverlay == null) {
        break missingId;
      }

      id = R.id.addPostButton;
      MaterialCardView addPostButton = ViewBindings.findChildViewById(rootView, id);
      if (addPostButton == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      AppCompatImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root throws
      // ClassCastException here.
      return new FragmentSubsiteBinding((CoordinatorLayout) rootView, appBar, topContainer, subsiteView, mockBlog, tabLayout, swipeRefresh, contentLayout, blogLoading, viewPager, statusBarView, toolbar, toolbarOverlay, addPostButton, card, cardIcon);
    }
    // Converts the int ID into its resource name, so an absent card yields a message ending in
    // "id/card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
