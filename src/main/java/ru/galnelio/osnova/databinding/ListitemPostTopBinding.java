/*
 * Gives typed access to the listitem_post_top layout: a LinearLayout root holding a PostHeaderView
 * and three TextViews. inflate and bind share one path: the view tree is searched for all four
 * IDs, and the holder is created only when each is found.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.feature_post.view.PostHeaderView;
import ru.galnelio.osnova.R;

public final class ListitemPostTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PostHeaderView header;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView warning;

  @NonNull
  public final TextView originalPost;

  private ListitemPostTopBinding(@NonNull LinearLayout rootView, @NonNull PostHeaderView header,
      @NonNull TextView title, @NonNull TextView warning, @NonNull TextView originalPost) {
    this.rootView = rootView;
    this.header = header;
    this.title = title;
    this.warning = warning;
    this.originalPost = originalPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPostTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind receives the layout root rather than the parent. Attaching is
    // then explicit and needs parent to be non-null.
    View root = inflater.inflate(R.layout.listitem_post_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPostTopBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order header, title, warning, originalPost fixes which ID the exception names.
    // With header and title found but warning missing, the message names warning and originalPost
    // is not searched.
    missingId: {
      id = R.id.header;
      PostHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.originalPost;
      TextView originalPost = ViewBindings.findChildViewById(rootView, id);
      if (originalPost == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ListitemPostTopBinding((LinearLayout) rootView, header, title, warning, originalPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
