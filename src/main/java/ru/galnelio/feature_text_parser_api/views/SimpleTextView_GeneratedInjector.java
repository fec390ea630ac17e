/*
 * Injection entry point that Hilt_SimpleTextView casts its component to.
 */
package ru.galnelio.feature_text_parser_api.views;

public interface SimpleTextView_GeneratedInjector {
  void inject(SimpleTextView simpleTextView);
}
