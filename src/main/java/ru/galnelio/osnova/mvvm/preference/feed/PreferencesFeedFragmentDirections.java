/*
 * Exposes one static Companion instance; the private constructor blocks creating the outer class,
 * and Companion holds no state.
 */
package ru.galnelio.osnova.mvvm.preference.feed;

public final class PreferencesFeedFragmentDirections {
  private PreferencesFeedFragmentDirections() {
  }

  public static final class Companion {
    /**
     * The int is ignored; this only delegates to the private constructor and is how the static
     * field is built.
     */
    public Companion(int marker) {
      this();
    }

    private Companion() {
    }
  }

  public static final Companion Companion = new Companion(0);
}
