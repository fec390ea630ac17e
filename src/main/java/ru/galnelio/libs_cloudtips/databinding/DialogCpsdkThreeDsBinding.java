/*
 * Holds the root, close button and web view of a dialog layout. All three are supplied by the
 * caller, since the class has no inflate or bind method. getRoot returns the root as a plain View.
 */
package ru.galnelio.libs_cloudtips.databinding;

import android.webkit.WebView;
import android.widget.ImageButton;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCpsdkThreeDsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final WebView webView;

  public DialogCpsdkThreeDsBinding(@NonNull View rootView, @NonNull ImageButton closeButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
