/*
 * Wraps the email sign-up layout in an object with one final field per required view. There is a
 * toolbar and three parallel input groups, name, email and password, each made of an edit text, a
 * divider view and an error text view, under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind resolves the ten children by id in declaration order and either returns
 * the populated binding or throws a NullPointerException naming the first id not found.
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

public final class FragmentEmailSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleToolbar toolbar;

  /**
   * The first of three groups that share one shape: an AppCompatEditText, a plain View divider and
   * a MaterialTextView for errors. The email and password groups follow the same pattern.
   */
  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final MaterialTextView nameErrorTextView;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final MaterialTextView emailErrorTextView;

  /**
   * The password edit text of this layout. It has its own id, resolved under this root only, so it
   * is separate from the password field in other bindings even if the id name matches.
   */
  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final MaterialTextView passwordErrorTextView;

  private FragmentEmailSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleToolbar toolbar, @NonNull AppCompatEditText nameEditText,
      @NonNull View nameDivider, @NonNull MaterialTextView nameErrorTextView,
      @NonNull AppCompatEditText emailEditText, @NonNull View emailDivider,
      @NonNull MaterialTextView emailErrorTextView, @NonNull AppCompatEditText passwordEditText,
      @NonNull View passwordDivider, @NonNull MaterialTextView passwordErrorTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.nameEditText = nameEditText;
    this.nameDivider = nameDivider;
    this.nameErrorTextView = nameErrorTextView;
    this.emailEditText = emailEditText;
    this.emailDivider = emailDivider;
    this.emailErrorTextView = emailErrorTextView;
    this.passwordEditText = passwordEditText;
    this.passwordDivider = passwordDivider;
    this.passwordErrorTextView = passwordErrorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root itself. Passing the parent still
    // gives that root matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_email_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSignUpBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup. When a lookup returns null, the break keeps this value so
    // the code after the labeled block can name the missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookups follow the declaration order: name group, then email, then password. This order
      // decides which id is reported when several views are absent.
      id = R.id.nameEditText;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameDivider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.nameErrorTextView;
      MaterialTextView nameErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorTextView == null) {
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

      // The last required view. If only this one is missing, the message names
      // passwordErrorTextView.
      id = R.id.passwordErrorTextView;
      MaterialTextView passwordErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorTextView == null) {
        break missingId;
      }

      // All ten views were found. The cast of the root to ConstraintLayout throws
      // ClassCastException if the layout's top element has another type.
      return new FragmentEmailSignUpBinding((ConstraintLayout) rootView, toolbar, nameEditText,
          nameDivider, nameErrorTextView, emailEditText, emailDivider, emailErrorTextView,
          passwordEditText, passwordDivider, passwordErrorTextView);
    }
    // getResourceName renders the failing id in package:type/entry form, which the message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
