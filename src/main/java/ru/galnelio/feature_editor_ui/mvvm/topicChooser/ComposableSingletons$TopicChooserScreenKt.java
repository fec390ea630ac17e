/*
 * Builds three ComposableLambdaImpl objects once, in the static initializer, and shares them
 * through public static fields. Each one wraps its own TitleEndIconContent, created with a
 * distinct int argument, under its own fixed key.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.TitleEndIconContent;

public final class ComposableSingletons$TopicChooserScreenKt {

  public static final ComposableSingletons$TopicChooserScreenKt instance = new ComposableSingletons$TopicChooserScreenKt();
  public static final ComposableLambdaImpl lambda1;
  public static final ComposableLambdaImpl lambda2;
  public static final ComposableLambdaImpl lambda3;

  static {
    // Arguments 7, 8 and 9 go to lambda1, lambda2 and lambda3 in that order, each with false as
    // the last constructor argument.
    TitleEndIconContent j = new TitleEndIconContent(7);
    lambda1 = new ComposableLambdaImpl(1814618395, j, false);
    TitleEndIconContent j1 = new TitleEndIconContent(8);
    lambda2 = new ComposableLambdaImpl(-923421244, j1, false);
    TitleEndIconContent j2 = new TitleEndIconContent(9);
    lambda3 = new ComposableLambdaImpl(-1843199197, j2, false);
  }

}
