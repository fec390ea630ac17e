/*
 * Holds three immutable flags for the editor's contextual menu and gives them value semantics:
 * equality and hashing use all three flags, and toString prints each flag's name and value.
 * DEFAULT is the state with every flag false.
 */
package ru.galnelio.feature_editor_ui.mvvm.model;

import unnamed.GeneralUtils;
import unnamed.Utils2;

public final class EditorContextualMenuState {

  public static final Companion companion = new Companion(0);
  public static final EditorContextualMenuState DEFAULT = new EditorContextualMenuState(false, false, false);

  public EditorContextualMenuState(boolean canEditIsAdult, boolean isAdult, boolean isVersionHistoryAvailable) {
    this.canEditIsAdult = canEditIsAdult;
    this.isAdult = isAdult;
    this.isVersionHistoryAvailable = isVersionHistoryAvailable;
  }

  public final boolean canEditIsAdult;
  public final boolean isAdult;
  public final boolean isVersionHistoryAvailable;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof EditorContextualMenuState))
      return false;
    EditorContextualMenuState editorcontextualmenustate = (EditorContextualMenuState)obj;
    // Flags are compared one by one, and the first mismatch returns false, so two states are equal
    // only when all three flags match.
    if (canEditIsAdult != editorcontextualmenustate.canEditIsAdult)
      return false;
    if (isAdult != editorcontextualmenustate.isAdult)
      return false;
    if (isVersionHistoryAvailable != editorcontextualmenustate.isVersionHistoryAvailable)
      return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // The hash uses the same three flags that equals compares, starting from canEditIsAdult and
    // then folding in isAdult and isVersionHistoryAvailable.
    return Boolean.hashCode(isVersionHistoryAvailable) + GeneralUtils.hashCombineBoolean(Boolean.hashCode(canEditIsAdult) * 31, 31, isAdult);
  }

  @Override
  public final String toString() {
    // Output has the form EditorContextualMenuState(canEditIsAdult=…, isAdult=…,
    // isVersionHistoryAvailable=…); the last flag and the closing parenthesis go to
    // Utils2.concatAny.
    return Utils2.concatAny(")", new StringBuilder("EditorContextualMenuState(canEditIsAdult=").append(canEditIsAdult).append(", isAdult=").append(isAdult).append(", isVersionHistoryAvailable="), isVersionHistoryAvailable);
  }

  public static final class Companion {

    /**
     * The int argument is ignored; this constructor only delegates to the private one.
     */
    public Companion(int ignored) {
      this();
    }

    private Companion() {}

  }

}
