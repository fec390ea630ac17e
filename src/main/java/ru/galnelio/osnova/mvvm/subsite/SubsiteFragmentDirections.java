/*
 * Navigation directions from the subsite screen. ActionToSubsiteRules pairs the action
 * R.id.action_to_subsite_rules with a Bundle holding the subsite id, and it compares, hashes and
 * prints by that id alone.
 */
package ru.galnelio.osnova.mvvm.subsite;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ru.galnelio.osnova.R;
import unnamed.GeneralUtils;

public final class SubsiteFragmentDirections {
  public static final Companion Companion = new Companion(0);

  private SubsiteFragmentDirections() {
  }

  public static final class ActionToSubsiteRules implements NavDirections {
    public final int subsiteId;

    public ActionToSubsiteRules(int subsiteId) {
      this.subsiteId = subsiteId;
    }

    @Override
    public final int getActionId() {
      return R.id.action_to_subsite_rules;
    }

    @Override
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each call builds a new Bundle holding only the id under the key subsiteId, so changes to
      // it never reach this object.
      __result.putInt("subsiteId", this.subsiteId);
      return __result;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (!(object instanceof ActionToSubsiteRules)) {
          return false;
      }
      ActionToSubsiteRules that = (ActionToSubsiteRules) object;
      // Equality rests on the id alone, matching hashCode: two actions built with 7 are equal and
      // hash alike.
      return subsiteId == that.subsiteId;
    }

    @Override
    public final int hashCode() {
      return Integer.hashCode(subsiteId);
    }

    @Override
    public final String toString() {
      return GeneralUtils.concatWithInt(subsiteId, "ActionToSubsiteRules(subsiteId=", ")");
    }
  }

  public static final class Companion {
    /**
     * The int argument is ignored and only delegates to the private constructor; the static
     * Companion field is built this way with 0.
     */
    public Companion(int marker) {
      this();
    }

    private Companion() {
    }
  }
}
