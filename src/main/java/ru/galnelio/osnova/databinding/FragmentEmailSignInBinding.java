/*
 * Binds the email sign-in layout to typed fields. Under a toolbar are an email input and a
 * password input, each with an edit text, a divider view and an error text view, plus a
 * forgot-password text view, all inside a ConstraintLayout root. inflate creates the tree and
 * hands the root to bind. bind resolves the eight children by id in a fixed order and builds the
 * binding only if every one exists; otherwise it throws, naming the first missing id.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;

public final class FragmentEmailSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleToolbar toolbar;

  /**
   * emailEditText, emailDivider and emailErrorTextView form one input group. The password fields
   * below repeat the same three types.
   */
  @NonNull
  public final AppCompatEditText emailEditText;

  /**
   * Declared as plain View, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View emailDivider;

  @NonNull
  public final MaterialTextView emailErrorTextView;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final MaterialTextView passwordErrorTextView;

  /**
   * A separate text view, not part of either input group. It is still required, and bind fails
   * without it.
   */
  @NonNull
  public final MaterialTextView forgotPasswordTextView;

  private FragmentEmailSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleToolbar toolbar, @NonNull AppCompatEditText emailEditText,
      @NonNull View emailDivider, @NonNull MaterialTextView emailErrorTextView,
      @NonNull AppCompatEditText passwordEditText, @NonNull View passwordDivider,
      @NonNull MaterialTextView passwordErrorTextView,
      @NonNull MaterialTextView forgotPasswordTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailEditText = emailEditText;
    this.emailDivider = emailDivider;
    this.emailErrorTextView = emailErrorTextView;
    this.passwordEditText = passwordEditText;
    this.passwordDivider = passwordDivider;
    this.passwordErrorTextView = passwordErrorTextView;
    this.forgotPasswordTextView = forgotPasswordTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to during inflation, so the
    // returned view is the new root. The addView call attaches it on request.
    View root = inflater.inflate(R.layout.fragment_email_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSignInBinding bind(@NonNull View rootView) {
    // The current id is recorded before each search. Leaving the labeled block with break keeps it
    // for the error message after the block.
    int id;
    missingId: {
      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailDivider;
      View emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.emailErrorTextView;
      MaterialTextView emailErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTextView == null) {
        break missingId;
      }

      // The password group is checked only after all three email views are found. A layout missing
      // both groups reports an email id.
      id = R.id.passwordEditText;
      AppCompatEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordDivider;
      View passwordDivider = ViewBindings.findChildViewById(rootView, id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = R.id.passwordErrorTextView;
      MaterialTextView passwordErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorTextView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      MaterialTextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root is cast to ConstraintLayout to match the rootView
      // field and getRoot's return type.
      return new FragmentEmailSignInBinding((ConstraintLayout) rootView, toolbar, emailEditText,
          emailDivider, emailErrorTextView, passwordEditText, passwordDivider,
          passwordErrorTextView, forgotPasswordTextView);
    }
    // Reached only through a break. It turns the failing id into its resource name, for example
    // one ending in id/forgotPasswordTextView, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
