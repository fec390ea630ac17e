/*
 * Wraps the listitem_comments_more layout, whose ConstraintLayout root holds one required
 * LinearLayout with ID avatars. inflate builds the tree and hands it to bind, and the returned
 * object exposes that LinearLayout and the root.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class ListitemCommentsMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout avatars;

  private ListitemCommentsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout avatars) {
    this.rootView = rootView;
    this.avatars = avatars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params come from parent while the addView call
    // below decides attachment; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.listitem_comments_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCommentsMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatars;
      LinearLayout avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      return new ListitemCommentsMoreBinding((ConstraintLayout) rootView, avatars);
    }
    // Example: with no avatars view under rootView, id is still R.id.avatars, so the exception
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
