/*
 * Binds the dialog_push_permission layout: two MaterialCardViews, each paired with a
 * MaterialTextView, under a root ConstraintLayout. inflate produces the view tree and bind
 * resolves the four ids in order. bind returns a holder with final fields or throws, naming the
 * first id that is absent.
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

import ru.galnelio.osnova.R;

public final class DialogPushPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialTextView secondText;

  private DialogPushPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialTextView firstText,
      @NonNull MaterialCardView secondCard, @NonNull MaterialTextView secondText) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.firstText = firstText;
    this.secondCard = secondCard;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below; parent, when given, only supplies layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_push_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushPermissionBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the throw below can name the one that failed.
    int id;
    missingId: {
      id = R.id.firstCard;
      // Cast to MaterialCardView on assignment. A view of another class with this id throws
      // ClassCastException.
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.firstText;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondCard;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.secondText;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new DialogPushPermissionBinding((ConstraintLayout) rootView, firstCard, firstText,
          secondCard, secondText);
    }
    // With firstText and secondCard both absent, firstText is checked first and is the only id
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
