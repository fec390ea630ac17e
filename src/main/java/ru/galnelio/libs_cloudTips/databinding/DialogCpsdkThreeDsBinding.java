package ru.galnelio.libs_cloudTips.databinding;

import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the close button and the web view. Both are required and set only in the constructor.
 */
public final class DialogCpsdkThreeDsBinding implements ViewBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final WebView webView;

  public DialogCpsdkThreeDsBinding(@NonNull ImageButton closeButton, @NonNull WebView webView) {
    this.closeButton = closeButton;
    this.webView = webView;
  }

}
