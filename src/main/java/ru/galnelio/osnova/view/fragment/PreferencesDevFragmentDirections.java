/*
 * Supplies the NavDirections for action_preferencesDev_to_subsiteRules, whose argument bundle
 * always carries subsiteId 64957.
 */
package ru.galnelio.osnova.view.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import ru.galnelio.osnova.R;

public final class PreferencesDevFragmentDirections {
  public static final Companion companion = new Companion(0);
  
  private PreferencesDevFragmentDirections() {}

  public static NavDirections actionPreferencesDevToSubsiteRules() {
    return new ActionPreferencesDevToSubsiteRules();
  }
  
  public static final class ActionPreferencesDevToSubsiteRules implements NavDirections {
    @Override
    public final Bundle getArguments() {
      // A new Bundle is made on every call, so a caller that changes it does not affect later
      // calls.
      Bundle bundle = new Bundle();
      bundle.putInt("subsiteId", 64957);
      return bundle;
    }
    
    // Navigation action id
    @Override
    public final int getActionId() { return R.id.action_preferencesDev_to_subsiteRules; }
    
    /**
     * Every instance carries the same fixed argument, so any two instances compare equal, which
     * matches the constant hashCode and toString.
     */
    @Override
    public final boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof ActionPreferencesDevToSubsiteRules))
        return false; 
      return true;
    }
    
    @Override
    public final int hashCode() { return Integer.hashCode(64957); }
    
    @Override
    public final String toString() { return "ActionPreferencesDevToSubsiteRules(subsiteId=64957)"; }
  }
  
  public static final class Companion {
    /**
     * The int argument is ignored; this constructor only delegates to the private one.
     */
    public Companion(int marker) {
      this();
    }

    private Companion() {}
  }
}
