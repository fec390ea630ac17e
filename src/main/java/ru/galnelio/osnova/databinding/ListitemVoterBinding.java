/*
 * Binds the voter list item layout, whose root is a FrameLayout, to a holder exposing the avatar
 * image and the name text. inflate creates the tree and delegates to bind. bind requires
 * arrowIcon, avatarImage and nameText to be found below the root and throws, naming the first
 * missing id, if any is absent.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;

public final class ListitemVoterBinding {
  private final FrameLayout rootView;

  public final ShapeableImageView avatarImage;

  public final MaterialTextView nameText;

  private ListitemVoterBinding(FrameLayout rootView,
      AppCompatImageView arrowIcon, ShapeableImageView avatarImage,
      MaterialTextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ListitemVoterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout params against parent; the
    // manual addView follows only when asked.
    View root = inflater.inflate(R.layout.listitem_voter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListitemVoterBinding bind(View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // arrowIcon must exist for bind to succeed, and it is checked first.
      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the inflated root is not a FrameLayout.
      return new ListitemVoterBinding((FrameLayout) rootView, arrowIcon, avatarImage, nameText);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
