/*
 * Wraps a view tree inflated from R.layout.fragment_sign_in_sign_up and holds direct references to
 * ten required child views, so callers do not repeat lookups. A caller either uses inflate, which
 * inflates the layout and passes the result to bind, or calls bind on a view it already has. bind
 * looks up each child by ID in a fixed order. If a child is missing, it throws a
 * NullPointerException naming the first missing ID; otherwise it builds the binding through the
 * private constructor. Every view field is final, so one binding always refers to the same view
 * tree.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;

public final class FragmentSignInSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleToolbar toolbar;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialCardView authMailCardView;

  @NonNull
  public final MaterialCardView authGoogleCardView;

  @NonNull
  public final MaterialCardView authAppleCardView;

  @NonNull
  public final MaterialTextView socialLoginTextView;

  @NonNull
  public final MaterialTextView actionTextViewPart1;

  @NonNull
  public final MaterialTextView actionTextViewPart2;

  @NonNull
  public final MaterialTextView agreementTextViewPartOne;

  @NonNull
  public final MaterialTextView agreementTextViewPartThree;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentSignInSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleToolbar toolbar, @NonNull MaterialTextView titleTextView,
      @NonNull MaterialCardView authMailCardView, @NonNull MaterialCardView authGoogleCardView,
      @NonNull MaterialCardView authAppleCardView, @NonNull MaterialTextView socialLoginTextView,
      @NonNull MaterialTextView actionTextViewPart1, @NonNull MaterialTextView actionTextViewPart2,
      @NonNull MaterialTextView agreementTextViewPartOne,
      @NonNull MaterialTextView agreementTextViewPartThree) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
    this.authMailCardView = authMailCardView;
    this.authGoogleCardView = authGoogleCardView;
    this.authAppleCardView = authAppleCardView;
    this.socialLoginTextView = socialLoginTextView;
    this.actionTextViewPart1 = actionTextViewPart1;
    this.actionTextViewPart2 = actionTextViewPart2;
    this.agreementTextViewPartOne = agreementTextViewPartOne;
    this.agreementTextViewPartThree = agreementTextViewPartThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, which is the top of the layout and not one of the
    // children.
    return rootView;
  }

  @NonNull
  public static FragmentSignInSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_sign_in_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs every required-view check, a layout that lacks any of the ten IDs fails
    // here at inflate time.
    return bind(root);
  }

  @NonNull
  public static FragmentSignInSignUpBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path. A full pass returns from inside the block.
    missingId: {
      id = R.id.toolbar;
      // The generic result is assigned to the declared type, so a view of the wrong class under
      // this ID fails with a cast error rather than null.
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Order matters for the message. If both toolbar and titleTextView are absent, the error
      // names toolbar because it is checked first.
      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.authMailCardView;
      MaterialCardView authMailCardView = ViewBindings.findChildViewById(rootView, id);
      if (authMailCardView == null) {
        break missingId;
      }

      id = R.id.authGoogleCardView;
      MaterialCardView authGoogleCardView = ViewBindings.findChildViewById(rootView, id);
      if (authGoogleCardView == null) {
        break missingId;
      }

      id = R.id.authAppleCardView;
      MaterialCardView authAppleCardView = ViewBindings.findChildViewById(rootView, id);
      if (authAppleCardView == null) {
        break missingId;
      }

      id = R.id.socialLoginTextView;
      MaterialTextView socialLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginTextView == null) {
        break missingId;
      }

      id = R.id.actionTextViewPart1;
      MaterialTextView actionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (actionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.actionTextViewPart2;
      MaterialTextView actionTextViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (actionTextViewPart2 == null) {
        break missingId;
      }

      id = R.id.agreementTextViewPartOne;
      MaterialTextView agreementTextViewPartOne = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextViewPartOne == null) {
        break missingId;
      }

      id = R.id.agreementTextViewPartThree;
      MaterialTextView agreementTextViewPartThree = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextViewPartThree == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all children were found.
      return new FragmentSignInSignUpBinding((ConstraintLayout) rootView, toolbar, titleTextView,
          authMailCardView, authGoogleCardView, authAppleCardView, socialLoginTextView,
          actionTextViewPart1, actionTextViewPart2, agreementTextViewPartOne,
          agreementTextViewPartThree);
    }
    // Turns the int ID back into its resource name, so an absent titleTextView yields a message
    // ending in "id/titleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a caller gets either all ten views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
