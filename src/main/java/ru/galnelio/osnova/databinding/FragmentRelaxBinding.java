/*
 * Binds an inflated layout holding a custom toolbar and a WebView under a ConstraintLayout root.
 * bind looks up the toolbar first and then the web view. It returns a binding that keeps the root
 * private behind getRoot.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;

public final class FragmentRelaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OsnovaToolbar toolbar;

  @NonNull
  public final WebView webView;

  public FragmentRelaxBinding(@NonNull ConstraintLayout rootView, @NonNull OsnovaToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelaxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // Typed as a plain WebView, so a WebView subclass with this id also passes.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after both lookups; another root type throws ClassCastException at this cast.
      return new FragmentRelaxBinding((ConstraintLayout) rootView, toolbar, webView);
    }
    // If the toolbar is missing, id never reaches R.id.webView, so the message names the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
