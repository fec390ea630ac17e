/*
 * Holds typed references to the web player screen's root frame and its progress bar, toolbar and
 * player, and can be built only through inflate. inflate creates the layout detached from any
 * parent and looks up each child by id in a fixed order. It then either returns a binding or
 * throws, naming the first child it could not find. getRoot returns the same frame that inflate
 * created.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.VideoWebPlayer;

public final class ActivityPlayerWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleToolbar toolbar;

  @NonNull
  public final VideoWebPlayer player;

  public ActivityPlayerWebBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull SimpleToolbar toolbar, @NonNull VideoWebPlayer player) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.player = player;
  }

  @NonNull
  public static ActivityPlayerWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached view tree, so the caller must add
    // getRoot to a window or parent itself.
    View rootView = inflater.inflate(R.layout.activity_player_web, null, false);
    // Leaving the block early keeps the id of the missing child in id.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.player;
      VideoWebPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; if the layout's root is not a
      // FrameLayout, this throws ClassCastException instead.
      return new ActivityPlayerWebBinding((FrameLayout) rootView, progressBar, toolbar, player);
    }
    // Example: with the toolbar missing, id still holds R.id.toolbar, so the message names the
    // toolbar entry rather than the progress bar that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
