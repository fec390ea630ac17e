/*
 * Contract for state that exposes a focus id as a string.
 */
package ru.galnelio.feature_editor.block;

public interface FocusBlockState {
    String getFocusId();
}
