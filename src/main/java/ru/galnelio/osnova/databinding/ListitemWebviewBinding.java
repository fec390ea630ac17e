/*
 * Binds the web view list item: a FrameLayout root holding a plain View and a CustomWebView, both
 * required. bind checks fakeview before webview and returns the holder, or throws with the
 * resource name of whichever is missing first.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.CustomWebView;

public final class ListitemWebviewBinding {
  private final FrameLayout rootView;

  public final View fakeview;

  public final CustomWebView webview;

  private ListitemWebviewBinding(FrameLayout rootView, View fakeview,
      CustomWebView webview) {
    this.rootView = rootView;
    this.fakeview = fakeview;
    this.webview = webview;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ListitemWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the addView below is the only attach step; a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.listitem_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListitemWebviewBinding bind(View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.fakeview;
      // Typed as a plain View, so any view type carrying this id is accepted.
      View fakeview = ViewBindings.findChildViewById(rootView, id);
      if (fakeview == null) {
        break missingId;
      }

      id = R.id.webview;
      CustomWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type shows as ClassCastException
      // only once both children were found.
      return new ListitemWebviewBinding((FrameLayout) rootView, fakeview, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
