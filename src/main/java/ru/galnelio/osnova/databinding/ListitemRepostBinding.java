/*
 * Inflates or wraps the listitem_repost layout and keeps typed, final references to its
 * ConstraintLayout root and three descendants: two AppCompatImageView and one MaterialTextView.
 * Callers either use inflate, which builds the view tree and then calls bind, or call bind
 * directly on an existing tree. In both paths bind is the only place an instance is made, so every
 * field is non-null once a binding exists.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemRepostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final AppCompatImageView repostedIcon;

  private ListitemRepostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull MaterialTextView name,
      @NonNull AppCompatImageView repostedIcon) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.name = name;
    this.repostedIcon = repostedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the layout's
    // attributes, while false keeps it detached so that attaching stays under the flag below.
    View root = inflater.inflate(R.layout.listitem_repost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRepostBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing view;
    // for example, if avatarImage is found but name is not, the message carries the resource name
    // of R.id.name.
    int id;
    missingId: {
      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.repostedIcon;
      AppCompatImageView repostedIcon = ViewBindings.findChildViewById(rootView, id);
      if (repostedIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListitemRepostBinding((ConstraintLayout) rootView, avatarImage, name,
          repostedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
