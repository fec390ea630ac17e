/*
 * Binds a LinearLayout row holding two TextViews, a reposts counter and a views counter. inflate
 * creates it from R.layout.listitem_post_views, and bind looks both counters up by id, failing on
 * the first one missing.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.dtf.R;

public final class ListitemPostViewsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only keeps the references and sets no text, so callers fill both counters.
   */
  @NonNull
  public final TextView repostsCounter;

  @NonNull
  public final TextView viewsCounter;

  private ListitemPostViewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView repostsCounter, @NonNull TextView viewsCounter) {
    this.rootView = rootView;
    this.repostsCounter = repostsCounter;
    this.viewsCounter = viewsCounter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPostViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; addView attaches afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.listitem_post_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPostViewsBinding bind(@NonNull View rootView) {
    int id;
    // If repostsCounter is missing, the break leaves id at R.id.repostsCounter, viewsCounter is
    // never searched, and the message names repostsCounter.
    missingId: {
      id = R.id.repostsCounter;
      TextView repostsCounter = ViewBindings.findChildViewById(rootView, id);
      if (repostsCounter == null) {
        break missingId;
      }

      id = R.id.viewsCounter;
      TextView viewsCounter = ViewBindings.findChildViewById(rootView, id);
      if (viewsCounter == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type throws
      // ClassCastException only when both counters exist.
      return new ListitemPostViewsBinding((LinearLayout) rootView, repostsCounter, viewsCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
