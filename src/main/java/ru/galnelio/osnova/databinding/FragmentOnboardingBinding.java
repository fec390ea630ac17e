/*
 * Binds the onboarding screen layout, whose views include a list with a refresh wrapper, a toolbar
 * with a divider, a group of views sharing the toolbarSearch prefix, and a tune button with its
 * own progress bar. bind checks thirteen child ids in a fixed order, from appbar through
 * tuneProgress. The first absent one ends the lookups and is named in a thrown
 * NullPointerException. Only after every lookup succeeds is the root cast to ConstraintLayout and
 * the private constructor called, so a returned binding holds non-null references in all its
 * public fields.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.OsnovaEditText;
import ru.galnelio.osnova.view.widget.StateView2;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;
import ru.galnelio.osnova.view.widget.toolbar.ToolbarDividerView;

public final class FragmentOnboardingBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  private final ConstraintLayout rootView;

  public final RecyclerView list;

  public final SwipeRefreshLayout2 refresh;

  public final OsnovaToolbar toolbar;

  public final ToolbarDividerView toolbarDivider;

  /**
   * The search group takes four of the lookups: this card plus the cancel image, edit text and
   * text view sharing its name prefix, and each id must be present for bind to succeed.
   */
  public final MaterialCardView toolbarSearch;

  public final AppCompatImageView toolbarSearchCancel;

  public final OsnovaEditText toolbarSearchEditText;

  public final MaterialTextView toolbarSearchTextView;

  /**
   * tuneButton is a FrameLayout and tuneProgress a platform ProgressBar, each looked up by its own
   * id near the end of bind.
   */
  public final FrameLayout tuneButton;

  public final ProgressBar tuneProgress;

  /**
   * Receives all thirteen looked-up views in lookup order; it is private, so only bind creates
   * instances.
   */
  private FragmentOnboardingBinding(ConstraintLayout rootView, AppBarLayout appbar,
      RecyclerView list, SwipeRefreshLayout2 refresh, StateView2 stateViewContainer,
      OsnovaToolbar toolbar, ToolbarDividerView toolbarDivider, MaterialCardView toolbarSearch,
      AppCompatImageView toolbarSearchCancel, OsnovaEditText toolbarSearchEditText,
      AppCompatImageView toolbarSearchIcon, MaterialTextView toolbarSearchTextView,
      FrameLayout tuneButton, ProgressBar tuneProgress) {
    this.rootView = rootView;
    this.list = list;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.toolbarSearch = toolbarSearch;
    this.toolbarSearchCancel = toolbarSearchCancel;
    this.toolbarSearchEditText = toolbarSearchEditText;
    this.toolbarSearchTextView = toolbarSearchTextView;
    this.tuneButton = tuneButton;
    this.tuneProgress = tuneProgress;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated root of this layout. Each lookup searches the root's descendants and
   * returns null on no match, and the result is assigned to the declared widget type. A view of
   * another class under the same id therefore throws ClassCastException rather than producing the
   * missing-view message.
   */
  public static FragmentOnboardingBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The list uses the platform id android.R.id.list, not one from the app's R class, so the
      // layout must give it the framework id.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout2 refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // A layout without this id fails here, before any of the toolbar lookups run.
      id = R.id.stateViewContainer;
      StateView2 stateViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateViewContainer == null) {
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

      id = R.id.toolbarSearch;
      MaterialCardView toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbarSearchCancel;
      AppCompatImageView toolbarSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchCancel == null) {
        break missingId;
      }

      id = R.id.toolbarSearchEditText;
      OsnovaEditText toolbarSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchEditText == null) {
        break missingId;
      }

      // Order matters for the message: if both this icon and tuneButton are missing, only
      // toolbarSearchIcon is reported.
      id = R.id.toolbarSearchIcon;
      AppCompatImageView toolbarSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchIcon == null) {
        break missingId;
      }

      id = R.id.toolbarSearchTextView;
      MaterialTextView toolbarSearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchTextView == null) {
        break missingId;
      }

      id = R.id.tuneButton;
      FrameLayout tuneButton = ViewBindings.findChildViewById(rootView, id);
      if (tuneButton == null) {
        break missingId;
      }

      id = R.id.tuneProgress;
      ProgressBar tuneProgress = ViewBindings.findChildViewById(rootView, id);
      if (tuneProgress == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, appbar, list, refresh,
          stateViewContainer, toolbar, toolbarDivider, toolbarSearch, toolbarSearchCancel,
          toolbarSearchEditText, toolbarSearchIcon, toolbarSearchTextView, tuneButton, tuneProgress);
    }
    // id still holds the failing lookup's value here, and getResourceName converts it to the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
