/*
 * Holds a single static Companion instance, and Companion has no members other than its two
 * constructors.
 */
package ru.galnelio.osnova.mvvm.post;

public final class PostHideDialogDirections {
  public static final Companion Companion = new Companion(0);

  private PostHideDialogDirections() {}

  public static final class Companion {
    public Companion(int i) {
      this();
    }

    private Companion() {}
  }
}
