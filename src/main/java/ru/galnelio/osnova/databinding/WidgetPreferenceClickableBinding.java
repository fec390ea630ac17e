/*
 * Binds widget_preference_clickable: a LinearLayoutCompat root holding a title and a subtitle text
 * view. inflate creates the layout with the parent's layout params and delegates to bind. bind
 * casts the root, then looks up preference_title and preference_text, throwing a
 * NullPointerException that names the first missing id.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetPreferenceClickableBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root, obtained by casting rather than by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat container;

  /**
   * Filled from the preference_text id.
   */
  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView titleView;

  private WidgetPreferenceClickableBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull MaterialTextView titleView,
      @NonNull MaterialTextView subtitleView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPreferenceClickableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPreferenceClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; attaching by hand
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_preference_clickable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPreferenceClickableBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayoutCompat throws
    // ClassCastException even when the text views are also missing.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is preference_title, then preference_text. If both are absent, the message names
    // preference_title.
    missingId: {
      id = R.id.preference_title;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.preference_text;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new WidgetPreferenceClickableBinding((LinearLayoutCompat) rootView, container, titleView,
          subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
