/*
 * Contract for an editor tool identified by a string id.
 */
package ru.galnelio.feature_editor;

public interface Tool {

    String getId();
}
