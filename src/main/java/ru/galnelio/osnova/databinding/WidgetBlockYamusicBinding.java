/*
 * Binds R.layout.widget_block_yamusic, a FrameLayout root with a WebView and a FrameLayout named
 * loadingLayout. inflate builds and binds the tree; bind checks both children by ID and either
 * returns a binding or throws naming the first one it could not find.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class WidgetBlockYamusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only looked up here; no settings or clients are applied to the WebView in this class.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout loadingLayout;

  private WidgetBlockYamusicBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
      @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.webView = webView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockYamusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_block_yamusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockYamusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast requires the layout root to be a
      // FrameLayout.
      return new WidgetBlockYamusicBinding((FrameLayout) rootView, webView, loadingLayout);
    }
    // If webView is absent, loadingLayout is never looked up and the message names webView's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
