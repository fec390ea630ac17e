/*
 * Binds listitem_comment_profile_content_media, a ConstraintLayout whose single bound child is a
 * LinearLayoutCompat media container. inflate produces the root without attaching it, adds it to
 * parent on request and hands it to bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class ListitemCommentProfileContentMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding only holds this reference and never adds or removes children itself.
   */
  @NonNull
  public final LinearLayoutCompat mediaContainer;

  public ListitemCommentProfileContentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat mediaContainer) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentProfileContentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_comment_profile_content_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCommentProfileContentMediaBinding bind(@NonNull View rootView) {
    int id;
    // mediaContainer is the only required child, so a break reports R.id.mediaContainer.
    missingId: {
      id = R.id.mediaContainer;
      LinearLayoutCompat mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after the child has been
      // found.
      return new ListitemCommentProfileContentMediaBinding((ConstraintLayout) rootView, mediaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
