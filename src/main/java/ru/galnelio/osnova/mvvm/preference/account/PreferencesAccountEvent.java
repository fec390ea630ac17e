/*
 * Defines four event types for the account preferences screen behind one marker interface. Three
 * of them are stateless singletons reached through INSTANCE: equals accepts any instance of the
 * same class, hashCode is a fixed constant and toString gives the class name.
 * ShowSocialDisconnectDialog carries a social id and a callback, and keeps Object identity
 * equality because it overrides neither equals nor hashCode.
 */
package ru.galnelio.osnova.mvvm.preference.account;

import kotlin.jvm.functions.Function0;

public interface PreferencesAccountEvent {
  public static final class NavigateUp implements PreferencesAccountEvent {
    public static final NavigateUp INSTANCE = new NavigateUp();

    private NavigateUp() {}

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      return (other instanceof NavigateUp) ? true : false;
    }

    @Override
    public int hashCode() {
      // A constant hash agrees with equals, since every instance of this class equals every other.
      return -1951974048;
    }

    @Override
    public String toString() {
      return "NavigateUp";
    }
  }

  public static final class NavigateUpToProfile implements PreferencesAccountEvent {
    public static final NavigateUpToProfile INSTANCE = new NavigateUpToProfile();

    private NavigateUpToProfile() {}

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      return (other instanceof NavigateUpToProfile) ? true : false;
    }

    @Override
    public int hashCode() {
      return -1114255058;
    }

    @Override
    public String toString() {
      return "NavigateUpToProfile";
    }
  }

  public static final class ShowSocialDisconnectDialog implements PreferencesAccountEvent {
    public final int socialId;

    /**
     * Raw Kotlin zero-argument function, so whatever it returns is typed as Object.
     */
    public final Function0 onDisconnect;

    public ShowSocialDisconnectDialog(int socialId, Function0 onDisconnect) {
      this.socialId = socialId;
      this.onDisconnect = onDisconnect;
    }
  }

  public static final class StartYandexAuth implements PreferencesAccountEvent {
    public static final StartYandexAuth INSTANCE = new StartYandexAuth();

    private StartYandexAuth() {}

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      return (other instanceof StartYandexAuth) ? true : false;
    }

    @Override
    public int hashCode() {
      return 973132359;
    }

    @Override
    public String toString() {
      return "StartYandexAuth";
    }
  }
}
