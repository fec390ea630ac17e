package ru.galnelio.osnova.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;

/**
 * No root field; only the toolbar and web view are kept, stored as passed.
 */
public final class FragmentRelaxBinding implements ViewBinding {
  @NonNull
  public final OsnovaToolbar toolbar;

  @NonNull
  public final WebView webView;

  public FragmentRelaxBinding(@NonNull OsnovaToolbar toolbar, @NonNull WebView webView) {
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
