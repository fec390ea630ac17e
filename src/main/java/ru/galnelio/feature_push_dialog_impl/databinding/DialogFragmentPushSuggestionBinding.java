/*
 * Gives typed access to the views of the push suggestion dialog layout. inflate builds the view
 * tree from that layout and hands the root to bind, which looks up each required child by id and
 * creates a binding only when all five are found. bind casts the root to ConstraintLayout, so the
 * layout's top view must be one. The fields are final and set once in the private constructor, so
 * a binding refers only to the views of the tree it was made from.
 */
package ru.galnelio.feature_push_dialog_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_push_dialog_impl.R;

public final class DialogFragmentPushSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gradient;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialCardView allow;

  private DialogFragmentPushSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gradient, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView dismiss, @NonNull MaterialTextView title,
      @NonNull MaterialCardView allow) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.image = image;
    this.dismiss = dismiss;
    this.title = title;
    this.allow = allow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPushSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand below, so the same root is
    // what bind receives, while passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.dialog_fragment_push_suggestion, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPushSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it looked
    // for, and the lookups run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.dismiss;
      AppCompatImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.allow;
      MaterialCardView allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      return new DialogFragmentPushSuggestionBinding((ConstraintLayout) rootView, gradient, image,
          dismiss, title, allow);
    }
    // The error names the missing view by its resource name, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
